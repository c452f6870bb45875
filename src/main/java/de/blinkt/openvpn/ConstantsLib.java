/*
 * Holds string keys and one mutable static flag, all shared statically across the app.
 */
package de.blinkt.openvpn;

public class ConstantsLib {
    public static boolean checkConnection2 = false;
    public static final String SIMELESS_TUNNEL = "Simeless_tunnel_check";

    public static final String VPN_RUNNING = "vpn_current_run";
    public static final String IP_Check_connect = "ip_v6_leak_protection";
}
