// Stand-in for the PayPal SDK's PayPalWebCheckoutRequest (the PayPal checkout SDK is not served): the order a checkout is for.
package com.paypal.android.paypalwebpayments;

public class PayPalWebCheckoutRequest {
    public final String orderId;

    public PayPalWebCheckoutRequest(String orderId) {
        this.orderId = orderId;
    }
}
