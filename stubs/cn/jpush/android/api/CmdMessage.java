// Stand-in for JPush's CmdMessage: a command result from the push service.
package cn.jpush.android.api;

public class CmdMessage {
}
