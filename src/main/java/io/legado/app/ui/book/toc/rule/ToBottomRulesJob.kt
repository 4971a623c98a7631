/*
 * Moves the given rules below all others, numbering them upward from the stored maximum order in
 * array order.
 */
package io.legado.app.ui.book.toc.rule

import io.legado.app.data.appDb
import io.legado.app.data.entities.TxtTocRule

fun toBottomRules(sources: Array<TxtTocRule>) {
    var serialNumber = appDb.txtTocRuleDao.maxOrder + 1
    sources.forEach {
        it.serialNumber = serialNumber++
    }
    appDb.txtTocRuleDao.update(*sources)
}
