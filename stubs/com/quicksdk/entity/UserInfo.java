// Stand-in for the channel SDK's signed-in user.
package com.quicksdk.entity;

public class UserInfo {
    private String uid;
    private String userName;
    private String token;

    public String getUID() { return uid; }

    public void setUID(String uid) { this.uid = uid; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public void setToken(String token) { this.token = token; }
}
