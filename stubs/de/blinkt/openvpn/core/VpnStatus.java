// Stand-in for the OpenVPN engine's status hub (the engine is a device part, not rebuilt here):
// keeps the state and byte-count listeners, the last state, level and byte counts, and logs errors.
package de.blinkt.openvpn.core;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logMessage, int localizedResId, ConnectionStatus level);

        void setConnectedVPN(String uuid);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out);
    }

    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static long bytesIn;
    private static long bytesOut;
    private static String lastState = "NOPROCESS";
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    /**
     * OpenVPN for Android's VpnStatus at once sends a newly added listener the last state; this
     * stub sends nothing until the next update.
     */
    public static void addStateListener(StateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    public static synchronized void updateStateString(String state, String msg, int resId, ConnectionStatus level) {
        lastState = state;
        lastLevel = level;
        for (StateListener listener : listeners) {
            listener.updateState(state, msg, resId, level);
        }
    }

    static void setConnectedVPN(String uuid) {
        for (StateListener listener : listeners) {
            listener.setConnectedVPN(uuid);
        }
    }

    /** Adds the listener and tells it the counts so far at once. */
    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
        listener.updateByteCount(bytesIn, bytesOut);
    }

    public static void updateByteCount(long in, long out) {
        bytesIn = in;
        bytesOut = out;
        for (ByteCountListener listener : byteCountListeners) {
            listener.updateByteCount(in, out);
        }
    }

    public static String lastState() {
        return lastState;
    }

    public static ConnectionStatus lastLevel() {
        return lastLevel;
    }

    public static boolean isVPNActive() {
        return lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED && lastLevel != ConnectionStatus.LEVEL_NONETWORK;
    }

    public static void logError(String msg) {
        Log.e("OpenVPN", String.valueOf(msg));
    }

    public static void logError(int resId) {
        Log.e("OpenVPN", "error resource " + resId);
    }
}
