package io.legado.app.ui.main

/**
 * Category ids of the classify tags, by host and then by tag title.
 */
object ClassifyCache {
    val categoryIds = HashMap<String, HashMap<String, String>>()
}
