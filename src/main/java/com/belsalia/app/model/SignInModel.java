package com.belsalia.app.model;

import json.JsonName;

/**
 * The login request: the account's credentials, signed with a timestamp.
 */
public class SignInModel {

    @JsonName("sign")
    public String sign;
    @JsonName("timestamp")
    public String timestamp;
    @JsonName("username")
    public String username;
    @JsonName("password")
    public String password;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
