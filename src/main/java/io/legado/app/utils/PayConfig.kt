package io.legado.app.utils

/**
 * Whether the VIP shop shows its pay layout.
 */
object PayConfig {
    @JvmField
    var enabled = true
}
