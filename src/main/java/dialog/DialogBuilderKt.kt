/*
 * Adds an OK button with no click callback to any builder.
 */
package dialog

fun <B : DialogBuilder<*>> B.applyDefaultOk() {
    setOkButton(null)
}
