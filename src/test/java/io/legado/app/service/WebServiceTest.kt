/*
 * Starts WebService on a free local port while the replacement server runs; the server is started
 * before and stopped after each test. One test loads the upload page and posts a txt file as
 * multipart form data. It expects the book's name back and the book on the shelf, then destroys
 * the service and expects isRun false. The other test opens the bookSourceDebug WebSocket, sends a
 * source tag with a search key and collects text frames until the socket closes.
 */
package io.legado.app.service

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.ui.main.ApiServiceFactory
import io.legado.app.utils.putPrefInt
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WebServiceTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() = ReplacementServer.stop()

    @Test
    fun aBookSentToTheUploadPageGoesOnTheShelf() {
        // A port the OS just found free is written to the webPort pref before the service is
        // created.
        val port = ServerSocket(0).use { it.localPort }
        RuntimeEnvironment.getApplication().putPrefInt("webPort", port)
        val controller = Robolectric.buildService(WebService::class.java).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // With no Wi-Fi address the service serves on the loopback address only.
        assertEquals("http://127.0.0.1:$port", WebService.hostAddress.value)
        val client = OkHttpClient()
        val page = client.newCall(Request.Builder().url("http://127.0.0.1:$port/").build()).execute()
            .use { it.body!!.string() }
        assertTrue(page.contains("type=\"file\""))

        // A multipart form part named file; the expected answer and the shelf entry are the file
        // name without .txt.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "山居笔记.txt", "第一章 开篇\n正文".toRequestBody("text/plain".toMediaType()))
            .build()
        val answer = client.newCall(Request.Builder().url("http://127.0.0.1:$port/").post(body).build())
            .execute().use { it.body!!.string() }
        assertEquals("山居笔记", answer)
        // Looked up by that name with an empty author.
        val book = appDb.bookDao.getBook("山居笔记", "")
        assertTrue(book!!.inBookshelf)

        controller.destroy()
        assertEquals(false, WebService.isRun)
    }

    @Test
    fun theSourceDebugSocketSendsBackEachDebugLine() {
        val port = ServerSocket(0).use { it.localPort }
        RuntimeEnvironment.getApplication().putPrefInt("webPort", port)
        val controller = Robolectric.buildService(WebService::class.java).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        // The source stored under the Wtzw base URL; its bookSourceUrl is the tag of the debug
        // request.
        val source = ApiServiceFactory.getBookSource("https://api-bc.wtzw.com")!!
        val lines = LinkedBlockingQueue<String>()
        val request = Request.Builder().url("ws://127.0.0.1:$port/bookSourceDebug").build()
        OkHttpClient().newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("""{"tag":"${source.bookSourceUrl}","key":"山河旧梦"}""")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                lines.add(text)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // A sentinel that ends the sequence below.
                lines.add("closed")
            }
        })
        // Each poll waits up to 10 s, and a timeout gives null, which also ends generateSequence,
        // so a stalled socket yields a short list instead of hanging.
        val got = generateSequence { lines.poll(10, TimeUnit.SECONDS) }.takeWhile { it != "closed" }.toList()
        assertEquals("开始搜索: 山河旧梦", got.first())
        assertTrue(got.any { it.startsWith("书籍: 山河旧梦") })
        // The message argument prints the line itself when the check fails.
        assertTrue(got.last(), got.last().startsWith("目录: "))
        controller.destroy()
    }
}
