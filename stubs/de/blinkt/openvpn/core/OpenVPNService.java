// Stand-in for the OpenVPN engine's service: no VPN device can run here, so this plain class only
// keeps the connection status and broadcasts each state change the way the engine does
// (LocalBroadcastManager, action "connectionState"). It is not an Android Service.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OpenVPNService {
    private static volatile String status = "NOPROCESS";
    private static Context appContext;
    /** Bumped to cancel every state still pending from an earlier start. */
    private static int session;

    /** The last state set; "NOPROCESS" when nothing has run. */
    public static String getStatus() {
        return status;
    }

    /** Back to "NOPROCESS" without broadcasting. */
    public static void setDefaultStatus() {
        status = "NOPROCESS";
    }

    /**
     * Used by the stand-in's OpenVpnApi: cancels pending states and remembers the application
     * context that later broadcasts go through.
     */
    public static synchronized void begin(Context context) {
        session++;
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /** Used by the stand-in's OpenVpnApi: sets and broadcasts state after delayMs on the main thread, unless cancelled first. */
    public static synchronized void postState(String state, long delayMs) {
        int postedIn = session;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            synchronized (OpenVPNService.class) {
                if (postedIn != session) return;
            }
            report(state);
        }, delayMs);
    }

    /** Used by the stand-in's OpenVPNThread: cancels pending states, then sets and broadcasts DISCONNECTED. */
    public static void stop() {
        synchronized (OpenVPNService.class) {
            session++;
        }
        report("DISCONNECTED");
    }

    private static void report(String state) {
        status = state;
        Context context;
        synchronized (OpenVPNService.class) {
            context = appContext;
        }
        if (context == null) return;
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        if ("CONNECTED".equals(state)) {
            // A fresh tunnel that has carried no traffic yet.
            intent.putExtra("duration", "00:00:00");
            intent.putExtra("lastPacketReceive", "0");
            intent.putExtra("byteIn", "\u21930 B");
            intent.putExtra("byteOut", "\u21910 B");
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
