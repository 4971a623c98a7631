package app.backup2

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.documentfile.provider.DocumentFile
import androidx.media3.common.Bundleable
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import appcontext.AppContextHolder
import cn.hutool.core.lang.ConsistentHash
import cn.hutool.core.lang.Filter
import cn.hutool.core.lang.hash.Hash32
import cn.hutool.core.net.NetUtil
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import components.ComponentContainer
import components.ComponentRegistry
import fileio.FileLocator
import handlers.ResultHandler
import io.legado.app.help.storage.LegacyDataImport
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.FileResolver
import io.legado.app.utils.GsonUtils
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.UriUtils
import modules.StartupModule
import modules.StartupTask
import org.apache.commons.lang3.function.FailableObjIntConsumer
import platform.DeviceTypeExtractor
import safety.ClassSafetyGuard
import sdkcore.FeatureGate
import sdkcore.SdkUtils
import tasks.FailureListener
import typecache.CacheHolder
import java.io.File
import java.lang.reflect.Type
import java.net.InetAddress

/**
 * Callback target for several unrelated interfaces; most overrides only forward to a static
 * helper, while the backup import and data-spec resolution hold the real logic.
 */
class BackupImporter : Interpolator, Bundleable.Creator<Bundleable>, CacheKeyFactory, FeatureGate.Callback,
    FailureListener, Hash32<Any?>, ActivityResultCallback<HandleFileContract.FileResult?>,
    FailableObjIntConsumer<Any?, Throwable>, ResultHandler.Listener, Filter<InetAddress>, ComponentRegistry,
    ResolvingDataSource.Resolver, DeviceTypeExtractor {

    companion object {
        @JvmStatic
        fun surroundNumber(number: Int, prefix: String, suffix: String): StringBuilder {
            return StringBuilder(prefix).append(number).append(suffix)
        }
    }

    override fun accept(o: Any?, i: Int) {
        FailableObjIntConsumer.a(i, o)
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        return CacheKeyFactory.b(dataSpec)
    }

    override fun onFailure(e: Exception) {
        // failures are ignored
    }

    /**
     * Checks run in a fixed order and the first match wins, so a device reporting several of these
     * features is labelled by the earliest one. Returns an empty string when none match.
     */
    override fun extract(context: Context): String {
        val sdkInt = Build.VERSION.SDK_INT
        if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
            return "tv"
        }
        if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
            return "watch"
        }
        if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            return "auto"
        }
        // The embedded feature constant exists only from API 26, so older releases skip this
        // check.
        if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded"
        }
        return ""
    }

    override fun onCompleted(enable: Boolean) {
        if (enable) {
            // the module is skipped once it has been marked as crashing
            if (!ClassSafetyGuard.isCrashing(StartupModule::class.java)) {
                // Exceptions thrown while starting the task are handed to ClassSafetyGuard for
                // StartupModule.
                try {
                    SdkUtils.runAsync(StartupTask())
                } catch (e: Throwable) {
                    ClassSafetyGuard.handle(StartupModule::class.java, e)
                }
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return Player.PositionInfo.a(bundle)
    }

    override fun getInterpolation(v: Float): Float {
        return Transition.f(v)
    }

    override fun create(container: ComponentContainer): Any? {
        return FirebaseInstallationsRegistrar.a(container)
    }

    override fun hash32(o: Any?): Int {
        return ConsistentHash.a(o)
    }

    override fun onActivityResult(result: HandleFileContract.FileResult?) {
        // A null path means nothing is imported and no message is shown.
        val uri = result!!.path ?: return
        import(uri)
    }

    /**
     * Each file is imported inside its own runCatching, so a failure in one import is reported and
     * the others still run.
     */
    private fun import(uri: Uri) {
        val context = AppContextHolder.get()
        if (UriUtils.isContentScheme(uri)) {
            // If this returns null, nothing is imported and no message appears. Files are handled
            // in listing order, and any name other than the three below is ignored.
            val docFile = DocumentFile.fromTreeUri(context, uri)
            docFile?.listFiles()?.forEach {
                when (it.name) {
                    "myBookShelf.json" -> kotlin.runCatching {
                        val json = UriUtils.readText(context, it.uri)
                        ToastHelper.showToast(context, "成功导入书架${LegacyDataImport.importBookshelf(json)}", 0)
                    }.onFailure {
                        androidx.concurrent.futures.a_2.g(context, 0, "导入书架失败\n", it.localizedMessage)
                    }
                    "myBookReplaceRule.json" -> kotlin.runCatching {
                        val json = UriUtils.readText(context, it.uri)
                        ToastHelper.showToast(context, "成功导入替换规则${LegacyDataImport.importReplaceRules(json)}", 0)
                    }.onFailure {
                        androidx.concurrent.futures.a_2.g(context, 0, "导入替换规则失败\n", it.localizedMessage)
                    }
                    "myBookSource.json" -> kotlin.runCatching {
                        val json = UriUtils.readText(context, it.uri)
                        ToastHelper.showToast(context, "成功导入书源${LegacyDataImport.importBookSources(json)}", 0)
                    }.onFailure {
                        androidx.concurrent.futures.a_2.g(context, 0, "导入源失败\n", it.localizedMessage)
                    }
                }
            }

        } else {
            // Outside the content scheme the URI path is read as a local directory. The import
            // order here is fixed: shelf, then sources, then replace rules.
            uri.path?.let { path ->
                val root = File(path)
                kotlin.runCatching {
                    val json = FileResolver.childFile(root, "myBookShelf.json").readText()
                    ToastHelper.showToast(context, "成功导入书架${LegacyDataImport.importBookshelf(json)}", 0)
                }.onFailure {
                    androidx.concurrent.futures.a_2.g(context, 0, "导入书架失败\n", it.localizedMessage)
                }
                kotlin.runCatching {
                    val json = FileLocator.locate(root, "myBookSource.json").readText()
                    ToastHelper.showToast(context, "成功导入书源${LegacyDataImport.importBookSources(json)}", 0)
                }.onFailure {
                    androidx.concurrent.futures.a_2.g(context, 0, "导入源失败\n", it.localizedMessage)
                }
                kotlin.runCatching {
                    // Only the replace-rule file is checked for existence first. The other two
                    // files go to their failure branch when reading them throws.
                    val bookReplaceRule = FileLocator.locate(root, "myBookReplaceRule.json")
                    if (bookReplaceRule.exists()) {
                        val json = bookReplaceRule.readText()
                        ToastHelper.showToast(context, "成功导入替换规则${LegacyDataImport.importReplaceRules(json)}", 0)
                    } else {
                        ToastHelper.showToast(context, "未找到替换规则", 0)
                    }
                }.onFailure {
                    androidx.concurrent.futures.a_2.g(context, 0, "导入替换规则失败\n", it.localizedMessage)
                }
            }
        }
    }

    /**
     * The separator and everything after it are stripped from the URI before the headers are
     * parsed. If parsing fails, the request still goes out to the clean URI, just without extra
     * headers. Only the first segment after the separator is read.
     */
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        var spec = dataSpec
        val uriString = spec.uri.toString()
        // the uri may carry request headers as JSON after the separator
        if (uriString.contains("\ud83d\udea7")) {
            val parts = spec.uri.toString().split("\ud83d\udea7")
            spec = spec.withUri(Uri.parse(parts[0]))
            try {
                val headers: Map<String, String> =
                    GsonUtils.getGson().fromJson(parts[1], CacheHolder.headerMapType.value as Type)
                spec = spec.withAdditionalHeaders(headers)
            } catch (e: Exception) {
                // malformed headers are ignored
            }
        }
        return spec
    }

    override fun accept(o: InetAddress): Boolean {
        return NetUtil.c(o)
    }
}
