/*
 * Gives ServersDialog a view model with no state or methods beyond those of BaseViewModel.
 */
package io.legado.app.ui.book.import_.remote

import android.app.Application
import io.legado.app.base.BaseViewModel

class ServersViewModel(application: Application) : BaseViewModel(application)
