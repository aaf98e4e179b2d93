/*
 * Event holding a login status int; the nested annotation names the allowed values, success as 0
 * and logout as 1.
 */
package com.ixdetia.health.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginEvent {
    private int mLoginStatus;

    public LoginEvent(int status) {
        mLoginStatus = status;
    }

    /**
     * With SOURCE retention, the annotation is dropped at compile time, so it marks intent in
     * source only and checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LOGIN_STATUS {
        int LOGIN_SUCCESS = 0;
        int LOGOUT = 1;
    }

    public int getLoginStatus() {
        return mLoginStatus;
    }

    public void setLoginStatus(@LOGIN_STATUS int loginStatus) {
        mLoginStatus = loginStatus;
    }
}
