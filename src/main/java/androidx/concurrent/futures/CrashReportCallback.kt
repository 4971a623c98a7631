/*
 * Gathers many unrelated callback interfaces in one class. The mode field picks the branch in
 * setReportingEnabled and fromBundle, and the other overrides ignore it. When reporting is
 * switched on, mode 9 schedules a TaskRunnable under ClassSafetyGuard. Any other mode reads error
 * report files from WebDav's report directory, keeps those with a message and timestamp, sorts
 * them and sends at most 1000 as a JSON array under "error_reports". Turning reporting off does
 * nothing in either mode, and the companion object holds static helpers for arithmetic, string
 * building, dialogs, attribute ordinals and closing resources.
 */
package androidx.concurrent.futures

import android.animation.ValueAnimator
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.media3.common.Bundleable
import androidx.media3.common.MediaItem
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.room.util.TableInfo

import background.TaskRunnable
import background.TaskRunner

import errorreports.ErrorReportData
import app.ads.sorting.ExtrasTimeComparator

import com.caverock.androidsvg.h_2
import com.facebook.c_2
import com.facebook.k
import com.google.android.material.internal.i_2
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances

import crashshield.ClassSafetyGuard

import instrument.ReportCallback
import instrument.WebDav

import java.io.File
import java.lang.reflect.Constructor
import java.nio.charset.Charset
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.p0_2
import kotlin.math.max

import reportsender.ReportSender

import sdkinternal.FeatureManager
import sdkinternal.ReportFileFilter
import sdkinternal.Utility

import transport.Transformer

import org.apache.commons.lang3.function.FailableToDoubleFunction
import org.apache.commons.math3.linear.Array2DRowRealMatrix
import org.json.JSONArray
import org.json.JSONObject
import org.xml.sax.Attributes

