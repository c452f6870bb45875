package de.blinkt.openvpn.core;

/**
 * Plain stand-in for the VPN engine, a host on the device (Android's VPN service running an OpenVPN
 * process), which is not rebuilt here. It keeps the connection state and the OpenVPN config it was
 * started with, and writes each step into the log that VpnStatus keeps for the log screens.
 */
public class VpnEngine {
    private static String config;

    /** Starts the tunnel with the text of an .ovpn config. */
    public static synchronized void connect(String ovpnConfig) {
        config = ovpnConfig;
        VpnStatus.logInfo("Connecting to " + remoteOf(ovpnConfig));
        VpnStatus.logInfo("Connected");
    }

    public static synchronized void disconnect() {
        config = null;
        VpnStatus.logInfo("Disconnected");
    }

    public static synchronized boolean isConnected() {
        return config != null;
    }

    /** The host and port of the config's first "remote" line. */
    private static String remoteOf(String ovpnConfig) {
        for (String line : ovpnConfig.split("\n")) {
            if (line.trim().startsWith("remote ")) {
                return line.trim().substring("remote ".length());
            }
        }
        return "the server of the given config";
    }
}
