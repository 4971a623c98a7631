/*
 * Attaches the tag a request was made for to its response, so later steps do not depend on
 * emission order.
 */
package io.legado.app.ui.main.ting

import io.reactivex.rxjava3.functions.Function
import io.legado.app.data.entities.TingResultModel
import io.legado.app.data.entities.XMLYTag

class XMLYTagPairMapper(private val tag: XMLYTag) : Function<TingResultModel, Pair<XMLYTag, TingResultModel>> {

    override fun apply(result: TingResultModel): Pair<XMLYTag, TingResultModel> {
        return Pair(tag, result)
    }
}
