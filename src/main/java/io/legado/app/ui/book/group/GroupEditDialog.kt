package io.legado.app.ui.book.group

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.media.LazyProvider
import app.ui.actions.ClickDispatcher
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookGroup
import io.legado.app.databinding.DialogBookGroupEditBinding
import io.legado.app.ui.file.HandleFileContract
import io.legado.app.utils.viewbindingdelegate.viewBinding

class GroupEditDialog() : BaseDialogFragment(R.layout.dialog_book_group_edit, true) {

    constructor(bookGroup: BookGroup? = null) : this() {
        saveItem = bookGroup
        bookGroup?.let { arguments = Bundle().apply { putLong("groupId", it.groupId) } }
    }

    private val binding by viewBinding(DialogBookGroupEditBinding::bind)
    val viewModel by viewModels<GroupViewModel>()
    var saveItem: BookGroup? = null
    private var pickedCover: String? = null
    val launcher = registerForActivityResult(HandleFileContract()) {
        it.uri?.let { uri ->
            pickedCover = uri.toString()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated dialog has lost saveItem; its group is read again by the id in arguments.
        if (saveItem == null) arguments?.let { args -> saveItem = appDb.bookGroupDao.all.find { it.groupId == args.getLong("groupId") } }
        binding.tieGroupName.setText(saveItem?.groupName)
        binding.ivCover.setOnClickListener(ClickDispatcher(this, 4))
        binding.btnDelete.setOnClickListener { LazyProvider(this, 8).invoke() }
        binding.btnOk.setOnClickListener {
            val group = (saveItem ?: BookGroup(groupId = unusedGroupId())).apply {
                groupName = binding.tieGroupName.text.toString()
                pickedCover?.let { cover = it }
            }
            viewModel.execute {
                appDb.bookGroupDao.insert(group)
            }.onSuccess {
                dismissAllowingStateLoss()
            }
        }
    }

    /** A group's id is one bit, the lowest that no group holds, so a book's group can hold several. */
    private fun unusedGroupId() =
        java.lang.Long.lowestOneBit(appDb.bookGroupDao.all.fold(0L) { ids, group -> ids or group.groupId }.inv())
}
