// Stand-in for the PayPal SDK's PayPalWebCheckoutClient (the PayPal checkout SDK is not served): start opens no
// PayPal page, it only keeps the order as the auth state; a payment completes only when a return intent with a
// PayerID for that order reaches finishStart, which no part of the app sends by itself.
package com.paypal.android.paypalwebpayments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.paypal.android.corepayments.CoreConfig;
import com.paypal.android.corepayments.PayPalSDKError;

public class PayPalWebCheckoutClient {
    private final CoreConfig configuration;
    private String authState;

    public PayPalWebCheckoutClient(Activity activity, CoreConfig configuration) {
        this.configuration = configuration;
    }

    public void start(Activity activity, PayPalWebCheckoutRequest request, PayPalWebStartCallback callback) {
        authState = request.orderId;
        callback.onPayPalWebStartResult(new PayPalPresentAuthChallengeResult.Success(authState));
    }

    public PayPalWebCheckoutFinishStartResult finishStart(Intent intent) {
        Uri uri = intent.getData();
        if (authState == null || uri == null) {
            return PayPalWebCheckoutFinishStartResult.NoResult.INSTANCE;
        }
        String orderId = authState;
        authState = null;
        if ("cancel".equals(uri.getQueryParameter("opType"))) {
            return new PayPalWebCheckoutFinishStartResult.Canceled(orderId);
        }
        String payerId = uri.getQueryParameter("PayerID");
        if (payerId == null || payerId.trim().isEmpty()) {
            return new PayPalWebCheckoutFinishStartResult.Failure(new PayPalSDKError(0, "Result did not contain the expected data.", null, null));
        }
        return new PayPalWebCheckoutFinishStartResult.Success(orderId, payerId);
    }
}
