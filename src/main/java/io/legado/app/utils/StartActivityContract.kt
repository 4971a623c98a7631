/*
 * Launches a fixed activity class. The caller's optional lambda can fill the Intent before launch,
 * and the result code and data are returned together as an ActivityResult.
 */
package io.legado.app.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class StartActivityContract(private val activityClass: Class<*>) :
    ActivityResultContract<((Intent) -> Unit)?, ActivityResult>() {

    override fun createIntent(context: Context, input: ((Intent) -> Unit)?): Intent {
        val mIntent = Intent(context, activityClass)
        input?.invoke(mIntent)
        return mIntent
    }

    override fun parseResult(resultCode: Int, intent: Intent?) =
        ActivityResult(resultCode, intent)

}
