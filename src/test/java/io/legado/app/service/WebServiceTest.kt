package io.legado.app.service

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import io.legado.app.ReplacementServer
import io.legado.app.data.appDb
import io.legado.app.utils.putPrefInt
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "山居笔记.txt", "第一章 开篇\n正文".toRequestBody("text/plain".toMediaType()))
            .build()
        val answer = client.newCall(Request.Builder().url("http://127.0.0.1:$port/").post(body).build())
            .execute().use { it.body!!.string() }
        assertEquals("山居笔记", answer)
        val book = appDb.bookDao.getBook("山居笔记", "")
        assertTrue(book!!.inBookshelf)

        controller.destroy()
        assertEquals(false, WebService.isRun)
    }
}
