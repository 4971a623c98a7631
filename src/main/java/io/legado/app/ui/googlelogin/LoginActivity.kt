/*
 * Runs the Google login screen. The login button starts the Google sign-in activity, and
 * onActivityResult turns the returned Intent into either an account or an ApiException. An account
 * is sent to the server through HandleSignInRequest inside a coroutine, and SignInResultHandler
 * then closes the screen or reports the failure. Failures at either step hide lottieView. initView
 * chooses the login or logout button from the cached account, and logout clears both the Google
 * session and the server session.
 */
package io.legado.app.ui.googlelogin

import android.accounts.Account
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.network.ApiService
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.databinding.ActivityLoginBinding
import io.legado.app.help.coroutine.Coroutine
import io.legado.app.utils.InitManager
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.LogUtils
import analytics.EventLogger

/**
 * 登录页面：按钮式 Google 登录。
 *
 * - 未登录：展示 Google 登录按钮。
 * - 授权后：
 *   1) 从登录结果中获取 GoogleSignInAccount；
 *   2) 调用 v2/api/user/google/registerOrLogin 完成登录。
 * - 已登录：展示“退出登录”按钮。
 */

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Public so that SignInResultHandler can hide lottieView when the server rejects the login.
     */
    public override val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }

    /** Result handler for Google Sign-In. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2200 must match the request code passed to startActivityForResult in the login button's
        // listener, or the result is ignored.
        if (requestCode == 2200) {
            // Rebuilds the sign-in result from the Intent extras. With no Intent, or with no
            // account extra, the result fails: it uses the status extra if present, and otherwise
            // Status.RESULT_INTERNAL_ERROR. Any account present counts as success.
            val result =
                if (data == null) {
                    GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
                } else {
                    val status: Status? = data.getParcelableExtra("googleSignInStatus")
                    val account: GoogleSignInAccount? =
                        data.getParcelableExtra("googleSignInAccount")
                    if (account == null) {
                        GoogleSignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
                    } else {
                        GoogleSignInResult(account, Status.RESULT_SUCCESS)
                    }
                }

            val status = result.status
            val acct = result.signInAccount

            // Turning a failed status into a failed Task makes getResult below throw an
            // ApiException carrying that status code, so every failure lands in the catch block.
            val task: Task<GoogleSignInAccount> =
                if (status.isSuccess && acct != null) {
                    Tasks.forResult(acct)
                } else {
                    Tasks.forException(ApiExceptionUtil.fromStatus(status))
                }

            try {
                val account = task.getResult(ApiException::class.java)
                val id = account.id
                // Missing profile fields become empty strings, because HandleSignInRequest takes
                // only non-null values for them.
                val tokenId = account.idToken ?: ""
                val email = account.email ?: ""
                val androidAccount = account.email?.let { email ->
                    Account(email, "com.google")
                }
                val displayName = account.displayName ?: ""
                val givenName = account.givenName ?: ""
                val familyName = account.familyName ?: ""
                val photoUrl = account.photoUrl?.toString() ?: ""
                val obfuscatedIdentifier: String = ""
                val lastSignInTimestamp = System.currentTimeMillis()

                // The network call runs off the main thread. Its ApiResult, whatever its code,
                // goes to SignInResultHandler, and only a thrown error reaches onError.
                Coroutine.async {
                    HandleSignInRequest(
                        id,
                        tokenId,
                        email,
                        displayName,
                        givenName,
                        familyName,
                        photoUrl,
                        obfuscatedIdentifier
                    ).invoke()
                }.onSuccess { apiResult ->
                    SignInResultHandler(this@LoginActivity).handle(apiResult)
                }.onError {
                    with(ToastHelper) { showToast("signIn failed: ${it.localizedMessage}", 1) }
                    LogUtils.log("login", "signIn failed: ${it.localizedMessage}")
                    binding.lottieView.isVisible = false
                }

            } catch (e: ApiException) {
                // A cancelled sign-in shows no toast, but it is still logged and sent as an
                // analytics event.
                if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    with(ToastHelper) { showToast("signIn failed: code=${e.statusCode}, msg=${e.statusMessage}", 1) }
                }
                EventLogger.logEvent(
                    "signIn failed", 
                    e.statusCode.toString(), 
                    e.statusMessage.toString()
                )
                LogUtils.log(
                    "login",
                    "signIn failed: code=${e.statusCode}, msg=${e.statusMessage}",
                )
                binding.lottieView.isVisible = false
            }
        }
    }

    /**
     * Sets the welcome and agreement text, then wires the login, back and logout controls.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.tvDes.text = getString(R.string.user_login_welcome_to_app, getString(R.string.app_name))
        val legalMarkdown: String = getString(R.string.login_agreement)
        // The last four characters of the agreement text form the privacy policy link
        val startIndex = legalMarkdown.length - 4
        val endIndex = legalMarkdown.length
        val spannable =  android.text.SpannableStringBuilder(legalMarkdown).apply {
            // Add underline
            setSpan(
                android.text.style.UnderlineSpan(),
                startIndex,
                endIndex,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Add clickable span for the privacy policy text

            setSpan(
                PrivacyLinkSpan(this@LoginActivity),
                startIndex,
                endIndex,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvPrivacy.text = spannable
        // LinkMovementMethod is what passes touches on the text to PrivacyLinkSpan.onClick;
        // without it the link would not respond.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        // Disable default text selection highlight color
        binding.tvPrivacy.highlightColor = 0
        // Initially decide visibility based on cached login status.
        val lastAccount = GoogleSignInHelper.getLastSignedInAccount()
        // The buttons are chosen once, from the account cached on the device, and are not updated
        // again while this screen stays open.
        if (lastAccount == null) {
            binding.tvGLogin.isVisible = true
            binding.tvGLogout.isVisible = false
        } else {
            binding.tvGLogin.isVisible = false
            binding.tvGLogout.isVisible = true
        }

        binding.tvGLogin.setOnClickListener {
            // The result is delivered to onActivityResult with request code 2200
            startActivityForResult(GoogleSignInHelper.signInClient.signInIntent, 2200)
        }
        binding.commonTitleBar.getLeftIcon().setOnClickListener {
         finish()
        }
        binding.tvGLogout.setOnClickListener {
            val apiService = ApiService.Factory.create2()
            // signOut starts the Google sign-out without waiting for its Task, so only the server
            // logout result decides success or failure here.
            Coroutine.async {
                GoogleSignInHelper.signInClient.signOut()
                apiService.logout()
            }.onSuccess { apiResult ->
                if (apiResult.code == 0) {
                    InitManager.initVipInfo()
                    finish()
                } else {
                    ToastHelper.showShortToast(this@LoginActivity, getString(R.string.logout_fail))
                    LogUtils.log("login", "退出登录失败：${apiResult.msg}")
                    UmengHelper.sendEventWithAttr(
                        "pay",
                        "url",
                        "[v1/api/user/logout] error response: code [${apiResult.code}], msg:[${apiResult.msg}]"
                    )
                }
            }.onError {
                // Logout errors are reported to the user and logged
                ToastHelper.showShortToast(this@LoginActivity, getString(R.string.logout_fail))
                LogUtils.log("login", "退出登录失败：${it.localizedMessage}")
            }
        }
    }

    /** The account's VIP info has been fetched: the login page closes. */
    fun onLoginSuccess() = finish()
}
