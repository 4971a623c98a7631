/*
 * Supplies the application's cache directory as a Callable, taking the context from
 * com.facebook.c_2.k_2 and throwing UninitializedPropertyAccessException when that value is null.
 */
package app.backup2

import java.io.File
import java.util.concurrent.Callable

class CacheDirProvider : Callable<File> {

    override fun call(): File {
        val context = com.facebook.c_2.k_2
            ?: throw UninitializedPropertyAccessException("lateinit property applicationContext has not been initialized")
        return context.cacheDir
    }
}
