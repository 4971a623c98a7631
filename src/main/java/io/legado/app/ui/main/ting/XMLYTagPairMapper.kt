package io.legado.app.ui.main.ting

import eh.a_2
import io.legado.app.data.entities.TingResultModel
import io.legado.app.data.entities.XMLYTag

/**
 * Binds each response to the tag that requested it, for XMLYPairResultMapper.
 */
class XMLYTagPairMapper(private val tag: XMLYTag) : a_2<TingResultModel, Pair<XMLYTag, TingResultModel>> {

    override fun apply(result: TingResultModel): Pair<XMLYTag, TingResultModel> {
        return Pair(tag, result)
    }
}
