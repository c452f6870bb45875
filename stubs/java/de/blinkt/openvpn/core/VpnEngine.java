/*
 * Treats the config from the last connect that found a remote line as the connection, kept until
 * disconnect, and logs each step to VpnStatus.
 */
package de.blinkt.openvpn.core;

/**
 * Plain stand-in for the VPN engine, a host on the device (Android's VPN service running an OpenVPN
 * process), which is not rebuilt here. It keeps the connection state and the OpenVPN config it was
 * started with, and writes each step into the log that VpnStatus keeps for the log screens.
 */
public class VpnEngine {
    private static String config;

    /** Starts the tunnel with the text of an .ovpn config; without a remote it stays disconnected. */
    public static synchronized void connect(String ovpnConfig) {
        String remote = remoteOf(ovpnConfig);
        if (remote == null) {
            VpnStatus.logInfo("No remote in the config: not connecting");
            return;
        }
        config = ovpnConfig;
        VpnStatus.logInfo("Connecting to " + remote);
        VpnStatus.logInfo("Connected");
    }

    public static synchronized void disconnect() {
        config = null;
        VpnStatus.logInfo("Disconnected");
    }

    public static synchronized boolean isConnected() {
        return config != null;
    }

    /** The host and port of the config's first "remote" line, or null when it has none. */
    private static String remoteOf(String ovpnConfig) {
        for (String line : ovpnConfig.split("\n")) {
            if (line.trim().startsWith("remote ")) {
                return line.trim().substring("remote ".length());
            }
        }
        return null;
    }
}
