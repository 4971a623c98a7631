// Stand-in for the PayPal SDK's PayPalWebStartCallback (the PayPal checkout SDK is not served).
package com.paypal.android.paypalwebpayments;

public interface PayPalWebStartCallback {
    void onPayPalWebStartResult(PayPalPresentAuthChallengeResult result);
}
