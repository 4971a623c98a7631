// Stand-in for Google Mobile Ads' ResponseInfo (library not served here as a working SDK: no ad is ever loaded).
package com.google.android.gms.ads;

public abstract class ResponseInfo {
    public abstract String getResponseId();
}