class CrashReportCallback(@JvmField val mode: Int) :
        Bundleable.Creator<Bundleable>, Consumer<DrmSessionEventListener.EventDispatcher>,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
        FeatureManager.Callback, i_2.a_2, IInvocationCallbackInvoker, Transformer<CrashlyticsReport, ByteArray>,
        FailableToDoubleFunction<Any?, Throwable> {

    override fun setReportingEnabled(f_2: Boolean) {

        when (mode) {
            9 -> {
                if (f_2) {
                    // Scheduling is skipped entirely while ClassSafetyGuard blocks TaskRunner.
                    if (!ClassSafetyGuard.isBlocked(TaskRunner::class.java)) {
                        try {
                            // The inner catch swallows ordinary exceptions from scheduling, so
                            // only Throwables that are not Exceptions, such as Errors, reach
                            // ClassSafetyGuard.handleThrowable.
                            try {
                                c_2.d().execute(TaskRunnable(0))
                            } catch (e: Exception) {
                                // Scheduling failures are ignored
                            }
                        } catch (e: Throwable) {
                            ClassSafetyGuard.handleThrowable(TaskRunner::class.java, e)
                        }
                    }
                }
            }
            else -> {
                if (f_2) {
                    // Reports are gathered only when both checks pass; otherwise nothing is read
                    // or sent.
                    if (k.c() && !Utility.isProcessingRestricted()) {
                        val list: ArrayList<ErrorReportData> = ArrayList<ErrorReportData>()
                        val backupDir: File? = WebDav.getReportDir()
                        // A missing report directory gives an empty file array, so the loop adds
                        // nothing and an empty JSON array is still sent.
                        val files: Array<File> = if (backupDir == null) {
                            arrayOf<File>()
                        } else {
                            backupDir.listFiles(ReportFileFilter(1))
                        }
                        for (file2 in files) {
                            val report = ErrorReportData()
                            val name: String = file2.getName()
                            report.name = name
                            val e: JSONObject? = WebDav.readJson(name)
                            if (e != null) {
                                report.timestamp = e.optLong("timestamp", 0L)
                                report.errorMessage = e.optString("error_message", null)
                            }
                            // A report is kept only when both fields are non-null after parsing.
                            // optString with a null fallback leaves errorMessage null when the key
                            // is absent.
                            if (report.errorMessage != null && report.timestamp != null) {
                                list.add(report)
                            }
                        }
                        // Sorting runs before the cap, so the entries sent are the first ones in
                        // ExtrasTimeComparator order.
                        list.sortWith(ExtrasTimeComparator())
                        val jSONArray: JSONArray = JSONArray()
                        var i7: Int = 0
                        // Caps the payload: with 1500 kept reports, entries 0 to 999 go into the
                        // JSON array, while ReportCallback still receives the full list of 1500.
                        while (i7 < list.size && i7 < 1000) {
                            jSONArray.put(list.get(i7))
                            i7++
                        }

                        WebDav.sendReports("error_reports", jSONArray, ReportCallback(list, 1))
                    }
                }
            } // -> else
        } // -> when
    } // -> setReportingEnabled()

    override fun invokeCallback(invocation: Invocation) {
        SharedInstances.a(invocation)
    }

    override fun getConstructor(): Constructor<out Extractor>? {
        return DefaultExtractorsFactory.b()
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Mode 4 builds a MediaItem, and every other mode builds a TrackGroup from the same
        // bundle.
        return when (mode) {
            4 -> MediaItem.a(bundle)
            else -> TrackGroup.a(bundle)
        }
    }

    override fun accept_2(dispatcher: DrmSessionEventListener.EventDispatcher) {
        dispatcher.drmKeysLoaded()
    }

    override fun apply(report: CrashlyticsReport): ByteArray {
        // Serializes the report to JSON text through ReportSender.transform, then encodes that
        // text as UTF-8 bytes.
        val jsonFromReport = ReportSender.transform.reportToJson(report)
        return jsonFromReport.toByteArray(Charset.forName("UTF-8"))
    }

    override fun applyAsDouble(value: Any?): Double {
        return FailableToDoubleFunction.a(value)
    }

    override fun c(animator: ValueAnimator, itemView: View) {
        // animatedValue must be a Float, such as one produced by ValueAnimator.ofFloat; any other
        // type throws ClassCastException.
        itemView.translationY = animator.animatedValue as Float
    }

    companion object {
        @JvmStatic
        fun scaledEntryPlus(realMatrix: Array2DRowRealMatrix, x: Int, xE: Int, s: Double, e0: Double): Double {
            // Example: an entry of 2.0 at (x, xE), s 3.0 and e0 1.0 give 7.0.
            return (realMatrix.getEntry(x, xE)) * s + e0
        }

        @JvmStatic
        fun scaledOffsetClamped(sE: Int, x: Int, z: Int, sE2: Int, n: Int): Int {
            // Multiplication runs before integer division. With sE 3, x 5 and z 4, 15 / 4 = 3,
            // adding sE2 2 gives 5, and n 6 raises the result to 6. A z of 0 throws
            // ArithmeticException.
            return max((sE * x / z) + sE2, n)
        }

        @JvmStatic
        fun parseAttributeOrdinal(attributes: Attributes, i: Int): Int {
            // Returns the ordinal of the value that fromString gives for the local name of
            // attribute i.
            return h_2.g_2.fromString(attributes.getLocalName(i)).ordinal
        }

        @JvmStatic
        fun trimSuffixFrom(l: Int, start: Int, s: String): String = s.substring(start, s.length - l)

        @JvmStatic
        fun prefixWithInt(n: Int, webDavPath: String): String {
            // Example: 3 and "/a" give "3/a".
            return "${n}${webDavPath}"
        }

        @JvmStatic
        fun concatTableInfos(s0: String, oldInfo: TableInfo, s1: String, newInfo: TableInfo): String {
            // Each TableInfo is appended through its toString, between the two separator strings.
            return StringBuilder().append(s0).append(oldInfo).append(s1).append(newInfo).toString()
        }

        @JvmStatic
        fun closeResource(resource: AutoCloseable?) {
            // Any non-null resource matches AutoCloseable first and is closed there. A null
            // resource falls through to the else branch and throws IllegalArgumentException.
            when (resource) {
                is AutoCloseable -> {
                    resource.close()
                }
                // Synchronously wait for (or cancel) executors
                is ExecutorService -> {
                    if (resource === ForkJoinPool.commonPool()) return
                    if (resource.isTerminated()) return
                    resource.shutdown()
                    var interrupted = false
                    while (true) {
                        try  {
                            // wait until no more tasks are running
                            if (resource.awaitTermination(1, TimeUnit.DAYS))
                                break
                        } catch (ex: InterruptedException) {
                            // cancel tasks if possible
                            if (!interrupted) {
                                resource.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
                is TypedArray -> {
                    resource.recycle()
                }
                is MediaMetadataRetriever -> {
                    resource.release()
                }
                is MediaDrm -> {
                    resource.release()
                }
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }

        @JvmStatic
        fun showDialogFragment(reflection: p0_2, key: Class<*>, dialog: DialogFragment, supportFragmentManager: FragmentManager) {
            // The fragment tag is derived from key through reflection, so the same class always
            // yields the same tag.
            dialog.show(supportFragmentManager, reflection.b(key).g())
        }

        @JvmStatic
        fun appendAll(a2034: String, bidiQuery: String, d: String, sb0: StringBuilder) {
            // Appends in place to the caller's builder and returns nothing, so the caller reads
            // the result from sb0.
            sb0.append(a2034).append(bidiQuery).append(d)
        }
    }

}
