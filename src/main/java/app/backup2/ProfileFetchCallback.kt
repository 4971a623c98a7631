/*
 * Parses a JSON profile response into a Profile and passes it, with a true flag, to h_2.d.a().a.
 */
package app.backup2

import android.net.Uri

import com.facebook.FacebookException
import com.facebook.Profile

import core.Utility

import java.util.Objects

import org.json.JSONObject

/**
 * The callback used to fetch the current profile.
 */
class ProfileFetchCallback : Utility.JsonCallback {
    override fun onSuccess(jsonObject: JSONObject?) {
        // Only a null response stops here; the stored profile is left untouched in that case.
        val id = jsonObject?.optString("id") ?: return
        val profile = Profile(
            id,
            jsonObject.optString("first_name"),
            jsonObject.optString("middle_name"),
            jsonObject.optString("last_name"),
            jsonObject.optString("name"),
            jsonObject.optString("link")?.let { Uri.parse(it) },
            jsonObject.optString("profile_picture", null)?.let { Uri.parse(it) }
        )
        com.facebook.h_2.d.a().a(profile, true)
    }

    override fun onFailure(error: FacebookException) {
        Objects.toString(error)
    }
}
