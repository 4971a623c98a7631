/*
 * Renumbers every stored rule from 1 to n in the order the DAO's all list returns, removing gaps
 * and negatives left by moves.
 */
package io.legado.app.ui.book.toc.rule

import io.legado.app.data.appDb
import io.legado.app.data.entities.TxtTocRule

fun upOrderRules() {
    val sources = appDb.txtTocRuleDao.all
    sources.forEachIndexed { index, source ->
        source.serialNumber = index + 1
    }
    appDb.txtTocRuleDao.update(*sources.toTypedArray())
}
