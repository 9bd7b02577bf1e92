// Stand-in for the Google Mobile Ads SDK's AdLoader (native ads): no ad server can be reached
// here, so every load answers "no fill" through the AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;

    private AdLoader(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    /** Posts adListener.onAdFailedToLoad(no fill) to the main thread (nothing if no listener was set). */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            NoFill.post(adUnitId, adListener::onAdFailedToLoad);
        }
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener adListener;

        /**
         * Context is ignored here; the SDK builds its loader from it.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Accepted; never called, since no native ad ever loads. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, adListener);
        }
    }
}
