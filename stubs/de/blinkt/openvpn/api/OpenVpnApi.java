// Stand-in for the OpenVPN engine's API: no VPN device can run here, so starting reads the
// profile and reports the states the engine would go through (via OpenVPNService) without
// opening a tunnel.
package de.blinkt.openvpn.api;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

public class OpenVpnApi {
    /**
     * WAIT at once; then, if the profile names a remote server, AUTH at ~500 ms and CONNECTED at
     * ~1000 ms, or AUTH_FAILED at ~500 ms when the profile wants auth-user-pass and a credential
     * is empty. Without a remote line it stays at WAIT.
     */
    public static void startVpn(Context context, String inlineConfig, String sCountry,
                                String userName, String pw) throws RemoteException {
        if (inlineConfig == null || inlineConfig.trim().isEmpty()) {
            throw new RemoteException("empty OpenVPN profile");
        }
        boolean hasRemote = false;
        boolean needsCredentials = false;
        String inlineBlock = null; // name of an inline <tag> block being skipped (keys, certs)
        for (String raw : inlineConfig.split("\\r?\\n|\\r")) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) continue;
            if (inlineBlock != null) {
                if (line.equals("</" + inlineBlock + ">")) inlineBlock = null;
                continue;
            }
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String tag = line.substring(1, line.length() - 1);
                if (!tag.equals("connection")) inlineBlock = tag; // <connection> holds directives
                continue;
            }
            String directive = line.split("\\s+", 2)[0];
            if (directive.equals("remote")) hasRemote = true;
            else if (directive.equals("auth-user-pass")) needsCredentials = true;
        }

        OpenVPNService.begin(context);
        OpenVPNService.postState("WAIT", 0);
        if (!hasRemote) return; // no server to reach: never gets past WAIT
        if (needsCredentials && (isEmpty(userName) || isEmpty(pw))) {
            OpenVPNService.postState("AUTH_FAILED", 500);
        } else {
            OpenVPNService.postState("AUTH", 500);
            OpenVPNService.postState("CONNECTED", 1000);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
