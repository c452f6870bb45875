/*
 * Row model for a list adapter that mixes three kinds of data. Server fields are filled by Gson
 * from JSON keys. Display fields include country_title, description, item and a nested values list
 * of ServerListModel. Layout numbers serve the CellSize base class. The CellSize overrides below
 * only read and write the mX, mY, mWidth, mHeight and mPos fields, so each row's position and size
 * live in this object itself.
 */
package com.belsalia.app.model;

import com.google.gson.annotations.SerializedName;

import adapter.CellSize;

import java.util.List;

public class RowItem extends CellSize{
    /**
     * The blank line after this annotation does not detach it; it still maps the server_ip key
     * onto the field below.
     */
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
     * An int, so it reads 0 when the JSON omits status.
     */
    @SerializedName("status")
    public int status;



    public String country_title;
    public String description;
    /**
     * Child servers grouped under this row; null until set, and setValues stores the list it is
     * given rather than a copy.
     */
    public List<ServerListModel> values;
    public String item;
    public boolean CountryCheck;
    public String logDetail;
    /**
     * Backing store for the CellSize overrides; all start at 0 until set.
     */
    public int mX, mY, mWidth, mHeight, mPos;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }







    public boolean isCountryCheck() {
        return CountryCheck;
    }

    public void setCountryCheck(boolean countryCheck) {
        CountryCheck = countryCheck;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public List<ServerListModel> getValues() {
        return values;
    }

    public void setValues(List<ServerListModel> values) {
        this.values = values;
    }

    public String getLogDetail() {
        return logDetail;
    }

    public void setLogDetail(String logDetail) {
        this.logDetail = logDetail;
    }

    public String getCountry_title() {
        return country_title;
    }

    public void setCountry_title(String country_title) {
        this.country_title = country_title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Each override maps one CellSize accessor onto a field here; for example, setPos(3) stores 3
     * in mPos and getPos() then returns 3.
     */
    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public void setWidth(int width) {
        mWidth = width;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void setHeight(int height) {
        mHeight = height;
    }

    @Override
    public int getX() {
        return mX;
    }

    @Override
    public void setX(int mX) {
        this.mX = mX;
    }

    @Override
    public int getY() {
        return mY;
    }

    @Override
    public void setY(int mY) {
        this.mY = mY;
    }

    @Override
    public int getPos() {
        return mPos;
    }

    @Override
    public void setPos(int pos) {
        mPos = pos;
    }
}
