// Stand-in for the PayPal SDK's Environment (the PayPal checkout SDK is not served): the PayPal environment a client targets.
package com.paypal.android.corepayments;

public enum Environment {
    LIVE, SANDBOX
}
