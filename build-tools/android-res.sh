#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): puts each AAR's classes.jar on the class path
# (unpacked into target/classes, test-only AARs into target/test-classes), makes R.java and the
# resource apk with Debian's aapt, and writes the test_config.properties that Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
res=(-S "$base/src/main/res")
pkgs=()
for kind in main test; do
  out="$target/classes"; [ "$kind" = test ] && out="$target/test-classes"
  for file in "$target/aar/$kind"/*.aar; do
    [ -f "$file" ] || continue
    aar="${file%.aar}"
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    if [ -f "$aar/classes.jar" ]; then unzip -qo "$aar/classes.jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; fi
    if [ "$kind" = main ] && [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      res+=(-S "$aar/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$target/generated-sources/r"/*
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The tree keeps its own com.norlavio.cheersmall.Manifest; aapt's copy would repeat it.
rm -f "$target/generated-sources/r/com/norlavio/cheersmall/Manifest.java"
mkdir -p "$target/assets"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$target/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.norlavio.cheersmall
PROPS
