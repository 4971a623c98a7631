/*
 * Hosts local book import as two tabs, page 0 showing SmartRecognitionFragment and page 1
 * PhoneDocFragment, backed by the ImportLocalViewModel held here, which PhoneDocFragment reaches
 * through activityViewModels. initView wires the ViewPager to the TabLayout and then requests the
 * storage permission group. Granting does nothing further. A denial opens a dialog that can send
 * the user to this app's system details page through settingsLauncher, whose result is ignored.
 */
package io.legado.app.ui.book.import_.local

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import io.legado.app.R
import io.legado.app.base.VMBaseActivity
import io.legado.app.databinding.ActivityImportLocalBookBinding
import permission.Permissions
import permission.PermissionsCompat
import theme.ThemeColorHelper

class ImportLocalActivity : VMBaseActivity<ActivityImportLocalBookBinding, ImportLocalViewModel>() {

    companion object {

        const val DEFAULT_TAB = 0

    }

    /**
     * Scoped to the activity, so fragments using activityViewModels get this same instance.
     */
    override val viewModel by viewModels<ImportLocalViewModel>()

    override val binding by lazy {
        ActivityImportLocalBookBinding.inflate(layoutInflater)
    }


    private val storageDir = Environment.getExternalStorageDirectory()


    /**
     * Registered as a field because result launchers must be registered before the activity is
     * started; the empty callback means coming back from settings triggers no new permission
     * check.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }


    private lateinit var tabLayout: TabLayout

    override fun initView(savedInstanceState: Bundle?) {
        tabLayout = binding.tabLayout
        binding.titleBar.toolbar.title = getString(R.string.import_local_book)
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.setSelectedTabIndicatorColor(ThemeColorHelper.getPrimaryColor(this))
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches
        // the resumed state.
        binding.viewPager.adapter = PagerAdapter(supportFragmentManager, 1)
        // Tab titles come from PagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(binding.viewPager)

        //申请存储权限
        val builder = PermissionsCompat.Builder(this)
        builder.addPermissions(*Permissions.Group.STORAGE)
        builder.rationale(R.string.tip_perm_request_storage)
        builder.onGranted { }
        // Only a denial leads to the settings dialog.
        builder.onDenied { showPermissionDialog() }
        builder.request()
    }

    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle("权限申请")
            .setMessage("在设置-应用-免费小说阅读器-权限中开启存储权限，以正常使用相关功能")
            .setPositiveButton(R.string.dialog_setting) { _, _ ->
                // 跳转系统应用详情页
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package scheme with this app's own package name targets its details
                    // page.
                    data = Uri.fromParts("package", packageName, null)
                }
                settingsLauncher.launch(intent)
            }
            .setNegativeButton(R.string.dialog_cancel, ImportLocalFinishClickListener(this))
            .setOnCancelListener(ImportLocalFinishCancelListener(this))
            .show()
    }

    inner class PagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

        override fun getCount(): Int {
            return 2
        }

        /**
         * Any position other than 1, including 0, yields the smart recognition page; getPageTitle
         * uses the same split.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                1 -> PhoneDocFragment()
                else -> SmartRecognitionFragment()
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                1 -> "手机目录"
                else -> "智能识别"
            }
        }

    }
}
