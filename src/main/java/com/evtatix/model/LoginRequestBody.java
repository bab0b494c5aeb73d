/*
 * Bundles the three login values given to its constructor into one object. The fields have no JSON
 * annotations, so a reflective mapper would use user_email, password and app_key as keys.
 */
package com.evtatix.model;

public class LoginRequestBody {

    /**
     * Parameters come in the order email, password, key, which differs from the field order below.
     */
    public LoginRequestBody(String user_email, String password, String app_key) {
        this.user_email = user_email;
        this.password = password;
        this.app_key = app_key;
    }

    private String app_key;

    private String password;

    private String user_email;

    public String getApp_key() {
        return app_key;
    }

    public String getPassword() {
        return password;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }
}
