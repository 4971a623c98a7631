/*
 * Shows the source login flow in a translucent window: on creation it passes its launch intent to
 * the view model, with a CallbackDispatcher built on this activity as the success callback.
 */
package io.legado.app.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityTranslucenceBinding
import io.legado.app.ui.association.CallbackDispatcher

class SourceLoginActivity : VMBaseActivity<ActivityTranslucenceBinding, SourceLoginViewModel>() {

    override val binding by lazy { ActivityTranslucenceBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<SourceLoginViewModel>()

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.initData(intent, CallbackDispatcher(this, 13))
    }
}
