// Stand-in for JMessage's RegisterOptionalUserInfo: optional details for a new chat user.
package cn.jpush.im.android.api.options;

public class RegisterOptionalUserInfo {
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
