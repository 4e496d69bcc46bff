// Stand-in for JMessage's MessageContent: what a message carries.
package cn.jpush.im.android.api.content;

public abstract class MessageContent {
}
