/*
 * Shows a dialog pinned to the bottom of the screen with a title and two or three single-choice
 * rows, all taken from fragment arguments, and posts the chosen row as a string on LiveEventBus
 * under the caller's event tag before dismissing. onFragmentCreated reads the arguments,
 * preselects a row, keeps the rows mutually exclusive and wires the close button. onStart then
 * restyles the window.
 */
package io.legado.app.ui.main.my

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.utils.viewbindingdelegate.viewBinding

class MineSelectDialog : BaseDialogFragment(R.layout.dialog_mine_common_select, false) {
    private val binding by viewBinding(MineSelectDialogBinder())
    lateinit var titleStr:String
    lateinit var option1Str:String
    lateinit var option2Str:String
    lateinit var option3Str:String
    var selectedIndex = -1
    lateinit var eventTag:String

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundResource(R.drawable.shape_top_r8)

        arguments?.let {
            titleStr = it.getString("title", "")
            option1Str = it.getString("option1", "")
            option2Str = it.getString("option2", "")
            option3Str = it.getString("option3", "")
            selectedIndex = it.getInt("selectedIndex", -1)
            eventTag = it.getString("eventTag", "")
            // The dialog is kept only if eventTag, option1 and option2 are non-empty and
            // selectedIndex is not -1; an empty option3 is allowed and hides the third row.
            if (eventTag.isNotEmpty() && selectedIndex != -1 && option1Str.isNotEmpty() && option2Str.isNotEmpty() && eventTag.isNotEmpty()) {
            }else{
                dismiss()
            }
        }?: run {
            dismiss()
        }

        // Indexes outside 1 to 3 leave every row unselected, so closing at once posts an empty
        // string.
        when (selectedIndex) {
            1 -> binding.l1.isSelected = true
            2 -> binding.l2.isSelected = true
            3 -> binding.l3.isSelected = true
        }

        binding.title.text = titleStr
        binding.option1.text = option1Str
        binding.option2.text = option2Str
        binding.option3.text = option3Str
        binding.l3.isVisible = option3Str.isNotBlank()

        // Selecting a row clears the other two, and tapping the selected row changes nothing, so a
        // choice can be moved but not cleared.
        binding.l1.setOnClickListener {
            if(!binding.l1.isSelected){
                binding.l1.isSelected = true
                binding.l2.isSelected = false
                binding.l3.isSelected = false
            }
        }

        binding.l2.setOnClickListener {
            if(!binding.l2.isSelected){
                binding.l2.isSelected = true
                binding.l1.isSelected = false
                binding.l3.isSelected = false
            }
        }

        binding.l3.setOnClickListener {
            if(!binding.l3.isSelected){
                binding.l3.isSelected = true
                binding.l1.isSelected = false
                binding.l2.isSelected = false
            }
        }

        binding.close.setOnClickListener {
            // For mine_gender, rows 1 to 3 map to "1" to "3"; for mine_language, row 1 maps to
            // "cn" and row 2 to "tw". Any other tag or no selection leaves the empty string, which
            // is still posted.
            var retIndex = ""
            if(binding.l1.isSelected){
                if(eventTag.equals("mine_gender")){
                    retIndex = "1" //男性
                }else if (eventTag.equals("mine_language")){
                    retIndex = "cn" //简中
                }
            }else if(binding.l2.isSelected){
                if(eventTag.equals("mine_gender")){
                    retIndex = "2"
                }else if(eventTag.equals("mine_language")){
                    retIndex = "tw"
                }
            }else if(binding.l3.isSelected){
                if(eventTag.equals("mine_gender")){
                    retIndex = "3"
                }
            }
            LiveEventBus.get<String>(eventTag).post(retIndex)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // A transparent background, zero decor padding, bottom gravity and full width let the
        // rounded-top layout sit flush along the bottom edge of the screen.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            attributes = lp
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
