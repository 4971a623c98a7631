/*
 * Declares a view model that adds no state or behaviour of its own to BaseViewModel.
 */
package io.legado.app.ui.main.rss

import android.app.Application
import io.legado.app.base.BaseViewModel

class RssViewModel(application: Application) : BaseViewModel(application)
