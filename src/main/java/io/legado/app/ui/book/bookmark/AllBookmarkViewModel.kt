/*
 * Adds nothing to BaseViewModel; it supplies the view-model type AllBookmarkActivity binds.
 */
package io.legado.app.ui.book.bookmark

import android.app.Application
import io.legado.app.base.BaseViewModel

class AllBookmarkViewModel(application: Application) : BaseViewModel(application)
