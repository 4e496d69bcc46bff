/*
 * Pairs an immutable key with a value; equality and hashing use the key alone, so a hash set keeps
 * one pair per key.
 */
package com.norlavio.net.callback;

public class KeyValue {
    public final String key;
    public final Object value;

    public KeyValue(String key, Object value) {
        this.key = key;
        // A null value is stored as the empty string, so value is never null.
        if (null == value) {
            this.value = "";
        } else {
            this.value = value;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (null != obj && KeyValue.class == obj.getClass()) {
                KeyValue keyValue = (KeyValue) obj;
                // Values are ignored: KeyValue("a", 1) equals KeyValue("a", 2), and two null keys
                // match.
                return (null == this.key ? null == keyValue.key : this.key.equals(keyValue.key));
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return null == this.key ? 0 : this.key.hashCode();
    }

    @Override
    public String toString() {
        return "KeyValue{" +
                "key='" + key + '\'' +
                ", value=" + value +
                '}';
    }
}
