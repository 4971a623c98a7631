/*
 * Holds a private SharedPreferences handle opened under one fixed preferences name.
 */
package app.backup2

import android.content.Context
import android.content.SharedPreferences

class AccessTokenStore {

    @JvmField
    val preferences: SharedPreferences = com.facebook.c_2.a().getSharedPreferences(
        "com.facebook.AccessTokenManager.SharedPreferences",
        Context.MODE_PRIVATE
    )

}
