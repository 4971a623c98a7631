/*
 * Drives the settings screen: it inflates its layout by hand into an ActivitySettingBinding, fills
 * the gender, language, version and account rows from stored config, and routes taps either to
 * other activities or to MineSelectDialog. Choices made in the dialog come back through
 * observeEvents on the mine_gender and mine_language tags, which persist the new value and refresh
 * the label. The tag strings and result codes here must therefore match those MineSelectDialog
 * posts. onResume rereads the signed-in Google account each time the screen returns to the
 * foreground.
 */
package io.legado.app.ui.main.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextFieldActionClickListener
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.constant.AppConst
import io.legado.app.databinding.ActivitySettingBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.lib.dialogs.alert
import io.legado.app.ui.book.source.manage.BookSourceActivity
import io.legado.app.ui.book.toc.rule.TxtTocRuleActivity
import io.legado.app.ui.config.ConfigActivity
import io.legado.app.ui.dict.rule.DictRuleActivity
import io.legado.app.ui.file.FileManageActivity
import io.legado.app.ui.main.explore.ExploreActivity
import io.legado.app.ui.replace.ReplaceRuleActivity
import io.legado.app.ui.rss.source.manage.RssSourceActivity
import io.legado.app.ui.rss.subscription.RuleSubActivity
import io.legado.app.ui.googlelogin.GoogleSignInHelper
import io.legado.app.ui.widget.CommonTitleBar
import io.legado.app.ui.widget.text.LanguageTextView
import io.legado.app.utils.getPrefString
import io.legado.app.utils.observeEvent
import io.legado.app.utils.sendToClip
import language.LanguageConfig
import appcontext.AppContextHolder

