package io.legado.app.utils

import android.content.Context
import java.io.File

/** Strings kept by key, one file each, in a folder of the app's cache. */
class CacheStore private constructor(private val dir: File) {

    fun put(key: String, value: String) {
        File(dir, key).writeText(value)
    }

    fun getAsString(key: String): String? {
        return File(dir, key).takeIf { it.exists() }?.readText()
    }

    companion object {
        fun get(context: Context): CacheStore {
            return CacheStore(File(context.cacheDir, "CacheStore").apply { mkdirs() })
        }
    }
}
