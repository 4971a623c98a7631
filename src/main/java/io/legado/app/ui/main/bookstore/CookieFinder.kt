/*
 * Stores into keyRef the key of any pair whose value equals targetValue; a later match overwrites
 * earlier ones.
 */
package io.legado.app.ui.main.bookstore

import kotlin.jvm.internal.Ref

class CookieFinder(
    private val targetValue: String,
    private val keyRef: Ref.ObjectRef<String>
) {

    operator fun invoke(key: String, value: String) {
        if (value == targetValue) {
            keyRef.element = key
        }
    }
}
