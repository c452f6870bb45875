/*
 * Gson-serialized login body. Each field's JSON key is fixed by @SerializedName, so renaming a
 * field does not change the request. MainActivity fills it with a seconds timestamp and a hash
 * derived from that timestamp.
 */
package com.belsalia.app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The login request: the account's credentials, signed with a timestamp.
 */
public class SignInModel {

    @SerializedName("sign")
    public String sign;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("username")
    public String username;
    @SerializedName("password")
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
