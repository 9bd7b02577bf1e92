// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (never called here: no ad
// ever loads, so none is shown).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {}

    public void onAdShowedFullScreenContent() {}
}
