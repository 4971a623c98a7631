package observer

import io.legado.app.data.entities.XmlySimilarModel
import io.legado.app.ui.book.info.audio.AudioBookInfoViewModel
import io.legado.app.utils.AppLog
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Hands the anchor's other albums and the recommended albums of a similar-albums answer to the audio detail's lists. */
class ObserveAlbumsObserver(private val viewModel: AudioBookInfoViewModel) : Observer<XmlySimilarModel> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(model: XmlySimilarModel) {
        val bookSource = viewModel.bookSource ?: return
        viewModel.searchBooksLiveData.postValue(model.getAuthorOtherBook(bookSource))
        viewModel.changeSourceBooksLiveData.postValue(model.getRecoBook(bookSource))
    }

    override fun onError(e: Throwable) {
        AppLog.logInfo("getSimilarAlbums", e.stackTraceToString())
    }

    override fun onComplete() {}
}
