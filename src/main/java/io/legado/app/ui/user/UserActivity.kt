package io.legado.app.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.legado.app.ui.googlelogin.LoginActivity

/**
 * The user's page. Its account part is the sign-in screen, which gets the extras (such as the
 * "tab" to open) this page was launched with.
 */
class UserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, LoginActivity::class.java).putExtras(intent))
        finish()
    }

    companion object {

        fun launch(activity: Activity, key: String? = null, value: String? = null) {
            val intent = Intent(activity, UserActivity::class.java)
            if (key != null) intent.putExtra(key, value)
            activity.startActivity(intent)
        }
    }

}
