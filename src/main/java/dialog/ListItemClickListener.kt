/*
 * One click handler that does one of two jobs, chosen by kind. Kind 0 passes the clicked list item
 * to a caller's lambda. Any other kind copies built-up text to the clipboard and shows it in a
 * toast. The public constructors fix kind and decide what target and data hold.
 */
package dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import io.legado.app.databinding.ItemOrderNewBinding

class ListItemClickListener private constructor(
    val kind: Int,
    val target: Any,
    val data: Any,
) : DialogInterface.OnClickListener {

    constructor(block: (dialog: DialogInterface, item: Any?, which: Int) -> Unit, items: List<Any?>) :
            this(0, block, items)

    constructor(
        context: Context,
        binding: ItemOrderNewBinding,
        copyBuilder: StringBuilder
    ) : this(1, copyBuilder, context)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val t = target
        val data = data
        // For kind 0, target is the lambda and data is the item list. Otherwise target is the
        // StringBuilder and data is the Context.
        when (kind) {
            0 -> {
                data as List<Any?>
                val block = t as (dialog: DialogInterface, item: Any?, which: Int) -> Unit
                // which is the clicked row, so row 1 gives data[1]. The indexes line up because
                // AlertDialogBuilder builds the rows from this same list.
                val item = data[which]
                block(dialog!!, item, which)
            }
            else -> {
                val copyBuilder = t as java.lang.StringBuilder
                val ctx = data as Context
                val copiedText = copyBuilder.toString()
                val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("copied_text",copiedText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(ctx, copiedText, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
