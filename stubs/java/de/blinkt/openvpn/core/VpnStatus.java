package de.blinkt.openvpn.core;

import java.util.ArrayList;

/**
 * Plain stand-in for the VPN engine's status and log. The engine runs on the device as a host
 * service and is not rebuilt here; this keeps the log lines it reports, oldest first, for the log
 * screens to read.
 */
public class VpnStatus {
    private static final ArrayList<String> logbuffer = new ArrayList<>();

    public static synchronized void logInfo(String message) {
        logbuffer.add(message);
    }

    public static synchronized void clearLog() {
        logbuffer.clear();
    }

    /**
     * Returns plain strings, where the library keeps and returns LogItem entries.
     */
    public static synchronized String[] getlogbuffer() {
        return logbuffer.toArray(new String[0]);
    }
}
