/*
 * View model of the shelf manager; callers set and read its job field directly.
 */
package io.legado.app.ui.book.manage

import android.app.Application
import io.legado.app.base.BaseViewModel
import io.legado.app.help.coroutine.Coroutine

class BookshelfManageViewModel(application: Application) : BaseViewModel(application) {

    @JvmField
    var job: Coroutine<Unit>? = null

}
