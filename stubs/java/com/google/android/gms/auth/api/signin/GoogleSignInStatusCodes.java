// Stand-in for Google Sign-In's GoogleSignInStatusCodes (no Google sign-in service here: a plain stand-in).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_CANCELLED = 12501;
}
