package theme

import android.content.Context
import androidx.core.content.ContextCompat
import io.legado.app.R

object ThemeColorHelper {

    @JvmStatic
    fun getPrimaryColor(context: Context): Int = ContextCompat.getColor(context, R.color.primary)

}
