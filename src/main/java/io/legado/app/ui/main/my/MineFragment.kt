/*
 * Drives the profile tab. It reaches its views through BindingFactory, wires each row to an
 * activity, dialog or share action, and refreshes the shown data whenever the fragment resumes.
 * onResume fills today's read time from a date-keyed preference and the total read time from the
 * read-record table off the main thread. It then calls upView, which shows the account name and
 * background and calls updateVipState. The vip_change event calls updateVipState directly, so the
 * VIP text is updated without a full refresh.
 */
package io.legado.app.ui.main.my

import io.legado.app.ui.about.MultiCaseActionLambda
import android.annotation.SuppressLint
import android.os.Bundle
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.helper.AppUtils
import io.legado.app.R
import io.legado.app.base.BaseFragment
import io.legado.app.data.appDb
import io.legado.app.help.config.AppConfig
import io.legado.app.ui.about.ReadRecordActivity
import io.legado.app.ui.book.bookmark.AllBookmarkActivity
import io.legado.app.ui.book.cache.CacheActivity
import io.legado.app.ui.googlelogin.GoogleSignInHelper
import io.legado.app.ui.googlelogin.LoginActivity
import io.legado.app.ui.pay.VipShopActivity
import io.legado.app.ui.pay.order.OrderActivity
import dialog.ShapeAttributes
import io.legado.app.utils.InitManager
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.observeEvent
import io.legado.app.utils.showDialogFragment
import io.legado.app.utils.defaultSharedPreferences
import io.legado.app.utils.visible
import io.legado.app.utils.viewbindingdelegate.viewBinding
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("SetTextI18n")
class MineFragment() : BaseFragment(R.layout.fragment_mine) {

    companion object {

        /**
         * Integer division truncates. For 125000 ms, minutes is 2, so the pair holds "2" with the
         * minutes unit and the leftover 5 seconds are dropped. For 45000 ms, minutes is 0, so
         * seconds 45 is returned with the seconds unit. Zero or negative input also takes the
         * seconds branch.
         */
        fun formatDuration(durationMillis: Long): Pair<String, String> {
            val minutes = durationMillis / (1000 * 60)
            val seconds = (durationMillis % (1000 * 60)) / 1000
            return if (minutes > 0) {
                Pair(minutes.toString(), "分钟")
            } else {
                Pair(seconds.toString(), "秒")
            }
        }
    }

    /**
     * The delegate is given a BindingFactory, so reading binding needs the fragment's view to
     * exist. Touching it before the view is created or after it is destroyed makes requireView
     * throw.
     */
    val binding by viewBinding(BindingFactory())
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch { loadMineData() }
        // Theme mode 2 clears the avatar's selected state; every other mode sets it.
        if (AppConfig.themeMode == 2) {
            binding.avatar.isSelected = false
        } else {
            binding.avatar.isSelected = true
        }
        binding.nameLayout.setOnClickListener {
            val context = requireContext()
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
        }
        binding.vipLayout.setOnClickListener {
            startActivity(Intent(requireContext(), VipShopActivity::class.java))
        }
        binding.setting.setOnClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        binding.booksource.setOnClickListener {
        }
        binding.downloadTask.setOnClickListener {
            startActivity(Intent(requireContext(), CacheActivity::class.java))
        }
        binding.bookmark.setOnClickListener {
            startActivity(Intent(requireContext(), AllBookmarkActivity::class.java))
        }
        binding.readHistory.setOnClickListener {
            startActivity(Intent(requireContext(), ReadRecordActivity::class.java))
        }
        binding.review.setOnClickListener {
            // The store page of the same link that the share row sends.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")))
        }
        // The share row acts only while the fragment is attached to an activity. Otherwise
        // activity is null and the click does nothing.
        binding.mineShare.setOnClickListener {
            val activity = activity
            if (activity != null) {
              ShapeAttributes.shareApp(activity)
            }
        }
        binding.feedBack.setOnClickListener {
            showDialogFragment(FeedbackDialog())
        }
        binding.order.setOnClickListener {
            startActivity(Intent(requireContext(), OrderActivity::class.java))
        }
    }

    override fun observeEvents() {
        observeEvent<String>("mine_gender") {
            MultiCaseActionLambda(this, 18).invoke(it)
        }

        observeEvent<String>("vip_change") {
            updateVipState()
        }
    }

    private suspend fun loadMineData() {

    }

    override fun onPause() {
        super.onPause()
        UmengHelper.endFragmentTracking(this)
    }

    override fun onResume() {
        super.onResume()
        UmengHelper.startFragmentTracking(this)

        val format =
            SimpleDateFormat("yyyy/MM/dd")
        // The key joins the current date, formatted in the default locale and time zone, with a
        // fixed suffix. A value stored under an earlier day is never read here. When today's key
        // is absent, getLong returns 0 and formatDuration(0) shows "0" with the seconds unit.
        val key = format.format(Date()) + "todayReadTime"
        val todayReadTime =
            requireContext().defaultSharedPreferences.getLong(key, 0)
        val formatDuration = formatDuration(todayReadTime)
        binding.todayTime.text = formatDuration.first
        binding.todayTimeUnit.text = formatDuration.second
        lifecycleScope.launch {
            // The DAO read runs on the IO dispatcher, and the text is set after control returns to
            // lifecycleScope's main-thread context. The job is cancelled when the fragment's
            // lifecycle is destroyed.
            val totalDuration = withContext(Dispatchers.IO) {
                appDb.readRecordDao.allTime
            }
            val formatDuration2 = MineFragment.formatDuration(totalDuration)
            binding.totalTime.text = formatDuration2.first
            binding.totalTimeUnit.text = formatDuration2.second
        }
        // booksource is hidden on every resume, whatever visibility the layout gives it.
        binding.booksource.visibility = View.GONE
        upView()
    }

    /** Shows the signed-in account (or the device's reader name), the background and the VIP state. */
    fun upView() {
        // The fallback name uses the device id's hashCode. That number can be negative, so the
        // name may carry a minus sign; it stays the same as long as getDeviceId returns the same
        // string.
        val lastSignedInAccount = GoogleSignInHelper.getLastSignedInAccount()
        if (lastSignedInAccount == null) {
            binding.tvName.text = "书友${AppUtils.getDeviceId().hashCode()}"
            binding.tvDes.visibility = View.GONE
        } else {
            binding.tvDes.visibility = View.VISIBLE
            binding.tvName.text = lastSignedInAccount.displayName
            binding.tvDes.text = "ID:${lastSignedInAccount.id}"
        }
        val isImageDisabled = AppConfig.isImageDisabled
        binding.mineBg.visible(!isImageDisabled)
        updateVipState()
    }


    /**
     * iv_user_vip is shown only when InitManager.vip is false. VIP users see vipEnd in the
     * message; everyone else sees the vip_tip string.
     */
    private fun updateVipState() {
        binding.ivUserVip.visible(!InitManager.vip)
        binding.tvVipMsg.text = if (InitManager.vip) {
            "当前VIP截止日期：${InitManager.vipEnd}"
        } else {
            requireContext().getString(R.string.vip_tip)
        }
    }
}
