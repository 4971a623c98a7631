/*
 * Supplies the VIP purchase options shown for PayPal: one GoodsItem per tier, priced in the user's
 * currency. A bundled JSON catalogue is decoded once when the object initializes and serves as the
 * fallback. loadProductList fetches the server catalogue through ServerAPI and stores it in
 * cachedProductList, which getProductsForCurrency then prefers over the bundled one. So
 * loadProductList must run before getProductsForCurrency for server prices to show; until it sets
 * a non-null value, the bundled prices are used. Both catalogues share the ProductList shape, with
 * month_vip, season_vip and year_vip lists whose entries are matched by currencyCode.
 */
package io.legado.app.pay.paypal

import io.legado.app.pay.paypal.serialization.ProductList
import io.legado.app.utils.UmengHelper
import kotlinx.serialization.json.Json
import goods.GoodsItem
import productmodel.toPayPalProductModel

/**
 * Kotlin object singleton, so the init block runs once on first access and cachedProductList is
 * state shared by every caller.
 */
object ProductManager {

    /**
     * Set only by the init block; if decoding fails it stays unassigned, and getDefaultProductList
     * then throws UninitializedPropertyAccessException when it reads it.
     */
    private lateinit var defaultProductList: ProductList
    init {
        // Lenient decoder: ignoreUnknownKeys lets the parse skip fields that ProductList does not
        // declare, and explicitNulls = false lets absent nullable fields decode as null.
        val json = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
        }
        try {
            // Bundled catalogue of three tiers, each holding one entry per supported currency code
            // with productId, productName, price, currencyCode and currencyName. For USD the
            // month, season and year prices are 4.9, 9.9 and 29.9.
            val defaultProductListJson = "{\"month_vip\":[{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":9.9,\"currencyCode\":\"AUD\",\"currencyName\":\"澳大利亚元\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":29.9,\"currencyCode\":\"BRL\",\"currencyName\":\"巴西雷亚尔\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":6.9,\"currencyCode\":\"CAD\",\"currencyName\":\"加拿大元\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":29.9,\"currencyCode\":\"CNY\",\"currencyName\":\"人民币\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":129.9,\"currencyCode\":\"CZK\",\"currencyName\":\"捷克克朗\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":4.9,\"currencyCode\":\"DKK\",\"currencyName\":\"丹麦克朗\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":4.9,\"currencyCode\":\"EUR\",\"currencyName\":\"欧元\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":39.9,\"currencyCode\":\"HKD\",\"currencyName\":\"港元\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":2190,\"currencyCode\":\"HUF\",\"currencyName\":\"匈牙利福林\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":16.9,\"currencyCode\":\"ILS\",\"currencyName\":\"以色列新谢克尔\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":820,\"currencyCode\":\"JPY\",\"currencyName\":\"日元\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":100,\"currencyCode\":\"MXN\",\"currencyName\":\"墨西哥比索\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":9.9,\"currencyCode\":\"NZD\",\"currencyName\":\"新西兰元\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":65,\"currencyCode\":\"NOK\",\"currencyName\":\"挪威克朗\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":280,\"currencyCode\":\"PHP\",\"currencyName\":\"菲律宾比索\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":19.9,\"currencyCode\":\"PLN\",\"currencyName\":\"波兰兹罗提\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":4.9,\"currencyCode\":\"GBP\",\"currencyName\":\"英镑\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":6.9,\"currencyCode\":\"SGD\",\"currencyName\":\"新加坡元\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":59,\"currencyCode\":\"SEK\",\"currencyName\":\"瑞典克朗\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":4.9,\"currencyCode\":\"CHF\",\"currencyName\":\"瑞士法郎\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":199,\"currencyCode\":\"THB\",\"currencyName\":\"泰铢\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":19.9,\"currencyCode\":\"MYR\",\"currencyName\":\"马来西亚林吉特\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":150,\"currencyCode\":\"TWD\",\"currencyName\":\"新台币\"},{\"productId\":\"month_vip\",\"productName\":\"VIP月卡\",\"price\":4.9,\"currencyCode\":\"USD\",\"currencyName\":\"美元\"}],\"season_vip\":[{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":16.9,\"currencyCode\":\"AUD\",\"currencyName\":\"澳大利亚元\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":55.9,\"currencyCode\":\"BRL\",\"currencyName\":\"巴西雷亚尔\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":13.9,\"currencyCode\":\"CAD\",\"currencyName\":\"加拿大元\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":49.9,\"currencyCode\":\"CNY\",\"currencyName\":\"人民币\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":259.9,\"currencyCode\":\"CZK\",\"currencyName\":\"捷克克朗\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":79,\"currencyCode\":\"DKK\",\"currencyName\":\"丹麦克朗\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":9.9,\"currencyCode\":\"EUR\",\"currencyName\":\"欧元\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":79.9,\"currencyCode\":\"HKD\",\"currencyName\":\"港元\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":4299,\"currencyCode\":\"HUF\",\"currencyName\":\"匈牙利福林\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":33,\"currencyCode\":\"ILS\",\"currencyName\":\"以色列新谢克尔\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":1620,\"currencyCode\":\"JPY\",\"currencyName\":\"日元\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":215,\"currencyCode\":\"MXN\",\"currencyName\":\"墨西哥比索\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":19.9,\"currencyCode\":\"NZD\",\"currencyName\":\"新西兰元\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":125,\"currencyCode\":\"NOK\",\"currencyName\":\"挪威克朗\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":565,\"currencyCode\":\"PHP\",\"currencyName\":\"菲律宾比索\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":44.9,\"currencyCode\":\"PLN\",\"currencyName\":\"波兰兹罗提\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":9.9,\"currencyCode\":\"GBP\",\"currencyName\":\"英镑\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":13.9,\"currencyCode\":\"SGD\",\"currencyName\":\"新加坡元\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":119,\"currencyCode\":\"SEK\",\"currencyName\":\"瑞典克朗\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":9.9,\"currencyCode\":\"CHF\",\"currencyName\":\"瑞士法郎\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":350,\"currencyCode\":\"THB\",\"currencyName\":\"泰铢\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":45.9,\"currencyCode\":\"MYR\",\"currencyName\":\"马来西亚林吉特\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":300,\"currencyCode\":\"TWD\",\"currencyName\":\"新台币\"},{\"productId\":\"season_vip\",\"productName\":\"VIP季卡\",\"price\":9.9,\"currencyCode\":\"USD\",\"currencyName\":\"美元\"}],\"year_vip\":[{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":49.9,\"currencyCode\":\"AUD\",\"currencyName\":\"澳大利亚元\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":164.9,\"currencyCode\":\"BRL\",\"currencyName\":\"巴西雷亚尔\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":39.9,\"currencyCode\":\"CAD\",\"currencyName\":\"加拿大元\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":99.9,\"currencyCode\":\"CNY\",\"currencyName\":\"人民币\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":749.9,\"currencyCode\":\"CZK\",\"currencyName\":\"捷克克朗\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":239,\"currencyCode\":\"DKK\",\"currencyName\":\"丹麦克朗\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":29.9,\"currencyCode\":\"EUR\",\"currencyName\":\"欧元\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":238,\"currencyCode\":\"HKD\",\"currencyName\":\"港元\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":12999,\"currencyCode\":\"HUF\",\"currencyName\":\"匈牙利福林\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":99.9,\"currencyCode\":\"ILS\",\"currencyName\":\"以色列新谢克尔\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":4860,\"currencyCode\":\"JPY\",\"currencyName\":\"日元\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":649,\"currencyCode\":\"MXN\",\"currencyName\":\"墨西哥比索\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":54.9,\"currencyCode\":\"NZD\",\"currencyName\":\"新西兰元\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":379,\"currencyCode\":\"NOK\",\"currencyName\":\"挪威克朗\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":1500,\"currencyCode\":\"PHP\",\"currencyName\":\"菲律宾比索\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":134.9,\"currencyCode\":\"PLN\",\"currencyName\":\"波兰兹罗提\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":24.9,\"currencyCode\":\"GBP\",\"currencyName\":\"英镑\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":39.9,\"currencyCode\":\"SGD\",\"currencyName\":\"新加坡元\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":359,\"currencyCode\":\"SEK\",\"currencyName\":\"瑞典克朗\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":19.9,\"currencyCode\":\"CHF\",\"currencyName\":\"瑞士法郎\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":1000,\"currencyCode\":\"THB\",\"currencyName\":\"泰铢\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":139.9,\"currencyCode\":\"MYR\",\"currencyName\":\"马来西亚林吉特\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":900,\"currencyCode\":\"TWD\",\"currencyName\":\"新台币\"},{\"productId\":\"year_vip\",\"productName\":\"VIP年卡\",\"price\":29.9,\"currencyCode\":\"USD\",\"currencyName\":\"美元\"}]}"
            defaultProductList = json.decodeFromString<ProductList>(defaultProductListJson)
        } catch (e: Exception) {
            // The exception is only printed, so a malformed bundled catalogue surfaces later, when
            // defaultProductList is first read.
            e.printStackTrace()
        }
    }

    /**
     * Null until loadProductList runs; after that it holds whatever the server returned, including
     * null on failure or a catalogue with empty tiers. It is a public var, so it is also writable
     * from outside the object.
     */
    var cachedProductList: ProductList? = null

    /**
     * Returns the bundled catalogue instance itself, so every caller shares the same object.
     */
    fun getDefaultProductList(): ProductList{
        return defaultProductList
    }

    /**
     * 根据当前币种获取商品列表
     */
    fun getProductsForCurrency(): ArrayList<GoodsItem> {
        // Builds at most three items in month, season, year order, each being the first entry of
        // that tier whose currencyCode equals the resolved code. Example: with code "USD" and no
        // cached catalogue, the result holds the bundled USD entries priced 4.9, 9.9 and 29.9. A
        // null tier is skipped, but a non-null tier with no entry for the code makes first throw
        // NoSuchElementException, so every present tier needs that currency.
        val currencyCode = PayPalCountry.resolveCurrencyCode()
        // A non-null cache takes precedence even when its tiers are empty; the bundled list is
        // consulted only when the cache is null.
        if (cachedProductList != null) {
            val list = ArrayList<GoodsItem>()
            val yearVip = cachedProductList?.year_vip
            // When all three cached tiers are null or empty, the method returns an empty list here
            // rather than the bundled prices; loadProductList falls back in that case, but this
            // method does not.
            if (yearVip.isNullOrEmpty() && cachedProductList?.month_vip.isNullOrEmpty() && cachedProductList?.season_vip.isNullOrEmpty())  return list
            // let runs only for a non-null tier; tiers are appended independently, so a missing
            // tier shortens the list without changing the order of the others.
            cachedProductList?.month_vip?.let {
                // toPayPalProductModel converts the matched serialized product into the GoodsItem
                // type that the list holds.
                list += it.first {  product -> product.currencyCode == currencyCode}.toPayPalProductModel()
            }
            cachedProductList?.season_vip?.let {
                list += it.first {  product -> product.currencyCode == currencyCode}.toPayPalProductModel()
            }
            cachedProductList?.year_vip?.let {
                list += it.first {  product -> product.currencyCode == currencyCode}.toPayPalProductModel()
            }
            return list

        } else {
            // No cached catalogue, so the same per-tier lookup runs against the bundled defaults.
            val list = ArrayList<GoodsItem>()
            // Reading the defaults here throws if the bundled JSON failed to decode during init.
            getDefaultProductList().month_vip?.let {
                list += it.first {  product -> product.currencyCode == currencyCode}.toPayPalProductModel()
            }
            getDefaultProductList().season_vip?.let {
                list += it.first {  product -> product.currencyCode == currencyCode}.toPayPalProductModel()
            }
            getDefaultProductList().year_vip?.let {
                list += it.first {  product -> product.currencyCode == currencyCode}.toPayPalProductModel()
            }
            return list
        }
    }
    /**
     * Fetches the server catalogue, overwriting the cache with the result every time, then returns
     * either that catalogue or the bundled one. It must run in a coroutine because the network
     * call suspends.
     */
    suspend fun loadProductList(): ProductList {
        // Because even a null or empty result is assigned, a later getProductsForCurrency sees
        // that state rather than an earlier successful catalogue.
        cachedProductList = fetchProductList()
        // cachedProductList 为 null 或者 年月季各档位均为 null 或空 list 时使用默认列表
        if(cachedProductList== null || (cachedProductList!!.year_vip.isNullOrEmpty() && cachedProductList!!.month_vip.isNullOrEmpty() && cachedProductList!!.season_vip.isNullOrEmpty() )) {
            // Records an analytics event each time the fallback is taken, so it can be tracked how
            // often the server catalogue is unusable.
            UmengHelper.sendEventWithAttr("PayPal",
                "action", "use ProductManager defaultProductList")
            // The caller gets the bundled catalogue, but cachedProductList keeps the null or empty
            // server value.
            return  getDefaultProductList()
        }
        // 其余情况
        else return cachedProductList!!
    }

    /**
     * Turns the ApiResult from ServerAPI.paypalProductList into a nullable catalogue, so
     * loadProductList only has to check for null.
     */
    private suspend fun fetchProductList() : ProductList? {
        return when(val result = ServerAPI.paypalProductList()) {
            is ApiResult.Success -> {
                "ServerAPI productList 成功：${result.value}"
                // Success carries the decoded catalogue, which is passed through unchanged.
                result.value
            }
            is ApiResult.Failure -> {
                "ServerAPI productList 失败, "+ " msg ：${result.msg} body ：${result.body}"
                // Every failure maps to null, which loadProductList treats the same way as a
                // catalogue whose tiers are all empty.
                null
            }
        }
    }
}
