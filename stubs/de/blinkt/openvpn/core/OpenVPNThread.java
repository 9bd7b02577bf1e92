// Stand-in for the OpenVPN engine's worker thread: no VPN device can run here, so stopping only
// cancels the simulated connection and reports DISCONNECTED through OpenVPNService.
package de.blinkt.openvpn.core;

public class OpenVPNThread {
    /** Cancels pending states, sets status "DISCONNECTED" and broadcasts it (once a context is known). */
    public static void stopP() {
        OpenVPNService.stop();
    }
}
