/*
 * Runs one deferred job chosen by type, with first and second cast to that branch's argument
 * types. Type 0 publishes a one-time install activity and records the ping time in shared
 * preferences so it is not repeated. Types 4 and 5 start purchase logging or send a custom app
 * event. The remaining types hand their pair to player, future, bidding or listener code. Branches
 * that call SDK code first ask ClassSafetyGuard whether that class is blocked, and report any
 * throwable back to it under the same class.
 */
package app.backup2

import android.content.Context

import androidx.media3.common.util.Util
import androidx.media3.exoplayer.audio.AudioRendererEventListener

import app.identity.AnonymousIdProvider
import app.identity.AppEvent
import app.identity.BundleLogger

import billing.BillingHelper
import billing.PurchaseAutoLogger

import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.google.common.util.concurrent.m
import com.google.common.util.concurrent.q
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals

import core.AttributionIdentifiers
import core.Logger

import eventparams.AppEventsParams

import java.util.Arrays

import notification.Listener
import notification.ListenerEvent

import org.json.JSONException
import org.json.JSONObject

import remote.CustomEventSender
import remote.RemoteEventService

import shield.ClassSafetyGuard

class TaskRunnable (
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
): Runnable {
    /**
     * Takes o as second and first as first, so callers can put the payload ahead of the type; the
     * Boolean is not stored.
     */
    constructor(o: Any?, type: Int, first: Any?, z: Boolean) : this(type, first, o) {

    }
    override fun run() {
        // A first or second that does not match the branch's casts fails with ClassCastException
        // when the task runs.
        when (type) {
            0 -> {
                val context = first as Context
                val contextName = second as String
                val sdk = com.facebook.c_2.a
                // When the guard reports the SDK class blocked, no install ping is attempted.
                if (ClassSafetyGuard.isBlocked(sdk)) return
                try {
                    try {
                        val identifiers = AttributionIdentifiers.Companion.fromContext(context)
                        val sharedPreferences = context.getSharedPreferences(
                            "com.facebook.sdk.attributionTracking",
                            Context.MODE_PRIVATE
                        )
                        // The key is scoped per id, so "123" stores its time under "123ping"; 0
                        // means no ping has been recorded yet.
                        val pingKey = "${contextName}ping"
                        val lastPing = sharedPreferences.getLong(pingKey, 0L)

                        var postParams: JSONObject? = null
                        try {
                            postParams = AppEventsParams.build(
                                AppEventsParams.ActivityType.MOBILE_INSTALL_EVENT,
                                identifiers,
                                AnonymousIdProvider.getId(context),
                                com.facebook.c_2.g(context),
                                context
                            )
                        } catch (e: JSONException) {
                            // FacebookException is an Exception, so the catch below swallows it
                            // and the install is simply not sent.
                            throw FacebookException("An error occurred while publishing install.", e)
                        }
                        val referrer = BundleLogger.Companion.getInstallReferrer()
                        if (referrer != null) {
                            postParams!!.put("install_referrer", referrer)
                        }
                        // With id "123" the path becomes "123/activities".
                        val graphPath = java.lang.String.format(
                            "%s/activities",
                            *Arrays.copyOf(arrayOf(contextName), 1)
                        )
                        val request = GraphRequest.c_2.h(null, graphPath, postParams, null)
                        // The && short-circuits, so request.c() runs only when no earlier ping
                        // time is stored. A null c on its result is the case that stores the
                        // current time, which makes every later run skip the request.
                        if (lastPing == 0L && request.c().c == null) {
                            val ed = sharedPreferences.edit()
                            ed.putLong(pingKey, System.currentTimeMillis())
                            ed.apply()
                            Logger.Companion.log(
                                LoggingBehavior.APP_EVENTS,
                                com.facebook.c_2.b,
                                "MOBILE_APP_INSTALL has been logged"
                            )
                        }
                    } catch (e: Exception) {
                        // publishing the install is best effort
                    }
                } catch (e: Throwable) {
                    // Only throwables that are not Exceptions get here, because the inner catch
                    // takes the rest.
                    ClassSafetyGuard.handleThrowable(sdk, e)
                }
            }
            1 -> {
                val outputFuture = first as q<*>
                val input = second as m<*>
                Util.b(outputFuture as q<Any?>, input as m<Any?>)
            }
            2 -> {
                val eventDispatcher = first as AudioRendererEventListener.EventDispatcher
                val audioSinkError = second as Exception
                AudioRendererEventListener.EventDispatcher.j(
                    eventDispatcher,
                    audioSinkError
                )
            }
            3 -> {
                val manager = first as BiddingBaseManager
                val signals = second as BiddingSignals
                BiddingBaseManager.a(manager, signals)
            }
            4 -> {
                val source = second as BillingHelper.BillingClientVersion
                val context = first as Context
                // Logging starts only when PurchaseAutoLogger is not blocked, and it is keyed by
                // this app's package name.
                if (!ClassSafetyGuard.isBlocked(PurchaseAutoLogger::class.java)) {
                    try {
                        PurchaseAutoLogger.instance.startLogging(source, context.packageName)
                    } catch (throwable: Throwable) {
                        ClassSafetyGuard.handleThrowable(PurchaseAutoLogger::class.java, throwable)
                    }
                }
            }
            5 -> {
                val event = first as AppEvent
                val applicationId = second as String
                if (!ClassSafetyGuard.isBlocked(CustomEventSender::class.java)) {
                    try {
                        // A failure while building params is reported under CustomEventSender
                        // rather than RemoteEventService.
                        val params = com.bumptech.glide.manager.e.z0(event)

                        // If RemoteEventService is blocked, params are still built but nothing is
                        // sent.
                        if (!ClassSafetyGuard.isBlocked(RemoteEventService::class.java)) {
                            try {
                                RemoteEventService.instance.sendEvents(
                                    RemoteEventService.EventType.CUSTOM_APP_EVENTS,
                                    applicationId, params
                                )
                            } catch (e: Throwable) {
                                ClassSafetyGuard.handleThrowable(RemoteEventService::class.java, e)
                            }
                        }
                    } catch (e: Throwable) {
                        ClassSafetyGuard.handleThrowable(CustomEventSender::class.java, e)
                    }

                }
            }
            else -> {
                // Only the entry's key is used as the Listener; its value is not read.
                val listenerEntry = first as Map.Entry<*, *>
                val errors = second as ListenerEvent
                (listenerEntry.key as Listener).onNotify(errors)
            }
        }
    }
}
