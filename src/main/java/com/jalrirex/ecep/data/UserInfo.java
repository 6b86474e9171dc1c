/*
 * Process-wide holder of the logged-in user's id, name, verify value and token. The single
 * instance is created lazily through a nested holder class.
 */
package com.jalrirex.ecep.data;

/**
 * 当前登录用户，只在内存里；登录时写入，退出时 userID 置为 ""。重启后由 "ecep_config" 里的 userId 补上。
 */
public class UserInfo {

    private String userID;
    private String username;
    private String verify;
    private String token;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private UserInfo() {
    }

    public static UserInfo getInstance() {
        return UserInfoFactory.userInfo;
    }

    /**
     * The nested class loads on the first getInstance call. The JVM's class initialization then
     * creates exactly one instance without explicit locking.
     */
    private static class UserInfoFactory {
        private static UserInfo userInfo = new UserInfo();
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Only userID has a getter, so the other three values can be written but not read through this
     * class.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
