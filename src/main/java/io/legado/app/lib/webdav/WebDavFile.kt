package io.legado.app.lib.webdav

/** A file or folder listed on a WebDAV server. */
class WebDavFile(
    url: String,
    authorization: String?,
    val displayName: String,
    val isDir: Boolean,
    val size: Long,
    val lastModify: String
) : WebDav(url, authorization)
