// Stand-in for the PayPal SDK's PayPalSDKError (the PayPal checkout SDK is not served).
package com.paypal.android.corepayments;

public class PayPalSDKError extends Exception {
    public final int code;
    public final String errorDescription;
    public final String correlationId;

    public PayPalSDKError(int code, String errorDescription, String correlationId, Throwable reason) {
        super(errorDescription, reason);
        this.code = code;
        this.errorDescription = errorDescription;
        this.correlationId = correlationId;
    }
}
