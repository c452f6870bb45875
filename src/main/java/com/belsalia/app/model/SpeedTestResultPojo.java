/*
 * Carries one test result as seven strings and a VPN-connected flag. The strings hold the address,
 * ping, download and upload speed, and three network check values. The class implements
 * Serializable, so the whole result can be passed on as one object.
 */
package com.belsalia.app.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping fields changes it, and instances serialized earlier then fail to read back.
 */
public class SpeedTestResultPojo implements Serializable {
    /**
     * Every field is a String, so speeds and ping keep whatever units and formatting the producer
     * wrote.
     */
    public String idAddress;
    public String ping;
    public String downloadSpeed;
    public String uploadSpeed;
    public String wifiSniffing;
    public String deviceSharingNetwork;
    public String dataEncryption;
    /**
     * The getter is isVpnConnected() and the setter is setVpnConnected(); only the field name
     * itself carries the is prefix.
     */
    public boolean isVpnConnected;

    public String getIdAddress() {
        return idAddress;
    }

    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    public String getPing() {
        return ping;
    }

    public void setPing(String ping) {
        this.ping = ping;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public String getWifiSniffing() {
        return wifiSniffing;
    }

    public void setWifiSniffing(String wifiSniffing) {
        this.wifiSniffing = wifiSniffing;
    }

    public String getDeviceSharingNetwork() {
        return deviceSharingNetwork;
    }

    public void setDeviceSharingNetwork(String deviceSharingNetwork) {
        this.deviceSharingNetwork = deviceSharingNetwork;
    }

    public String getDataEncryption() {
        return dataEncryption;
    }

    public void setDataEncryption(String dataEncryption) {
        this.dataEncryption = dataEncryption;
    }

    public boolean isVpnConnected() {
        return isVpnConnected;
    }

    public void setVpnConnected(boolean vpnConnected) {
        isVpnConnected = vpnConnected;
    }
}
