/*
 * Groups static helpers that share no state and can be called in any order: rethrowing any
 * Throwable without a checked declaration, converting text between simplified and traditional
 * script through LanguageConfig, and building an RSA public key from an embedded Base64 string.
 */
package com.facebook.soloader

import android.util.Base64
import java.io.IOException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import language.LanguageConfig

class CompatHelper(val kind: Int) {
    companion object {
        @JvmStatic
        fun throwUnchecked(throwable: Throwable) {
            // Errors and RuntimeExceptions are rethrown as the same object so callers see the
            // original type, and only checked throwables get wrapped.
            if (throwable is Error) {
                throw (throwable as Throwable);

            } else if (throwable is RuntimeException) {
                throw (throwable as Throwable);

            } else {
                throw RuntimeException(throwable);
            }
        }

        @JvmStatic
        fun simplifiedToTraditional(text: String?): String? {
            // Null input returns null without calling the converter.
            return text?.let { LanguageConfig.toTraditional(it) }
        }

        @JvmStatic
        fun traditionalToSimplified(text: String?): String? {
            return text?.let { LanguageConfig.toSimplified(it) }
        }

        @JvmStatic
        @Throws(java.io.IOException::class)
        fun loadPublicKey(): PublicKey {
            try {
                // The embedded string is decoded with Base64.DEFAULT and parsed as an X.509
                // encoded public key.
                return KeyFactory.getInstance("RSA").generatePublic(
                    X509EncodedKeySpec(
                        Base64.decode(
                            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt2CniHrJnAWbuGHhdf5iK24c1ozWuFeffRDTvsvgQsqdcijrBbi8QxzKXfyD6prv7M9JOjmw8k2frcAojhUl2dy8M/q85HwnYbqYgl/b0raD8l8f0B2x1YDhQD4fbnAgud3DZyRkrHntucR5KQR/SORXbvzxm+FBjYFuAJ2melNlGAdfm6rnPzbleaWsOa4SgJLyOUp7FymhA6YhKNlyvp+kL5cttVJoQeNcXNBSBeZ8M6XphC6p2naYKT2c8JUkOT0iQ3bOBJ/GojVcep4WzX+zka6q0x+alwgHHxsZKAARt22id8bUR4GMmimsjoMkZJU082CvgOrr3B4VvtVRDQIDAQAB",
                            Base64.DEFAULT
                        )
                    )
                );
            } catch (e: NoSuchAlgorithmException) {
                // A missing RSA algorithm is surfaced unchecked.
                throw RuntimeException(e);
            } catch (e: InvalidKeySpecException) {
                // A malformed key becomes the declared IOException, which carries the cause's text
                // but not the cause itself.
                throw IOException("Invalid key specification: $e");
            }
        }
    }
}
