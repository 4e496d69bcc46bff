// Stand-in for JCore's JCoreManager (JPush's core service, which can't be had): the settings
// (heartbeat interval, ...) are for a connection that is not made here.
package cn.jiguang.api;

import android.content.Context;
import android.os.Bundle;

public class JCoreManager {
    public static void setSDKConfigs(Context context, Bundle configs) {
    }
}
