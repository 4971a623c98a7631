/*
 * Holds one Google sign-in client, built once from the application context and shared options.
 * Other code uses it to start sign-in, read the cached account and sign out. initialize signs out
 * and recreates the given activity only when AppConst.ts_logout is 2, then resets that flag to 0.
 */
package io.legado.app.ui.googlelogin

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import android.app.Activity
import appcontext.AppContextHolder
import io.legado.app.constant.AppConst

object GoogleSignInHelper {

  /**
   * The ID token and email requested here are later read from the signed-in account and sent to
   * the server as tokenId and email.
   */
  private val gso: GoogleSignInOptions =
    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
      .requestEmail()
      .build()

  val signInClient: GoogleSignInClient = GoogleSignIn.getClient(AppContextHolder.context, gso)

  fun getLastSignedInAccount(): GoogleSignInAccount? {
    return GoogleSignIn.getLastSignedInAccount(AppContextHolder.context)
  }

  /**
   * After the user removed the bound account (ts_logout 2), signs out and refreshes the screen.
   */
  fun initialize(activity: Activity) {
    if (AppConst.ts_logout == 2) {
      signInClient.signOut()
      AppConst.ts_logout = 0
      activity.recreate()
    }
  }
}
