// Part of the Google Mobile Ads SDK stand-in (no counterpart in the real SDK): no ad server can be
// reached here, so every ad load ends by posting this "no fill" error to the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.util.Log;
import android.os.Looper;

import java.util.function.Consumer;

public final class NoFill {
    private NoFill() {}

    /** Logs the request, then posts a new "No fill." LoadAdError to the failure callback on the main thread. */
    public static void post(String adUnitId, Consumer<LoadAdError> onFailure) {
        Log.d("Ads", "ad request " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(() -> onFailure.accept(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }
}
