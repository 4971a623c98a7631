package io.legado.app.data.entities

//分类数据模型
data class ClassifyModel(
    val cache_ver: String? = null,
    var categoryName: String,
    var channelType: String,
    val category_list: List<TagBlock>? = null
)
