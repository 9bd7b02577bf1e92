// Stand-in for the Google Mobile Ads SDK's AdRequest: no ad server can be reached here, so a
// request carries nothing; every load answers "no fill".
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
