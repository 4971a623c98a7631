/*
 * Lets the user pick a folder for importing books and saves the picked uri, as a string, in
 * AppConfig.importBookPath.
 */
package io.legado.app.ui.config

import android.os.Bundle
import android.view.View
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.databinding.FragmentOtherConfigBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.viewbindingdelegate.viewBinding

class OtherConfigFragment : BaseFragment(R.layout.fragment_other_config) {

    private val binding by viewBinding(FragmentOtherConfigBinding::bind)
    /**
     * A cancelled pick gives a null uri, so the saved path stays as it was.
     */
    private val selectBookFolder = registerForActivityResult(HandleFileContract()) { result ->
        result.uri?.let { AppConfig.importBookPath = it.toString() }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvBookFolder.setOnClickListener {
            // The picker is titled with the select_book_folder string before it opens.
            selectBookFolder.launch { p0 ->
                p0.title =
                    getString(R.string.select_book_folder)
                p0.mode = 2
            }
        }
    }
}
