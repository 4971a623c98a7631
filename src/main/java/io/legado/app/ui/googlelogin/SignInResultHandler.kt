/*
 * Acts on the server's registerOrLogin reply for LoginActivity. Code 0 refreshes VIP info and
 * closes the screen. Any other code hides the loading view, logs and reports the reply, shows a
 * toast and signs out of Google.
 */
package io.legado.app.ui.googlelogin

import androidx.core.view.isVisible
import io.legado.app.R
import io.legado.app.data.entities.UserInfo
import io.legado.app.utils.InitManager
import io.legado.app.utils.ToastHelper
import io.legado.app.utils.UmengHelper
import io.legado.app.utils.LogUtils
import app.network.ApiResult

class SignInResultHandler(private val activity: LoginActivity) {
    fun handle(apiResult: ApiResult<UserInfo?>) {
        if (apiResult.code == 0) {
            InitManager.initVipInfo()
            activity.finish()
        } else {
            activity.binding.lottieView.isVisible = false
            LogUtils.log("login", "同步登录信息失败：${apiResult.msg}")
            UmengHelper.sendEventWithAttr(
                "pay",
                "url",
                "[v2/api/user/google/registerOrLogin] error response: code [${apiResult.code}], msg:[${apiResult.msg}]"
            )
            ToastHelper.showShortToast(activity, activity.getString(R.string.login_fail))
            // Signing out clears the cached account, so the next visit shows the login button
            // again instead of logout.
            GoogleSignInHelper.signInClient.signOut()
        }
    }

}
