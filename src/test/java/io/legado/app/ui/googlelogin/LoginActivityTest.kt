/*
 * Covers the login page under Robolectric with one ReplacementServer for the whole class, started
 * in @BeforeClass and stopped in @AfterClass. The first test opens LoginActivity from the mine tab
 * of MainActivity and answers the sign-in request with a GoogleSignInAccount. It checks the
 * session on the server and the name shown on the tab, then logs out and checks the default name.
 * The second test taps the privacy link and checks the WebViewActivity intent.
 */
package io.legado.app.ui.googlelogin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.helper.AppUtils
import app.network.ApiService
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import io.legado.app.R
import io.legado.app.ReplacementServer
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.main.my.MineFragment
import io.legado.app.ui.webview.WebViewActivity
import io.legado.app.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { ReplacementServer.start() }
        @AfterClass @JvmStatic fun stopServer() = ReplacementServer.stop()
    }

    @Test
    fun signingInFromTheMineTabShowsTheAccountThereUntilLogout() {
        AppUtils.secondaryId = "device-login-1"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Page 4 of the view pager hosts MineFragment; the looper is idled so the fragment and its
        // view exist before being looked up.
        main.get().binding.viewPager.setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView()
        val name = mine.findViewById<TextView>(R.id.tv_name)
        // Tapping the name row starts the login page from MainActivity, and that started intent is
        // replayed to build it.
        fun openLogin(): LoginActivity {
            mine.findViewById<View>(R.id.name_layout).performClick()
            return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        }

        val activity = openLogin()
        activity.binding.tvGLogin.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The sign-in button starts its request with code 2200, and the answer below is delivered
        // against that request.
        assertEquals(2200, request.requestCode)
        val account = GoogleSignInAccount("g-login-1", "token-1", "new@example.com", "新读者", "读者", "新", null)
        // The account is passed in the googleSignInAccount extra, the key the result is read from.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        waitFor(5_000) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The session the login left lets the account's VIP state be read.
        assertEquals(0, runBlocking { ApiService.Factory.create2().getVipInfo().code })
        // Pausing and resuming MainActivity makes the mine tab show the signed-in display name.
        main.pause().resume()
        assertEquals("新读者", name.text.toString())

        // the login page now offers logout, which signs out of both
        val again = openLogin()
        assertFalse(again.binding.tvGLogin.isVisible)
        assertEquals("退出登录", again.binding.tvGLogout.text.toString())
        again.binding.tvGLogout.performClick()
        waitFor(5_000) { again.isFinishing }
        assertTrue(again.isFinishing)
        main.pause().resume()
        // After logout the tab falls back to 书友 followed by the hash code of the device id.
        assertEquals("书友${AppUtils.getDeviceId().hashCode()}", name.text.toString())
    }

    @Test
    fun privacyLinkOpensThePolicyPage() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val text = activity.binding.tvPrivacy.text as Spanned
        // The privacy text holds exactly one clickable span; calling its onClick directly stands
        // in for a tap on it.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(activity.binding.tvPrivacy)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("隐私政策", intent.getStringExtra("title"))
        // Only the https scheme of the policy URL is checked.
        assertTrue(intent.getStringExtra("url")!!.startsWith("https://"))
    }
}
