package io.legado.app.lib.webdav

import app.media.LazyProvider

/** A file listed on a WebDAV server; [httpUrl] is its dav(s):// url in http(s) form, encoded. */
class WebDavFile(url: String) : WebDav(url) {

    val httpUrl by lazy { LazyProvider(this, 3).invoke() as String? }
}
