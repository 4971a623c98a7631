/*
 * Serializable key that pairs an access token string with an application id and compares by both.
 * Empty token strings are stored as null. Serialization writes a proxy whose readResolve calls the
 * two-argument constructor, so deserialized keys keep the null-for-empty rule.
 */
package app.identity

import androidx.annotation.RestrictTo
import com.facebook.AccessToken
import java.io.Serializable
import sdkutil.SdkUtils

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class AccessTokenKey : Serializable {
    val accessTokenString: String?
    val applicationId: String

    constructor(accessToken: AccessToken) : this(accessToken.e_3, com.facebook.c_2.b())

    constructor(accessTokenString: String?, applicationId: String) {
        // Turning empty into null makes a key built from "" equal to one built from null.
        this.accessTokenString = if (SdkUtils.isNullOrEmpty(accessTokenString)) null else accessTokenString
        this.applicationId = applicationId
    }

    override fun equals(other: Any?): Boolean {
        if (other !is AccessTokenKey) {
            return false
        }
        val otherKey = other
        return SdkUtils.areEqual(otherKey.accessTokenString, accessTokenString) && SdkUtils.areEqual(otherKey.applicationId, applicationId)
    }

    override fun hashCode(): Int {
        // A null token contributes 0, so such keys hash by application id alone.
        return (accessTokenString?.hashCode() ?: 0) xor applicationId.hashCode()
    }

    companion object {
        private const val serialVersionUID: Long = 1
    }

    private fun writeReplace(): Any {
        return SerializationProxy(accessTokenString, applicationId)
    }

    class SerializationProxy(
            private val accessTokenString: String?,
            private val appId: String
    ) :
            Serializable {

        companion object {
            private const val serialVersionUID: Long = -2488473066578201069
        }

        private fun readResolve(): Any {
            return AccessTokenKey(accessTokenString, appId)
        }
    }
}
