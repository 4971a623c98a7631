// Stand-in for Google Mobile Ads' LoadAdError (library not served here as a working SDK: no ad is ever loaded).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
