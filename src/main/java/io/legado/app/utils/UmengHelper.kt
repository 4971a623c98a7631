/*
 * Reports page starts and ends and custom events to the Umeng MobclickAgent analytics service.
 * Each page start also sends an exposure event. The nested trackers build attribute maps for
 * exposures, errors and network errors and pass them to sendEvent, which uses the application
 * context read when the object is first initialized.
 */
package io.legado.app.utils

import android.content.Context
import android.os.Build
import com.umeng.analytics.MobclickAgent
import appcontext.AppContextHolder
import io.legado.app.base.BaseFragment

object UmengHelper {

    val logTag = "UMEvent"

    /**
     * Read once, when UmengHelper is first touched, so AppContextHolder.context must already be set by then.
     */
    private val application: Context = AppContextHolder.context

    /**
     * The fragment's simple class name is the page name, so fragment classes sharing a simple name
     * are reported as one page.
     */
    fun startFragmentTracking(fragment: BaseFragment) {
        val fragmentName = fragment.javaClass.simpleName
        MobclickAgent.onPageStart(fragmentName)  // 统计页面
        ExposureTracker.trackExposure(fragmentName)
    }

    fun startPageTracking(pageName: String) {
        MobclickAgent.onPageStart(pageName)
        ExposureTracker.trackExposure(pageName)
    }

    /**
     * Derives the same name as startFragmentTracking so the start and end calls pair up.
     */
    fun endFragmentTracking(fragment: BaseFragment) {
        val fragmentName = fragment.javaClass.simpleName
        MobclickAgent.onPageEnd(fragmentName)
    }

    fun endPageTracking(pageName: String) {
        MobclickAgent.onPageEnd(pageName)
    }

    object ExposureTracker {

        /***
         * 页面来源,
         **/
        fun trackExposure(
            pageSource: String?,
        ) {
            val attr = HashMap<String, Any?>()
            // A null page source leaves the map empty, and then no event is sent.
            pageSource?.let {
                attr["page"] = pageSource
            }

            if (attr.isNotEmpty()) {
                UmengHelper.sendEvent("exposure", attr)
            }
        }
    }

    object ErrorTracker {

        /***
         * 页面来源,
         * event_name error
         **/
        fun trackError(pageSource: String?, msg: String?) {
            val attr = HashMap<String, Any?>()

            attr["page"] = pageSource
            // The message flattens device build fields and every supported ABI into one
            // semicolon-separated string, e.g. "page:Home; msg:timeout;
            // device_info:Build.VERSION.RELEASE:13;…".
            attr["error_msg"] =
                "page:$pageSource; msg:$msg; device_info:" +
                        "Build.VERSION.RELEASE:" + "${Build.VERSION.RELEASE};" +
                        "Build.VERSION.SDK_INT:" + "${Build.VERSION.SDK_INT};" +
                        "Build.MODEL:" + "${Build.MODEL};" +
                        "Build.BRAND:" + "${Build.BRAND};" +
                        "Build.MANUFACTURER:" + "${Build.MANUFACTURER};" +
                        buildString {
                            for (abi in Build.SUPPORTED_32_BIT_ABIS) {
                                append("Build.SUPPORTED_32_BIT_ABIS:" + "$abi;")
                            }
                            for (abi in Build.SUPPORTED_64_BIT_ABIS) {
                                append("Build.SUPPORTED_64_BIT_ABIS:" + "$abi;")
                            }
                        } + "Build.FINGERPRINT:" + "${Build.FINGERPRINT};"


            if (attr.isNotEmpty()) {
                UmengHelper.sendEvent("error", attr)
            }
        }
    }

    object NetErrorTracker {

        /***
         * 请求地址,
         * event_name net_response_error
         **/
        fun trackNetError(url: String?, msg: String?) {
            val attr = HashMap<String, Any?>()

            // Unlike the exposure tracker, this sends the event even when both values are null,
            // because the map still holds both keys.
            attr["url"] = url

            attr["msg"] = msg

            UmengHelper.sendEvent("net_response_error", attr)
        }
    }

    /**
     * 友盟统计事件记录
     * @param eventKey 对应存取的事件Key
     * @param attr     事件属性
     */
    fun sendEvent(eventKey: String, attr: HashMap<String, Any?>) {
        val id = eventKey
        // An empty map falls back to the attribute-less onEvent call.
        if (attr.isNotEmpty()) {
            MobclickAgent.onEventObject(application, id, attr)
        } else {
            MobclickAgent.onEvent(application, id)
        }
    }

    /**
     * 友盟统计事件记录
     *
     * @param eventKey  统计的key
     * @param attrValue 属性值
     */
    @JvmStatic
    fun sendEventWithAttr(eventKey: String, attrKey: String, attrValue: Any?) {
        // Wraps one key and value into a map, so the event always goes through onEventObject.
        val attr = HashMap<String, Any?>()
        attr[attrKey] = attrValue
        sendEvent(eventKey, attr)
    }
}
