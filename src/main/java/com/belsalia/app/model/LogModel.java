/*
 * Holds one log string, reachable both as a public field and through its getter and setter.
 */
package com.belsalia.app.model;

public class LogModel {

    public String logString;


    public String getLogString() {
        return logString;
    }

    public void setLogString(String logString) {
        this.logString = logString;
    }
}
