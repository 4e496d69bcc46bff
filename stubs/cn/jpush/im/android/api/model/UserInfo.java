// Stand-in for JMessage's UserInfo: a chat user's names.
package cn.jpush.im.android.api.model;

public class UserInfo {
    public enum Gender {
        unknown, male, female
    }

    private final String userName;
    private final String nickname;
    private final String appKey;

    public UserInfo(String userName, String nickname, String appKey) {
        this.userName = userName;
        this.nickname = nickname;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAppKey() {
        return appKey;
    }
}
