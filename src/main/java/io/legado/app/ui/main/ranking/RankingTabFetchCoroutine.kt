/*
 * Posts a fixed list of two gender tabs, with values "1" and "2", to the tab view model.
 */
package io.legado.app.ui.main.ranking

class RankingTabFetchCoroutine(private val model: RankingTabViewModel) {
    fun run() {
        val list = arrayListOf<GenderItem>(GenderItem("男生","1"),GenderItem("女生","2"))
        model.tabs.postValue(list)
    }
}