open class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * The binding is lazy, so inflation and every lookup happen on its first access. Each missing
     * view throws through missingRequiredView, and the root must be a LinearLayout.
     */
    override val binding by lazy {
        val rootView = layoutInflater.inflate(R.layout.activity_setting, null, false)
        val commonTitleBarId = R.id.commonTitleBar
        val commonTitleBar = ViewBindings.findChildViewById<CommonTitleBar>(rootView, commonTitleBarId)
            ?: throw missingRequiredView(rootView, commonTitleBarId)
        val genderId = R.id.gender
        val gender = ViewBindings.findChildViewById<TextView>(rootView, genderId)
            ?: throw missingRequiredView(rootView, genderId)
        val genderLayoutId = R.id.gender_layout
        val genderLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, genderLayoutId)
            ?: throw missingRequiredView(rootView, genderLayoutId)
        val googleLayoutId = R.id.google_layout
        val googleLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, googleLayoutId)
            ?: throw missingRequiredView(rootView, googleLayoutId)
        val googleTVId = R.id.googleTV
        val googleTV = ViewBindings.findChildViewById<LanguageTextView>(rootView, googleTVId)
            ?: throw missingRequiredView(rootView, googleTVId)
        val languageLayoutId = R.id.language_layout
        val languageLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, languageLayoutId)
            ?: throw missingRequiredView(rootView, languageLayoutId)
        val languageTvId = R.id.languageTv
        val languageTv = ViewBindings.findChildViewById<TextView>(rootView, languageTvId)
            ?: throw missingRequiredView(rootView, languageTvId)
        val nightModeLayoutId = R.id.nightModeLayout
        val nightModeLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, nightModeLayoutId)
            ?: throw missingRequiredView(rootView, nightModeLayoutId)
        val nightSwitchId = R.id.night_switch
        val nightSwitch = ViewBindings.findChildViewById<ImageView>(rootView, nightSwitchId)
            ?: throw missingRequiredView(rootView, nightSwitchId)
        val versionLayoutId = R.id.versionLayout
        val versionLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, versionLayoutId)
            ?: throw missingRequiredView(rootView, versionLayoutId)
        val versionTVId = R.id.versionTV
        val versionTV = ViewBindings.findChildViewById<TextView>(rootView, versionTVId)
            ?: throw missingRequiredView(rootView, versionTVId)
        ActivitySettingBinding(
            rootView as LinearLayout, commonTitleBar, gender, genderLayout, googleLayout, googleTV,
            languageLayout, languageTv, nightModeLayout, nightSwitch, versionLayout, versionTV
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.languageTv.setText(
            resources.getString(
                if(LanguageConfig.isTraditionalChinese()){
                    R.string.traditional_chinese
                }else{
                    R.string.simplified_chinese
                }
            )
        )
        // Values 1 and 2 pick their own labels; 3 and any other value, such as an unset
        // preference, show the third label.
        when (AppConfig.genderPreference) {
            1->{
                binding.gender.setText("男生小说")
            }
            2->{
                binding.gender.setText("女生小说")
            }
            else->{
                binding.gender.setText("都喜欢")
            }
        }
        binding.versionTV.text = AppConst.appInfo.versionName
        // A long press copies the app's sourceInfo and the stored mine_device_id, separated by a
        // newline, to the clipboard. Returning true consumes the event, so no regular click
        // follows.
        binding.versionTV.setOnLongClickListener {
            sendToClip(AppConst.appInfo.sourceInfo + "\n" + AppContextHolder.context.getPrefString("mine_device_id"))
            true
        }
        // The switch only mirrors the stored night theme here.
        binding.nightSwitch.isSelected = AppConfig.isNightTheme
        binding.nightSwitch.setOnClickListener(TextFieldActionClickListener(this, 14))

        if(AppConfig.isNightTheme){
        }

        binding.commonTitleBar.getLeftIcon().setOnClickListener { onBackPressed() }
        binding.genderLayout.setOnClickListener {
            val dialog = MineSelectDialog()
            val bundle = Bundle()
            bundle.putString("title","选择性别设置")
            bundle.putString("eventTag","mine_gender")
            // Passes the raw preference as the dialog's preselected row. A value of -1 makes the
            // dialog dismiss itself, and anything outside 1 to 3 leaves no row selected.
            bundle.putInt("selectedIndex",AppConfig.genderPreference)
            bundle.putString("option1","男生小说")
            bundle.putString("option2","女生小说")
            bundle.putString("option3","都喜欢")
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "__DOGE__")
        }
        binding.languageLayout.setOnClickListener {
            val dialog = MineSelectDialog()
            val bundle = Bundle()
            bundle.putString("title","选择语言设置")
            bundle.putString("eventTag","mine_language")
            // Only two options are passed, so the dialog hides its third row. Index 2 marks
            // Traditional Chinese as current and 1 marks Simplified.
            bundle.putInt("selectedIndex", if(LanguageConfig.isTraditionalChinese()) 2 else 1)
            bundle.putString("option1","简体中文")
            bundle.putString("option2","繁体中文")
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "__DOGE__")
        }

        // Tapping this row copies only the stored mine_device_id to the clipboard.
        binding.nightModeLayout.setOnClickListener{
            sendToClip(AppContextHolder.context.getPrefString("mine_device_id"))
        }

        binding.googleLayout.setOnClickListener {
            val account = GoogleSignInHelper.getLastSignedInAccount()
            // With a signed-in account, a confirmation shows its display name. Confirming stores 2
            // in AppConst.ts_logout and reinitialises GoogleSignInHelper with this activity, while
            // cancel does nothing. Without an account, the tap finishes this activity.
            if(account != null){
                this.alert("移除绑定账号") {
                    message = "确认当前绑定的账号:${account.displayName}"
                    positiveButton(io.legado.app.R.string.sure) {
                        AppConst.ts_logout=2
                        GoogleSignInHelper.initialize(this@SettingActivity)
                    }
                    negativeButton(io.legado.app.R.string.cancel) { }
                }
            }else{
                finish()
            }
        }
        // Each pair binds a layout id to a prebuilt Intent that is reused on every click. The ids
        // are looked up on the root view rather than through the binding, so each one must exist
        // in activity_setting, or setOnClickListener fails on null.
        listOf(
            R.id.book_source_layout to Intent(this, BookSourceActivity::class.java),
            R.id.rss_source_layout to Intent(this, RssSourceActivity::class.java),
            R.id.replace_rule_layout to Intent(this, ReplaceRuleActivity::class.java),
            R.id.dict_rule_layout to Intent(this, DictRuleActivity::class.java),
            R.id.txt_toc_rule_layout to Intent(this, TxtTocRuleActivity::class.java),
            R.id.rule_sub_layout to Intent(this, RuleSubActivity::class.java),
            R.id.explore_layout to Intent(this, ExploreActivity::class.java),
            R.id.theme_layout to Intent(this, ConfigActivity::class.java).putExtra("configTag", "themeConfig"),
            R.id.backup_layout to Intent(this, ConfigActivity::class.java).putExtra("configTag", "backupConfig"),
            R.id.other_config_layout to Intent(this, ConfigActivity::class.java).putExtra("configTag", "otherConfig"),
            R.id.file_manage_layout to Intent(this, FileManageActivity::class.java),
        ).forEach { (id, intent) -> binding.root.findViewById<View>(id).setOnClickListener { startActivity(intent) } }
    }

    override fun observeEvents() {
        super.observeEvents()
        // Results arrive as the strings MineSelectDialog posts: "1" to "3" update both
        // AppConfig.genderPreference and the label, while an empty string or "paihangbang" change
        // nothing. For example, closing the gender dialog with the second row selected posts "2",
        // which stores 2 and shows the second label.
        observeEvent<String>("mine_gender") {result:String ->
            when (result) {
                "paihangbang" -> {
                }
                "1" -> {
                    AppConfig.genderPreference = 1
                    binding.gender.setText("男生小说")
                }
                "2" -> {
                    AppConfig.genderPreference = 2
                    binding.gender.setText("女生小说")
                }
                "3"->{
                    AppConfig.genderPreference = 3
                    binding.gender.setText("都喜欢")
                }
            }
        }
        // "cn" and "tw" switch LanguageConfig between Simplified and Traditional Chinese and
        // update the row's text. The empty string posted when no language row is chosen matches
        // neither branch and is ignored.
        observeEvent<String>("mine_language") {result:String ->
            when (result) {
                "cn" -> {
                    LanguageConfig.setTraditionalChinese(false)
                    binding.languageTv.setText(R.string.simplified_chinese)
                }
                "tw" -> {
                    LanguageConfig.setTraditionalChinese(true)
                    binding.languageTv.setText(R.string.traditional_chinese)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val account = GoogleSignInHelper.getLastSignedInAccount()
        // Refreshed on every resume, so the label follows any account change made while the screen
        // was in the background. With no account, the text is cleared.
        binding.googleTV.text =  if(account != null){account.displayName} else {""}
    }
}

/**
 * 缺少布局中必需的控件时的异常
 */
private fun missingRequiredView(rootView: View, id: Int): NullPointerException {
    // Builds the exception used by the binding lookups above, naming the missing view's resource
    // rather than its numeric id.
    val resourceName = rootView.resources.getResourceName(id)
    return NullPointerException("Missing required view with ID: $resourceName")
}
