/*
 * Holds the classify tab list that ClassifyTabFragment observes to build its pager and tab strip.
 */
package io.legado.app.ui.main.classify

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.legado.app.base.BaseViewModel
import io.legado.app.data.entities.ClassifyModel

class ClassifyTabViewModel(application: Application) : BaseViewModel(application) {
    val classifyList = MutableLiveData<List<ClassifyModel>>()
}
