// Stand-in for JMessage's JMessageException: a chat operation that failed.
package cn.jpush.im.android.api.exceptions;

public class JMessageException extends Exception {
    public JMessageException(String message) {
        super(message);
    }
}
