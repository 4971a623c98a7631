/*
 * Picks the currency code for PayPal payments from several country signals. loadApiDb and
 * loadIpInfo fetch server-side geolocation into the shared nullable fields apiDb and ipInfo, and
 * each falls back to the other on failure or an empty country. They need to have run before
 * resolveCurrencyCode for the IP signal to exist. resolveCurrencyCode logs every signal, takes a
 * country from the configured source or a fixed priority chain, and maps it to its currency. It
 * returns USD when that currency is missing from the month_vip products.
 */
package io.legado.app.pay.paypal

import android.annotation.SuppressLint
import android.content.Context

import io.legado.app.pay.paypal.serialization.ApiDb
import io.legado.app.pay.paypal.serialization.IpInfo
import io.legado.app.utils.UmengHelper
import io.legado.app.manager.InitConfigManager
import io.legado.app.ui.pay.BillingSource

import java.util.Currency
import java.util.Locale

/** PayPal 默认货币推测：多源优先级链，最终兜底 USD。 */
@SuppressLint("StaticFieldLeak")
object PayPalCountry {

    /**
     * Must be assigned before the SIM and network lookups run; if it is not, their try blocks
     * catch the exception and they return null.
     */
    lateinit var context: Context

    private var ipInfo: IpInfo? = null
    private var apiDb: ApiDb? = null
    private var ipInfoRequested: Boolean = false

    /**
     * When set, resolveCurrencyCode returns it without re-resolving; nothing in this object
     * assigns it.
     */
    var cachedCurrency: String? = null

    internal suspend fun loadApiDb() {
        when (val result = ServerAPI.apiDb()) {
            is ApiResult.Success -> {
                apiDb = result.value
                // A successful response with an empty country code is treated like a failure and
                // falls back to ipInfo.
                if (apiDb?.countryCode.isNullOrEmpty()) {
                    loadIpInfo()
                }
            }
            is ApiResult.Failure -> {
                UmengHelper.sendEventWithAttr("PayPal", "apiDbError", result.msg.toString())
                loadIpInfo()
            }
        }
    }

    internal suspend fun loadIpInfo() {
        // Set here and never cleared, so ipInfo is requested at most once and a failing apiDb
        // and ipInfo don't call each other forever.
        if (ipInfoRequested) return
        ipInfoRequested = true
        when (val result = ServerAPI.ipInfo()) {
            is ApiResult.Success<IpInfo> -> {
                ipInfo = result.value
                if (ipInfo?.country.isNullOrEmpty()) {
                    loadApiDb()
                }
            }
            is ApiResult.Failure -> {
                UmengHelper.sendEventWithAttr("PayPal", "ipInfoError", result.msg.toString())
                loadApiDb()
            }
        }
    }

    /** 多源信号按优先级采集并打点，InitConfig 指定的来源优先，不在商品货币列表中时用 USD。 */
    fun resolveCurrencyCode(): String {
        cachedCurrency?.let { return it }
        val ip = getIpCountry()
        val google = getGoogleCountry()
        val local = getLocaleCountry()
        val sim = getSimCountry()
        val network = getNetworkCountry()
        val info = "ip:$ip, google:$google, sim:$sim, network:$network, locale:$local"
        UmengHelper.sendEventWithAttr("PayPal", "CurrencyCode", info)

        val currencySource = InitConfigManager.initConfig?.currencyCodeSource
        // The configured source wins only if it yields a country. "locale" always does, because
        // getLocaleCountry falls back to "US". An unknown or empty source gives null and uses the
        // chain below.
        var countryForCurrency: String? = when {
            currencySource.isNullOrEmpty() -> null
            currencySource == "ip" -> getIpCountry()?.takeIf { it.isNotEmpty() }
            currencySource == "google" -> getGoogleCountry()?.takeIf { it.isNotEmpty() }
            currencySource == "locale" -> getLocaleCountry()
            else -> null
        }
        // The elvis chain stops at the first non-null value. Since getLocaleCountry never returns
        // null, countryForCurrency is non-null after this line.
        countryForCurrency = countryForCurrency ?: try {
            (getIpCountry() ?: getGoogleCountry() ?: getSimCountry() ?: getNetworkCountry() ?: getLocaleCountry())
        } catch (e: Exception) {
            getLocaleCountry()
        }
        var currency = ""
        try {
            // For example, "DE" becomes Locale("", "DE") and gives EUR. A country with no currency
            // throws, and the default locale's currency is tried. If that also fails, currency
            // stays empty and goes through the list check below.
            currency = Currency.getInstance(Locale("", countryForCurrency)).currencyCode
        } catch (_: Exception) {
            try {
                currency = Currency.getInstance(Locale.getDefault()).currencyCode
            } catch (_: Exception) {
            }
        }
        val currencyCodeList = mutableListOf<String?>()
        // Uses the cached products when their month_vip list is non-empty, and otherwise the
        // default product list.
        if (ProductManager.cachedProductList?.month_vip.isNullOrEmpty()) {
            ProductManager.getDefaultProductList().month_vip!!.forEach { currencyCodeList.add(it.currencyCode) }
        } else {
            ProductManager.cachedProductList!!.month_vip!!.forEach { currencyCodeList.add(it.currencyCode) }
        }
        // For example, if EUR was resolved but no month_vip product has EUR, the result becomes
        // USD.
        if (!currencyCodeList.contains(currency)) {
            currency = "USD"
        }
        return currency
    }

    private fun getGoogleCountry(): String? {
        return BillingSource.lastError?.uppercase(Locale.ROOT)
    }

    private fun getIpCountry(): String? {
        // The apiDb country code takes precedence over ipInfo and is returned without uppercasing.
        apiDb?.countryCode?.let { return it }
        return ipInfo?.country?.uppercase(Locale.US)
    }

    private fun getLocaleCountry(): String {
        val country = Locale.getDefault().country
        // A device locale with no country maps to "US", so this method never returns empty.
        return if (country.isEmpty()) "US" else country
    }

    @Suppress("DEPRECATION")
    private fun getNetworkCountry(): String? {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager
            tm.networkCountryIso?.uppercase(Locale.US)
        } catch (e: Exception) { null }
    }

    @Suppress("DEPRECATION")
    private fun getSimCountry(): String? {
        return try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager
            tm.simCountryIso?.uppercase(Locale.US)
        } catch (e: Exception) { null }
    }
}
