package io.legado.app.web

import android.net.Uri
import appcontext.AppContextHolder
import fi.iki.elonen.NanoWSD
import io.legado.app.model.localBook.LocalBook
import io.legado.app.web.socket.BookSourceDebugWebSocket
import java.io.File

/**
 * The page a browser on the same network opens to send a book file to the shelf, and the source
 * debug web socket at /bookSourceDebug.
 */
class HttpServer(hostname: String, port: Int) : NanoWSD(hostname, port) {

    override fun serve(session: IHTTPSession): Response =
        if (session.uri == "/bookSourceDebug") super.serve(session) else serveHttp(session)

    override fun openWebSocket(handshake: IHTTPSession): WebSocket = BookSourceDebugWebSocket(handshake)

    override fun serveHttp(session: IHTTPSession): Response {
        if (session.method != Method.POST) {
            return newFixedLengthResponse(Response.Status.OK, MIME_HTML, UPLOAD_PAGE)
        }
        // Browsers send file names in UTF-8 without naming a charset; NanoHTTPD would read ASCII.
        session.headers["content-type"]?.takeIf { !it.contains("charset") }?.let {
            session.headers["content-type"] = "$it; charset=UTF-8"
        }
        val files = HashMap<String, String>()
        session.parseBody(files)
        val tmp = files["file"]
            ?: return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "no file")
        val name = File(session.parameters["file"]?.firstOrNull() ?: "book.txt").name
        val dest = File(AppContextHolder.context.filesDir, "books/$name")
        dest.parentFile?.mkdirs()
        File(tmp).copyTo(dest, true)
        val book = LocalBook.importFiles(listOf(Uri.fromFile(dest))).first()
        return newFixedLengthResponse(Response.Status.OK, "text/plain; charset=UTF-8", book.name)
    }

    companion object {
        private const val UPLOAD_PAGE = """<html><body><form method="post" enctype="multipart/form-data">
<input type="file" name="file"><input type="submit"></form></body></html>"""
    }
}
