// Stand-in for the PayPal SDK's CoreConfig (the PayPal checkout SDK is not served): the client id and environment of a client.
package com.paypal.android.corepayments;

public class CoreConfig {
    public final String clientId;
    public final Environment environment;

    public CoreConfig(String clientId, Environment environment) {
        this.clientId = clientId;
        this.environment = environment;
    }
}
