/*
 * Holds one server entry, either mapped by Gson from JSON keys such as server_ip and server_ovpn
 * or built directly through the seven-argument constructor. rotate_arrow is extra state with no
 * annotated JSON key; only its setter changes it.
 */
package com.belsalia.app.model;

import com.google.gson.annotations.SerializedName;

public class ServerListModel {
    @SerializedName("server_ip")
    public String server_ip;
    @SerializedName("server_country")
    public String server_country;
    @SerializedName("server_city")
    public String server_city;
    @SerializedName("server_dns")
    public String server_dns;
    @SerializedName("server_ovpn")
    public String server_ovpn;
    @SerializedName("server_country_code")
    public String server_country_code;
    /**
     * Gson leaves this field at 0 when the key is missing.
     */
    @SerializedName("status")
    public int status;

    /**
     * Not set by the constructor, so it starts false until setRotate_arrow is called.
     */
    public boolean rotate_arrow;

    /**
     * Arguments come in the order ip, country, city, dns, ovpn, country code, status. The body
     * assigns them in a different order, but each lands in its own field. Because five
     * neighbouring parameters are all Strings, swapping two at a call site compiles yet stores
     * wrong values.
     */
    public ServerListModel(String server_ip, String server_country, String server_city, String server_dns, String server_ovpn, String server_country_code, int status) {
        this.server_ip = server_ip;
        this.server_city = server_city;
        this.server_country = server_country;
        this.server_dns = server_dns;
        this.server_ovpn = server_ovpn;
        this.server_country_code = server_country_code;
        this.status = status;
    }

    public String getServer_ip() {
        return server_ip;
    }

    public void setServer_ip(String server_ip) {
        this.server_ip = server_ip;
    }

    public String getServer_country() {
        return server_country;
    }

    public void setServer_country(String server_country) {
        this.server_country = server_country;
    }

    public String getServer_city() {
        return server_city;
    }

    public void setServer_city(String server_city) {
        this.server_city = server_city;
    }

    public String getServer_dns() {
        return server_dns;
    }

    public void setServer_dns(String server_dns) {
        this.server_dns = server_dns;
    }

    public String getServer_ovpn() {
        return server_ovpn;
    }

    public void setServer_ovpn(String server_ovpn) {
        this.server_ovpn = server_ovpn;
    }

    public String getServer_country_code() {
        return server_country_code;
    }

    public void setServer_country_code(String server_country_code) {
        this.server_country_code = server_country_code;
    }

    public boolean isRotate_arrow() {
        return rotate_arrow;
    }

    public void setRotate_arrow(boolean rotate_arrow) {
        this.rotate_arrow = rotate_arrow;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
