/*
 * Builds the channel tab list, adding a 听书 tab (channelType "5") first only when XimalayaClient
 * returns a channel whose subList is non-empty. The 男生 ("1") and 女生 ("2") tabs are always added
 * after it, in that order.
 */
package io.legado.app.ui.main.classify

import io.legado.app.data.entities.ClassifyModel
import io.legado.app.manager.ShowYellowChecker
import app.network.XimalayaClient

internal suspend fun ClassifyTabViewModel.fetch() {
    val list: MutableList<ClassifyModel> = ArrayList()
    val xmlyClassifyModel = XimalayaClient.getChannel()

    if (xmlyClassifyModel != null) {
        val listXM = xmlyClassifyModel.subList

        if (!listXM.isNullOrEmpty()) {
            list.add(
                ClassifyModel(
                    categoryName = "听书",
                    channelType = "5",
                )
            )
        }
    }

    list.add(
        ClassifyModel(
            categoryName = "男生",
            channelType = "1",
        )
    )
    list.add(
        ClassifyModel(
            categoryName = "女生",
            channelType = "2",
        )
    )
    // The switch check runs before the list is posted, so observers see the list only after the
    // check has run.
    ShowYellowChecker.checkYellowSwitch()
    classifyList.postValue(list)
}
