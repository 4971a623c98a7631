package io.legado.app

import java.io.File
import java.net.ServerSocket

/**
 * Starts stubs/server/server.py on a free port of 127.0.0.1 and points every client's base URL
 * setting at it.
 */
object ReplacementServer {

    private var process: Process? = null

    // One port for the whole run: the app's clients keep the base URL they were built with.
    private val port by lazy { ServerSocket(0).use { it.localPort } }

    fun start(): String {
        val server = ProcessBuilder("python3", File("stubs/server/server.py").absolutePath, "--port", "$port")
            .redirectErrorStream(true)
            .start()
        val firstLine = server.inputStream.bufferedReader().readLine()
        check(firstLine?.startsWith("serving on") == true) { "server did not start: $firstLine" }
        process = server
        val base = "http://127.0.0.1:$port"
        System.setProperty("app.api.url", base)
        System.setProperty("book.api.url", base)
        System.setProperty("audio.api.url", base)
        System.setProperty("ipinfo.url", "$base/ipinfo/json")
        System.setProperty("dbip.url", "$base/dbip/v2/free/self")
        return base
    }

    fun stop() {
        process?.destroy()
        process?.waitFor()
        process = null
    }
}
