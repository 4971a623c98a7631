// Stand-in for Google Mobile Ads' AdRequest (library not served here as a working SDK: no ad is ever loaded).
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
