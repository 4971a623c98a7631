// Stand-in for the PayPal SDK's PayPalWebCheckoutFinishStartResult (the PayPal checkout SDK is not served): how a return from checkout ended.
package com.paypal.android.paypalwebpayments;

import com.paypal.android.corepayments.PayPalSDKError;

public abstract class PayPalWebCheckoutFinishStartResult {

    private PayPalWebCheckoutFinishStartResult() {
    }

    public static final class Success extends PayPalWebCheckoutFinishStartResult {
        public final String orderId;
        public final String payerId;

        public Success(String orderId, String payerId) {
            this.orderId = orderId;
            this.payerId = payerId;
        }
    }

    public static final class Canceled extends PayPalWebCheckoutFinishStartResult {
        public final String orderId;

        public Canceled(String orderId) {
            this.orderId = orderId;
        }
    }

    public static final class Failure extends PayPalWebCheckoutFinishStartResult {
        public final PayPalSDKError error;

        public Failure(PayPalSDKError error) {
            this.error = error;
        }
    }

    public static final class NoResult extends PayPalWebCheckoutFinishStartResult {
        public static final NoResult INSTANCE = new NoResult();

        private NoResult() {
        }
    }
}
