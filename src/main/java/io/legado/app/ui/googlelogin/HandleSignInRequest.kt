/*
 * Sends one Google account's profile to the server to register or log in. invoke puts the device
 * ID and the constructor fields into a JSON object, turns its text into an OkHttp request body,
 * and returns the ApiResult of registerOrLogin. Because invoke suspends, callers must run it
 * inside a coroutine.
 */
package io.legado.app.ui.googlelogin

import io.legado.app.data.entities.UserInfo
import app.network.ApiResult
import app.network.ApiService
import app.helper.AppUtils
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HandleSignInRequest(
    private val id: String?,
    private val idToken: String,
    private val email: String,
    private val displayName: String,
    private val givenName: String,
    private val familyName: String,
    private val photoURL: String,
    private val obfuscatedIdentifier: String
) {
    suspend operator fun invoke(): ApiResult<UserInfo?> {
        val deviceId = AppUtils.getDeviceId()
        val apiService = ApiService.Factory.create2()
        // A null id is sent as the text "null", since toString on a null String? returns that.
        val json = JSONObject()
            .put("phoneSequenceNo", deviceId)
            .put("googleId", id.toString())
            .put("tokenId", idToken)
            .put("email", email)
            .put("displayName", displayName)
            .put("givenName", givenName)
            .put("familyName", familyName)
            .put("photoUrl", photoURL)
            .put("obfuscatedIdentifier", obfuscatedIdentifier)
            .toString()
        val body = json.toRequestBody()
        return apiService.registerOrLogin(body)
    }
}
