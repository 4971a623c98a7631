package io.legado.app.ui.main.classify

import io.legado.app.data.entities.ClassifyModel
import io.legado.app.manager.ShowYellowChecker
import app.network.XimalayaClient

internal suspend fun ClassifyTabViewModel.fetch() {
    val list: MutableList<ClassifyModel> = ArrayList()
    val xmlyClassifyModel = XimalayaClient.getChannel()

    // The audiobook tab is added only when the channel call returns a non-empty sub list, and it
    // always comes before the two fixed tabs.
    if (xmlyClassifyModel != null) {
        val listXM = xmlyClassifyModel.subList

        if (!listXM.isNullOrEmpty()) {
            list.add(
                ClassifyModel(
                    title = "听书",
                    isXmly = "5",
                )
            )
        }
    }

    list.add(
        ClassifyModel(
            title = "男生",
            isXmly = "1",
        )
    )
    list.add(
        ClassifyModel(
            title = "女生",
            isXmly = "2",
        )
    )
    ShowYellowChecker.check()
    classifyList.postValue(list)
}
