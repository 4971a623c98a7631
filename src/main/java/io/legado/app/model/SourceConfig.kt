package io.legado.app.model

/** What a book-source check covers and how long it may take per source (milliseconds). */
object SourceConfig {

    var timeout = 180000L
    var checkSearch = true
    var checkDiscovery = true
    var checkInfo = true
    var checkCategory = true
    var checkContent = true

    /** One line for the settings list: the timeout and the parts checked. */
    fun summary(): String {
        val parts = ArrayList<String>()
        if (checkSearch) parts.add("搜索")
        if (checkDiscovery) parts.add("发现")
        if (checkInfo) parts.add("详情")
        if (checkCategory) parts.add("目录")
        if (checkContent) parts.add("正文")
        return "超时 ${timeout / 1000} 秒，校验 ${parts.joinToString("、")}"
    }
}
