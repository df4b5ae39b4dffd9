// Stand-in for the JMessage IM client (cn.jpush.im.android.api.model): the signed-in IM user.
package cn.jpush.im.android.api.model;

public class UserInfo {
    private final String userName;
    private final long userId;

    public UserInfo(String userName, long userId) {
        this.userName = userName;
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getUserID() {
        return userId;
    }
}
