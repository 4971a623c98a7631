// Stand-in for Google Sign-In's GoogleSignIn (no Google sign-in service here: a plain stand-in): like the service, it
// keeps the account of the last successful sign-in (a success result, see GoogleSignInResult) until sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    static GoogleSignInAccount lastSignedInAccount;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }
}
