/*
 * Moves the given rules above all others by numbering them downward from the stored minimum, so
 * the array's last rule gets the lowest number.
 */
package io.legado.app.ui.book.toc.rule

import io.legado.app.data.appDb
import io.legado.app.data.entities.TxtTocRule

fun toTopRules(rules: Array<TxtTocRule>) {
    var serialNumber = appDb.txtTocRuleDao.minOrder - 1
    rules.forEach {
        it.serialNumber = serialNumber--
    }
    appDb.txtTocRuleDao.update(*rules)
}
