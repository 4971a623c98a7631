// Stand-in for Google Sign-In's GoogleSignInResult (no Google sign-in service here: a plain stand-in): a successful
// result is the service's sign-in, so its account becomes the last signed-in one.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class GoogleSignInResult implements Result {
    private final GoogleSignInAccount signInAccount;
    private final Status status;

    public GoogleSignInResult(GoogleSignInAccount signInAccount, Status status) {
        this.signInAccount = signInAccount;
        this.status = status;
        if (status.isSuccess() && signInAccount != null) {
            GoogleSignIn.lastSignedInAccount = signInAccount;
        }
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public GoogleSignInAccount getSignInAccount() {
        return signInAccount;
    }

    public boolean isSuccess() {
        return status.isSuccess();
    }
}
