/*
 * Gives Gson the shape of a login response. The top-level keys result, message and logindetails
 * fill the matching fields, and the nested logindetails object fills the inner Logindetails class.
 * Every value stays the raw string from the JSON, with no parsing or checks here.
 */
package com.belsalia.app.model;

import com.google.gson.annotations.SerializedName;

public class LoginModel {

    @SerializedName("result")
    public String result;
    @SerializedName("message")
    public String message;
    /**
     * Stays null when the response has no logindetails key, so callers must check it before
     * reading the inner fields.
     */
    @SerializedName("logindetails")
    public Logindetails logindetails;



    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Logindetails getLogindetails() {
        return logindetails;
    }

    public void setLogindetails(Logindetails logindetails) {
        this.logindetails = logindetails;
    }

    public class Logindetails {

        /**
         * Kept as text exactly as sent; no date parsing happens here.
         */
        @SerializedName("exp_date")
        public String exp_date;
        @SerializedName("password")
        public String password;
        @SerializedName("username")
        public String username;

        public String getExp_date() {
            return exp_date;
        }

        public void setExp_date(String exp_date) {
            this.exp_date = exp_date;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

    }
}
