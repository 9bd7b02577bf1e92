// Stand-in for the Google Mobile Ads SDK's AdListener.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(@NonNull LoadAdError error) {}
}
