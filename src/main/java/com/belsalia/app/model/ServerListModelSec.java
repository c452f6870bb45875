/*
 * Wraps a server entry as a country name plus a nested Data object, matching JSON where each
 * server's details sit under a separate key. Data repeats the ServerListModel fields except status
 * and adds the same rotate_arrow flag.
 */
package com.belsalia.app.model;

import com.google.gson.annotations.SerializedName;

public class ServerListModelSec {

    @SerializedName("server_country")
    public String server_country;
    public Data data;




    public String getServer_country() {
        return server_country;
    }

    public void setServer_country(String server_country) {
        this.server_country = server_country;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class, so outside code can only create one through an outer
     * instance, as outer.new Data(...). Each Data also holds a hidden reference to that outer
     * object.
     */
    public class Data{
        @SerializedName("server_ip")
        public String server_ip;
       
        @SerializedName("server_city")
        public String server_city;
        /**
         * Separate from the outer server_country; no code here keeps the two in step, so they can
         * differ.
         */
        @SerializedName("server_country")
        public String server_country;

        @SerializedName("server_dns")
        public String server_dns;
        @SerializedName("server_ovpn")
        public String server_ovpn;
        @SerializedName("server_country_code")
        public String server_country_code;



        /**
         * Has no annotation and is not set by the constructor, so it starts false.
         */
        public boolean rotate_arrow;

        /**
         * Like ServerListModel's constructor but without status. The country and city parameters
         * are assigned in reverse order, each still to its own field.
         */
        public Data(String server_ip, String server_country, String server_city, String server_dns, String server_ovpn, String server_country_code) {
            this.server_ip = server_ip;
            this.server_city = server_city;
            this.server_country = server_country;
            this.server_dns = server_dns;
            this.server_ovpn = server_ovpn;
            this.server_country_code = server_country_code;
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
    }


}
