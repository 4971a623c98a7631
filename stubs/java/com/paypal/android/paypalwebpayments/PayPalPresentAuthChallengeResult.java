// Stand-in for the PayPal SDK's PayPalPresentAuthChallengeResult (the PayPal checkout SDK is not served): whether the checkout was presented.
package com.paypal.android.paypalwebpayments;

import com.paypal.android.corepayments.PayPalSDKError;

public abstract class PayPalPresentAuthChallengeResult {

    private PayPalPresentAuthChallengeResult() {
    }

    public static final class Success extends PayPalPresentAuthChallengeResult {
        public final String authState;

        public Success(String authState) {
            this.authState = authState;
        }
    }

    public static final class Failure extends PayPalPresentAuthChallengeResult {
        public final PayPalSDKError error;

        public Failure(PayPalSDKError error) {
            this.error = error;
        }
    }
}
