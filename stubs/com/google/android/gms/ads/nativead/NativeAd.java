// Stand-in for the Google Mobile Ads SDK's NativeAd (no instance is ever created here: every
// native ad load answers "no fill").
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(@NonNull NativeAd ad);
    }
}
