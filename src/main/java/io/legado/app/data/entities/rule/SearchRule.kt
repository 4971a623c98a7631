package io.legado.app.data.entities.rule

/**
 * A source's search rule: the keyword a source check searches for.
 */
data class SearchRule(
    var checkKeyWord: String? = null,
)
