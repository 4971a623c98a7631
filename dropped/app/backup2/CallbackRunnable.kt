// Lines dropped from src/main/java/app/backup2/CallbackRunnable.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import android.util.Log
import android.util.Pair

import androidx.media3.common.SimpleBasePlayer

import com.facebook.GraphRequest
import com.google.common.util.concurrent.m
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager

import crash.ReportSender


// @ 16
import java.util.ArrayList
import java.util.concurrent.CountDownLatch

import logging.LogTags

import runtime.TransportImpl
import runtime.TransportRuntime

import transport.Priority


// @ 37
            0 -> {
                // Kind 0 delivers each stored response to its paired callback in list order; the
                // list holds pairs of callback and response.
                @Suppress("UNCHECKED_CAST")
                val callbacks = first as ArrayList<Pair<GraphRequest.b_2, com.facebook.g_2>>

                val requests = second as com.facebook.f

                for (pair in callbacks) {
                    val callback = pair.first
                    val response = pair.second
                    callback.a(response)
                }
                // The batch listeners run only after every per-request callback has been called,
                // so each listener sees the whole batch already delivered.
                for (listener in requests.d) {
                    listener.a(requests)
                }
            }
            1 -> {
                val player = first as SimpleBasePlayer
                val t = second as m<*>
                SimpleBasePlayer.p(player, t)
            }
            2 -> {
                val manager = first as BiddingBaseManager
                val errorMessage = second as String
                BiddingBaseManager.b(manager, errorMessage)
            }
            3 -> {
                val sender = first as ReportSender
                try {
                    // An upload is attempted only for a TransportImpl: its transport context is
                    // given the highest priority and handed to the runtime's uploader; any other
                    // transport is not uploaded.
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    if (transport is TransportImpl<*>) {
                        val context = (transport as TransportImpl<*>).transportContext
                        val send = context.withPriority(priority)

                        TransportRuntime.getInstance().uploader.upload(send, 1)
                    } else if (Log.isLoggable(LogTags.tagFor("ForcedSender"), Log.WARN)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (ex: Exception) {
                    // forced sending is best effort
                }
                // The latch is counted down after the try whether the upload went ahead, was
                // skipped or threw an Exception, so a thread awaiting it is released in those
                // cases.
                val latch = second as CountDownLatch
                latch.countDown()
            }
