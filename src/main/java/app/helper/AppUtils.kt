package app.helper

import android.text.TextUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import io.legado.app.api.ReturnData
import io.legado.app.api.controller.BookSourceTypeToken
import io.legado.app.data.appDb
import io.legado.app.data.entities.BookSource
import io.legado.app.help.config.SourceConfig
import io.legado.app.utils.GsonUtils
import java.io.File
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Acts as a SharingStarted strategy whose command flow is fixed; kind only affects toString. The
 * companion object holds static helpers for files, strings, the device id and book source import
 * or deletion.
 */
class AppUtils(@JvmField val kind: Int) : SharingStarted {

    companion object{
        /**
         * Read by getDeviceId, which prefers it over secondaryId when it holds any non-whitespace
         * character.
         */
        @JvmField
        var primaryId: String? = null
        /**
         * Fallback for getDeviceId, returned unchanged when primaryId is null or blank.
         */
        @JvmField
        var secondaryId: String? = null
        @JvmField
        var enabled: Boolean = false

        @JvmStatic
        fun tempFile(u:String,n:String):File{
            val dirFile = File(u)

            if (dirFile.isFile) {
                dirFile.delete()
            }

            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            return File(dirFile,"${n}.temp")
        }

        @JvmStatic
        fun deleteBookSources(json: String?): ReturnData{
            // Any failure, including the exception rethrown by the inner runCatching, becomes an
            // error ReturnData carrying the exception's message.
            kotlin.runCatching {
                val gson = GsonUtils.gson
                val mutableList = kotlin.runCatching {
                    // A null argument is turned into a parse error, so it ends up in the same
                    // error path as malformed JSON.
                    if (json == null) throw JsonSyntaxException("解析字符串为空")
                    gson.fromJson<Any?>(json, TypeToken.getParameterized(MutableList::class.java,
                        BookSource::class.java).type) as MutableList<BookSource>
                }.getOrElse {
                    throw it
                }
                // Sources are deleted in list order, and each is also removed from SourceConfig by
                // its URL. If one step throws, sources already handled stay deleted and an error
                // is still returned.
                mutableList.forEach {
                    appDb.bookSourceDao.delete(it)
                    SourceConfig.removeSource(it.bookSourceUrl)
                }
            }.onFailure {
                return ReturnData().setErrorMsg(
                    it.localizedMessage ?: "数据格式错误"
                )
            }
            return ReturnData().setData("已执行")
        }

        @JvmStatic
        fun equalsIgnoreCase(a: String, b: String): Boolean {
            val length = a.length
            if (a === b) {
                return true
            }
            if (length != b.length) return false
            for (i in 0..<length) {
                val charA = a[i]
                val charB = b[i]
                if (charA == charB) continue
                // Setting bit 0x20 maps 'A' (65) to 97, the same as 'a'. The range check rejects
                // non-letters that collide this way: '@' (64) and '`' (96) both give 96, and 96 -
                // 97 = -1, so they are not equal.
                val intA = charA.code or 32
                val intB = charB.code or 32
                if (intA != intB || (intA - 97) !in 0..25) return false
            }
            return true
        }

        @JvmStatic
        fun escapeControlChars(s: String): String {
            val sb = StringBuilder()
            val charArray = s.toCharArray()

            for (ch in charArray) {
                when (ch) {
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    '\t' -> sb.append("\\t")
                    else -> sb.append(ch)
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun getDeviceId(): String? {
            // Uses the code point loop as a blank test: the first non-whitespace code point
            // decides that the value is usable.
            val primary = primaryId
            if (primary != null) {
                var i = 0
                while (i < primary.length) {
                    val codePoint = primary.codePointAt(i)
                    if (!Character.isWhitespace(codePoint)) {
                        // Returns the decimal hashCode of primaryId rather than the id itself, for
                        // example "a" gives "97".
                        return "${primaryId.hashCode()}"
                    }
                    i += Character.charCount(codePoint)
                }
            }
            val secondary = secondaryId
            if (secondary != null) {
                var i = 0
                while (i < secondary.length) {
                    val codePoint = secondary.codePointAt(i)
                    if (!Character.isWhitespace(codePoint)) {
                        return secondaryId
                    }
                    i += Character.charCount(codePoint)
                }
            }
            // Reached when both ids are null or contain only whitespace.
            return null
        }

        /**
         * Joins the given parts using the specified separator
         *
         * @param strings   The parts to join.
         * @param separator The string to use as a separator.
         * @return The joined string.
         */
        @JvmStatic
        fun join(strings: Iterator<*>, separator: String): String {
            val sb: StringBuilder = StringBuilder()
            // The separator is added only between items. So a, b, c with "," gives "a,b,c", and an
            // empty iterator gives "".
            while (strings.hasNext()) {
                sb.append(strings.next())
                if (strings.hasNext()) {
                    sb.append(separator)
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun getFile(path: String,name:String): File {
            val dirFile = File(path)

            if (dirFile.isFile) {
                dirFile.delete()
            }

            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            return File( dirFile,name)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: Reader): String{
            val writer = StringWriter()
            val buffer = CharArray(8192) // Custom buffer size
            var charsRead: Int
            while ((reader.read(buffer).also { charsRead = it }) >= 0) {
                writer.write(buffer, 0, charsRead)
            }
            val text = writer.toString()
            return text
        }

        @JvmStatic
        fun importBookSource(json: String?): ReturnData{
            val importData =ReturnData()
            // A null argument is rejected before parsing.
            if(json == null){
                return importData.setErrorMsg("数据不能为空")
            }
            val gson = GsonUtils.gson
            kotlin.runCatching {
                (gson.fromJson<Any?>(json, BookSourceTypeToken().type) as BookSource)
            }.onSuccess { source->
                if (!TextUtils.isEmpty(source.bookSourceName)
                    && !TextUtils.isEmpty(source.bookSourceUrl)
                ) {
                    appDb.bookSourceDao.insert(source)
                    importData.setData("")
                } else {
                    importData.setErrorMsg("源名称和URL不能为空")
                }
            }.onFailure {
                importData.setErrorMsg("转换源失败")
            }
            return importData
        }

        @JvmStatic
        fun importBookSources(json: String?): ReturnData{
            if(json == null){
                return ReturnData().setErrorMsg("数据为空")
            }
            val list = arrayListOf<BookSource>()
            val gson = GsonUtils.gson
            return kotlin.runCatching {
                (gson.fromJson<Any?>(json, TypeToken.getParameterized(MutableList::class.java,
                    BookSource::class.java).type) as MutableList<BookSource>)
            }.onSuccess {
                it.forEach { source->
                    if(source.bookSourceName.isNotBlank() && source.bookSourceUrl.isNotBlank()){
                        appDb.bookSourceDao.insert(source)
                        list.add(source)
                    }
                }
            }.getOrNull().let {
                // The error is chosen from the parsed list, not the filtered one: a parse failure
                // or an empty array gives the error. A non-empty array whose entries were all
                // skipped returns an empty list as data.
                if(it.isNullOrEmpty()){
                    return ReturnData().setErrorMsg("转换源失败")
                }
                return ReturnData().setData(list)
            }

        }

        @JvmStatic
        fun getSystemProperty(key: String, default: String): String {
            // Calls the static get(key, default) of android.os.SystemProperties through
            // reflection. A null result or any reflection failure yields "".
            return kotlin.runCatching {
                val clazz = Class.forName("android.os.SystemProperties");
                val method = clazz.getMethod("get", String::class.java, String::class.java);
                (method.invoke(clazz, key, default) as String?) ?: ""
            }.onFailure { it.toString() }.getOrDefault("")
        }



        /**
         * Returns a copy of `string` with ASCII uppercase letters converted to lowercase.
         *
         *
         * 将这个字符转换成小写
         */
        @JvmStatic
        fun  String.toLowerCaseAscii(): String {
            // Returns the same instance when there are no uppercase ASCII letters. Otherwise it
            // copies once, at the first match, then converts the rest in the copy.
            val length = this.length
            var i = 0
            while (i < length) {
                val c = this[i]
                if ((c >= 'A') && (c <= 'Z')) {
                    val result = this.toCharArray()
                    // XOR with 0x20 flips the case bit, for example 'A' (0x41) becomes 'a' (0x61).
                    // Characters outside A–Z, including non-ASCII ones, are left alone.
                    result[i++] = (c.code xor 0x20).toChar()
                    while (i < length) {
                        val c2 = result[i]
                        if ((c2 >= 'A') && (c2 <= 'Z')) {
                            result[i] = (c2.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(result)
                }
                i++
            }
            return this
        }

        @JvmStatic
        fun String.toUpperCaseAscii(): String {
            val length = this.length
            var i = 0
            while (i < length) {
                val c = this[i]
                if ((c >= 'a') && (c <= 'z')) {
                    val result = this.toCharArray()
                    result[i++] = (c.code xor 0x20).toChar()
                    while (i < length) {
                        val c2 = result[i]
                        if ((c2 >= 'a') && (c2 <= 'z')) {
                            result[i] = (c2.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(result)
                }
                i++
            }
            return this
        }
    }

    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        // Emits a single START and never STOP, so sharing begins at once and stays active whatever
        // the subscriber count is.
        return flowOf(SharingCommand.START)
    }

    override fun toString(): String {
        // Only a kind of 16 gets this custom label; every other value uses the default Object
        // description.
        return when (kind) {
            16 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }
}
