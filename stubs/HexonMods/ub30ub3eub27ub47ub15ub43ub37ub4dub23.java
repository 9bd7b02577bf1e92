// Stand-in for an outside library class (package HexonMods) whose purpose is not known; the app
// only calls Mod(Context), so this plain stand-in does nothing.
package HexonMods;

import android.content.Context;

public final class ub30ub3eub27ub47ub15ub43ub37ub4dub23 {
    private ub30ub3eub27ub47ub15ub43ub37ub4dub23() {}

    public static void Mod(Context context) {}
}
