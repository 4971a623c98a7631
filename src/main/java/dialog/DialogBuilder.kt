/*
 * Declares the contract for configuring and showing a dialog: title, message, plain, object or
 * multi-choice lists, custom views, dismiss and cancel callbacks, and three buttons plus
 * fixed-label shortcuts. Button listeners are nullable, so a button can be added with no callback.
 */
package dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.View
import androidx.annotation.StringRes

/**
 * The type parameter D bounds the dialog kind an implementation produces, and AlertDialogBuilder
 * binds it to AlertDialog. show returns nothing, so callers that need the dialog object use an
 * implementation method such as AlertDialogBuilder.showDialog.
 */
@SuppressLint("SupportAnnotationUsage")
interface DialogBuilder<D: DialogInterface> {

    // 设置标题：字符串资源
    fun setTitle(@StringRes titleRes: Int)

    // 设置标题：文本
    fun setTitleText(title: String)

    // 设置内容：字符串资源
    fun setMessage(@StringRes messageRes: Int)

    // 设置内容：文本
    fun setMessage(message: CharSequence)

    // 设置列表：文本列表
    fun setItems(
        items: List<CharSequence>,
        listener: (dialog: DialogInterface, which: Int) -> Unit
    )

    // 设置列表：对象列表
    fun setAdapterItems(
        items: List<Any?>,
        listener: (dialog: DialogInterface, item: Any?, which: Int) -> Unit,
    )

    // 设置多选列表
    fun setMultiChoiceItems(
        items: Array<String>,
        checkedItems: BooleanArray,
        listener: (dialog: DialogInterface, which: Int, isChecked: Boolean) -> Unit
    )

    // 自定义视图：视图提供者
    fun setCustomViewProvider(provider: () -> View)

    // 自定义视图：直接传入
    fun setCustomView(view: View)

    // 关闭监听器
    fun setOnDismissListener(listener: (dialog: DialogInterface) -> Unit)

    // 取消监听器
    fun setOnCancelListener(listener: (dialog: DialogInterface) -> Unit)

    // 设置正按钮
    fun setPositiveButton(@StringRes textRes: Int, listener: ((dialog: DialogInterface) -> Unit)?)

    // 设置负按钮
    fun setNegativeButton(@StringRes textRes: Int, listener: ((dialog: DialogInterface) -> Unit)?)

    // 设置第三按钮
    fun setNeutralButton(@StringRes textRes: Int, listener: ((dialog: DialogInterface) -> Unit)?)

    // 设置是按钮
    fun setYesButton(listener: ((dialog: DialogInterface) -> Unit)?)

    // 设置否按钮
    fun setNoButton(listener: ((dialog: DialogInterface) -> Unit)?)

    // 设置确定按钮
    fun setOkButton(listener: ((dialog: DialogInterface) -> Unit)?)

    // 设置取消按钮
    fun setCancelButton()

    // 显示
    fun show()

}
