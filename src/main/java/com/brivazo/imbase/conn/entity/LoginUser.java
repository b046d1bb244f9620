package com.brivazo.imbase.conn.entity;

/**
 * The user logged in to the IM server: id, and the name, avatar and type the login answer gives.
 */
public class LoginUser {

    private String userId;
    private String name;
    private String avatar;
    private int userType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
