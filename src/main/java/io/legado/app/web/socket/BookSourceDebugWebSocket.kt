/*
 * State passes through bookSource: onMessage parses the text frame, looks up the source by its
 * tag, then hands the key, the values 1 and 0 and this socket to ResultSupplierTask; runDebugTask
 * reads that source, streams debug output back and closes.
 */
package io.legado.app.web.socket

import com.google.gson.JsonParser
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoWSD
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.ui.book.source.debug.BookSourceDebugModel
import java.io.IOException

/**
 * The web service's source debug: a message {"tag": book source URL, "key": search key} runs the
 * source debug; each debug line is sent back, then the socket closes.
 */
class BookSourceDebugWebSocket(handshake: NanoHTTPD.IHTTPSession) : NanoWSD.WebSocket(handshake) {

    private var bookSource: BookSource? = null

    override fun onOpen() {}

    override fun onClose(code: NanoWSD.WebSocketFrame.CloseCode?, reason: String?, initiatedByRemote: Boolean) {}

    override fun onMessage(message: NanoWSD.WebSocketFrame) {
        // A payload that is not a JSON object makes asJsonObject throw.
        val json = JsonParser.parseString(message.textPayload).asJsonObject
        bookSource = appDb.bookSourceDao.getBookSource(json.get("tag").asString)
        ResultSupplierTask(json.get("key").asString, 1, 0, this).invoke()
    }

    override fun onPong(pong: NanoWSD.WebSocketFrame?) {}

    override fun onException(exception: IOException?) {}

    companion object {
        @JvmStatic
        fun runDebugTask(socket: BookSourceDebugWebSocket, key: String, page: Int): Any {
            val source = socket.bookSource
            if (source == null) {
                socket.send("未找到书源")
            } else runCatching {
                // socket::send is the sink: each text the debug passes to it goes out as one
                // frame.
                BookSourceDebugModel.debug(source, key, page, socket::send)
            }.onFailure {
                socket.send("错误: ${it.localizedMessage}")
            }
            // The close follows success, failure or a missing source alike, so a connection serves
            // one debug run.
            socket.close(NanoWSD.WebSocketFrame.CloseCode.NormalClosure, "", false)
            return Unit
        }
    }
}
