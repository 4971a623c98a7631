/*
 * Reads the WebDAV url and account from preferences on every access; a missing url becomes empty,
 * a missing account stays null.
 */
package io.legado.app.help.storage

import appcontext.AppContextHolder
import io.legado.app.utils.getPrefString

/** The WebDAV backup settings. */
object WebDav {

    val url: String
        get() = AppContextHolder.context.getPrefString("webDavUrl").orEmpty()

    fun getConfig(): Map<String, String?> = mapOf(
        "url" to url,
        "account" to AppContextHolder.context.getPrefString("webDavAccount")
    )
}
