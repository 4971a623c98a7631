package appcontext

import android.content.Context

/**
 * The application context, set once by App.onCreate and read wherever no other context is at hand.
 */
object AppContextHolder {

    @JvmStatic
    lateinit var context: Context

}
