// Stand-in for JMessage's ConversationType: a one-to-one chat or another kind.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single
}
