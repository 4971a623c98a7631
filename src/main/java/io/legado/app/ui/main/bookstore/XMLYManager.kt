/*
 * Maps tab type strings to channel parameters and builds category data for them. getClassifyModel
 * returns a channel tree for a tab. For tab "5" it comes from XimalayaClient.getChannel(); for
 * other tabs it is fetched by a blocking API call and cached per tab in
 * XimalayaClient.channelCache. getChannelTagList flattens that tree's tags and pairs them with the
 * tab's category id. getAudioBookMetadata chooses a category name from the gender preference. It
 * then searches the metadata tree with collectByDisplayName, which flattens the matching branch
 * through flattenMetadata.
 */
package io.legado.app.ui.main.bookstore

import io.legado.app.data.entities.XMLYTag
import io.legado.app.data.entities.CategoryMetadata
import io.legado.app.data.entities.XMLYClassifyModel
import io.legado.app.help.config.AppConfig
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network.XimalayaClient

/**
 * XMLY分类映射管理类
 * 负责TabType到CategoryId的转换以及相关展示名称获取
 */
object XMLYManager {

    /**
     * Each key is a tab type from "5" to "11", and each value is the channel parameter that
     * getCategoryId returns.
     */
    private val tabIdMap = linkedMapOf(
        "5" to "-1:3",
        "6" to "-1:6",
        "7" to "-1:12",
        "8" to "-1:9",
        "9" to "-1:1002",
        "10" to "-1:2",
        "11" to "-1:1061"
    )

    data class MetadataParam(val displayName: String, val id: Int) {
        override fun toString(): String =
            "MetadataParam(metadatas=, displayName=$displayName, id=$id)"
    }

    data class RecoMetadata(val list: ArrayList<MetadataParam>)

    data class RecoChannelTagList(
        val list: ArrayList<XMLYTag>,
        val channelParam: String
    )

    /**
     * 获取TabType的展示名称
     */
    fun getTabDisplayName(tabType: String): String {
        /**
         * Tab "5" and any unknown type fall back to the tab type string itself.
         */
        return when (tabType) {
            "6" -> "儿童Tab"
            "7" -> "相声评书Tab"
            "8" -> "历史Tab"
            "9" -> "人文国学Tab"
            "10" -> "音乐Tab"
            "11" -> "悬疑Tab"
            else -> tabType
        }
    }


    /**
     * 根据TabType获取对应的频道参数
     */
    fun getCategoryId(tabType: String): String {
        // An unknown tab type yields an empty string rather than null.
        return tabIdMap[tabType] ?: ""
    }


    /**
     * Walks the tree depth-first. A value with no nested metadatas becomes an entry, and a value
     * with nested metadatas is expanded recursively. The result holds only leaf values, in tree
     * order.
     */
    fun flattenMetadata(metadata: CategoryMetadata): ArrayList<MetadataParam> {
        val result = ArrayList<MetadataParam>()
        metadata.metadataValues.forEach { value ->
            if (value.metadatas.isNullOrEmpty()) {
                result.add(MetadataParam(value.displayName, value.id))
            } else {
                value.metadatas!!.forEach { subMetadata ->
                    result.addAll(flattenMetadata(subMetadata))
                }
            }
        }
        return result
    }


    /**
     * 递归查找并收集匹配 displayName 的元数据
     * 停止判断：一旦找到匹配的 displayName，立即停止该分支的遍历并返回结果
     *
     * @param metadatas 待搜索的元数据列表
     * @param result 收集结果的缓存列表
     * @param targetDisplayName 目标分类名称（如"小说分类"）
     * @return ArrayList<MetadataParam> 收集到的元数据参数列表
     */
    fun collectByDisplayName(
        metadatas: List<CategoryMetadata>?,
        result: ArrayList<MetadataParam>,
        targetDisplayName: String
    ): ArrayList<MetadataParam> {
        // result is a shared accumulator, so null or empty input returns it unchanged.
        if (metadatas.isNullOrEmpty()) return result

        metadatas.forEach { metadata ->
            if (metadata.displayName == targetDisplayName) {
                result.addAll(flattenMetadata(metadata))
                // A match adds its flattened leaves and returns at once, so later siblings and
                // deeper branches are not searched.
                return result
            }
            metadata.metadataValues?.forEach { value ->
                val subResult = collectByDisplayName(value.metadatas, result, targetDisplayName)
                // The same list is passed down the recursion, so a non-empty list here ends the
                // search early.
                if (subResult.isNotEmpty()) return subResult
            }
        }
        return result
    }


    fun getClassifyModel(tabType: String): XMLYClassifyModel? {
        // Tab "5" skips both the cache and the tree API.
        if (tabType == "5") {
            return XimalayaClient.getChannel()
        }
        // Check cache
        val cached = XimalayaClient.channelCache[tabType]
        if (cached != null) {
            return cached
        }

        // Fetch from API
        val api = XimalayaClient.createApi()

        // These numeric ids match the second part of the values in tabIdMap. An unknown tab sends
        // an empty id.
        val res = api.getChannelTreeMeta(
            when (tabType) {
                "5" -> "3";
                "6" -> "6";// 儿童
                "7" -> "12";// 相声评书
                "8" -> "9";// 历史
                "9" -> "1002";// 人文国学
                "10" -> "2";// 音乐
                "11" -> "1061";// 悬疑
                else -> "";
            }
        )
        return try {
            // Blocks the calling thread until the first emission arrives on the IO scheduler. The
            // first channel in data is used, or null when the list is empty.
            val channel = res.subscribeOn(Schedulers.io()).blockingFirst().data.firstOrNull()
            if (channel != null) {
                // Only a non-null channel is cached, so an empty or failed fetch is retried on the
                // next call.
                XimalayaClient.channelCache[tabType] = channel
            }
            channel
        } catch (e: Exception) {
            // Any exception from the blocking fetch is turned into a null model.
            null
        }
    }


    suspend fun getAudioBookMetadata(): RecoMetadata {
        val root = XimalayaClient.getMetadatas2()
        // Preference 1 searches for "男频" and 2 for "女频"; any other value searches for "小说分类".
        val displayName: String = when (AppConfig.genderPreference) {
            1 -> {
                "男频"
            }
            2 -> {
                "女频"
            }
            else -> {
                "小说分类"
            }
        }
        return RecoMetadata(
            list = collectByDisplayName(
                root,
                ArrayList<MetadataParam>(),
                displayName
            )
        )
    }

    suspend fun getChannelTagList(
        tabType: String
    ): RecoChannelTagList {
        val list = ArrayList<XMLYTag>()
        val model = getClassifyModel(tabType)
        if (model != null) {
            // A null subList counts as empty. The subList of each tag is appended to one flat
            // list.
            val tags = model.subList ?: emptyList()
            tags.forEach { tag ->
                list.addAll(tag.subList)
            }
        }
        // The channel parameter does not depend on whether the model loaded. For example, tab "6"
        // gives "-1:6".
        val channelParam = getCategoryId(tabType)
        return RecoChannelTagList(
            list = list,
            channelParam = channelParam
        )
    }

}
