package mapper

import io.legado.app.data.entities.XmlySimilarModel
import io.legado.app.exception.NoStackTraceException
import io.reactivex.rxjava3.functions.Function

/** Passes on a similar-albums answer the server marks as done (ret 0); any other answer fails with its msg. */
class SimilarAlbumsMapper : Function<XmlySimilarModel, XmlySimilarModel> {
    override fun apply(model: XmlySimilarModel): XmlySimilarModel {
        if (model.ret != 0) throw NoStackTraceException(model.msg ?: "ret ${model.ret}")
        return model
    }

    companion object {
        @JvmField
        val INSTANCE = SimilarAlbumsMapper()
    }
}
