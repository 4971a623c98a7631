package app.helper

import app.error.l_2
import android.text.TextUtils
import com.google.android.gms.internal.measurement.ea_2
import com.google.android.gms.internal.measurement.fa_2
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.ja_2
import com.google.android.gms.internal.measurement.u9_2
import com.google.android.gms.internal.measurement.vb
import com.google.android.gms.internal.measurement.wb_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.measurement.internal.g0_2
import com.google.gson.JsonSyntaxException
import com.google.protobuf.ByteString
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
import jk.f
import jk.m
import jk.o
import jk.s
import kotlin.reflect.jvm.internal.impl.types.i0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import pi.a1_2
import pi.i_2
import pi.m0_2
import pj.g_2

class AppUtils(@JvmField val kind: Int) : g0_2, SharingStarted {

    override fun zza(): Any? {
        return when (kind) {
            3 -> (ga_2.b.get() as ja_2).zza()
            4 -> (fa_2.b.get() as ea_2).n()
            5 -> (u9_2.b.get() as x9_2).Q()
            // Kinds 6 and 7 narrow their value to Int. Any kind other than 3–7 falls through to
            // j().
            6 -> (wb_2.b.get() as vb).n().toInt()
            7 -> (u9_2.b.get() as x9_2).zzp().toInt()
            else -> (ga_2.b.get() as ja_2).j()
        }
    }

    companion object{
        @JvmField
        var primaryId: String? = null
        @JvmField
        var secondaryId: String? = null
        @JvmField
        var enabled: Boolean = false

        @JvmStatic
        fun tempFile(u:String,n:String):File{
            val dirFile = File(u)

            // A regular file occupying the directory path is deleted so that mkdirs can create the
            // directory. The returned file itself is not created.
            if (dirFile.isFile) {
                dirFile.delete()
            }

            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            return File(dirFile,"${n}.temp")
        }

        @JvmStatic
        fun createClassType(argTypes: i0_2, clazz: i_2?,sfix: Int): m0_2? {
            //没有 i_2 或 l_2.f 成立时返回空
            if(clazz==null || l_2.f(clazz)){
                return null
            }
            //计算参数
            val size = sfix+clazz.declaredTypeParameters.size

            if (clazz.isInner) { //如果是内部类
                // Arguments are ordered innermost class first. An inner class takes [sfix, size),
                // then the containing class continues from size. For example, inner with 2
                // parameters inside an outer with 1: inner gets [0,2), outer gets [2,3).
                val classArguments = argTypes.s().subList(sfix,size)
                //递归处理外层声明的参数
                return m0_2(clazz,classArguments,createClassType(argTypes,clazz.containingDeclaration as? i_2,size))
                //每次计算参数都+上 parent + 当前层参数
            }

            // A count mismatch for a non-inner class calls g_2.o before the remaining arguments
            // are used.
            if (size != argTypes.s().size) {
//                对不齐以后
                g_2.o(clazz)
            }

            //后续参数转换
            return m0_2(clazz,argTypes.s().subList(sfix,argTypes.s().size),null)
        }

        @JvmStatic
        fun getAllTypeParameters(clazz: i_2): List<*> {
            val declared = clazz.declaredTypeParameters

            //不是内部类，也不在 pi.a_2 中声明
            if (!clazz.isInner && clazz.containingDeclaration !is pi.a_2) return declared

            tj.d.a_6
            val parentsOf = tj.b_2.a
            val parents = jk.p.q0(m.m0(parentsOf, clazz), 1)
            @Suppress("UNCHECKED_CAST")
            val parentEntities = jk.p.y0(f(jk.p.s0(s(parents), a1_2.a), pi.b1_2.a, o.INSTANCE)) as List<pi.z0_2>

            var containingClass: pi.e? = null
            // Only the first pi.e in this sequence contributes its typeConstructor parameters.
            val iterator = jk.p.q0(m.m0(parentsOf, clazz), 1).iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next is pi.e) {
                    containingClass = next
                    break
                }
            }
            val ownEntities = containingClass?.typeConstructor?.parameters.orEmpty()

            if (parentEntities.isEmpty() && ownEntities.isEmpty()) {
                //是没有的情况，返回自己的
                return clazz.declaredTypeParameters
            } else {
                val entityTypeParameters = parentEntities + ownEntities
                return declared + entityTypeParameters.map {
                    pi.c_2(it,clazz,declared.size)
                }
            }
        }

        @JvmStatic
        fun deleteBookSources(json: String?): ReturnData{
            kotlin.runCatching {
                val gson = GsonUtils.getGson()
                val mutableList = kotlin.runCatching {
                    // Null input is raised as a parse error so that it is reported through
                    // onFailure like malformed JSON.
                    if (json == null) throw JsonSyntaxException("解析字符串为空")
                    gson.fromJson<Any?>(json, mb.a_2.getParameterized(MutableList::class.java,
                        BookSource::class.java).type) as MutableList<BookSource>
                }.getOrElse {
                    throw it
                }
                // Each source is removed from the database and from SourceConfig. A failure
                // partway leaves the earlier deletions in place.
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
            // Strings of different lengths are never equal. Non-ASCII characters must match
            // exactly.
            if (length != b.length) return false
            for (i in 0..<length) {
                val charA = a[i]
                val charB = b[i]
                if (charA == charB) continue
                val intA = charA.code or 32
                val intB = charB.code or 32
                // OR 32 maps ASCII upper case onto lower case, but it also merges non-letters. For
                // example, '@' (0x40) and '`' (0x60) both become 0x60. The range check accepts a
                // fold only when the result is a..z; here 0x60 - 97 = -1, so '@' and '`' stay
                // unequal.
                if (intA != intB || (intA - 97) !in 0..25) return false
            }
            return true
        }

        /**
         * Escapes `bytes` to a sequence of ASCII characters in a format that is
         * suitable for use in C-style text proto files.
         */
        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            // Initial capacity is only a lower bound, since escaped bytes expand to 2 or 4
            // characters.
            val builder = StringBuilder(bytes.size())
            for (i in 0..<bytes.size()) {
                val b = bytes.byteAt(i).toInt()

                when (b) {
                    0x07 -> builder.append("\\a")
                    '\b'.code -> builder.append("\\b")
                    '\t'.code -> builder.append("\\t")
                    '\n'.code -> builder.append("\\n")
                    0x0b -> builder.append("\\v")
                    '\u000c'.code -> builder.append("\\f")
                    '\r'.code -> builder.append("\\r")
                    '\"'.code -> builder.append("\\\"")
                    '\''.code -> builder.append("\\'")
                    '\\'.code -> builder.append("\\\\")

                    else -> {
                        // Note:  Bytes with the high-order bit set should be escaped.  Since
                        //   bytes are signed  in Java, this means they will be negative, hence
                        //   the less-than-0x20 comparison.
                        if (b >= 0x20 && b <= 0x7e) {
                            builder.append(b.toChar())
                        } else {
                            builder.append('\\')
                            // Octal escape of the low 8 bits. b is signed, so byte 0xFF arrives as
                            // -1: (-1 ushr 6) and 3 = 3, (-1 ushr 3) and 7 = 7, -1 and 7 = 7,
                            // giving "\377". Byte 0x80 (-128) gives "\200". The masks drop the
                            // sign-extended high bits.
                            builder.append((((b ushr 6) and 0x3) + '0'.code).toChar())
                            builder.append((((b ushr 3) and 0x7) + '0'.code).toChar())
                            builder.append(((b and 0x7) + '0'.code).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun escapeControlChars(s: String): String {
            val sb = StringBuilder()
            val charArray = s.toCharArray()

            for (ch in charArray) {
                // Only newline, carriage return and tab are escaped. Backslashes are kept, so a
                // literal backslash-n and a real newline produce the same output.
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
            // Null or all-whitespace ids are skipped, and null is returned when both are skipped.
            // Code points are walked so that surrogate pairs are tested as one character.
            val primary = primaryId
            if (primary != null) {
                var i = 0
                while (i < primary.length) {
                    val codePoint = primary.codePointAt(i)
                    if (!Character.isWhitespace(codePoint)) {
                        // The primary id is returned as its decimal hashCode, which may be
                        // negative, e.g. "-123". The secondary id is returned raw.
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
            while (strings.hasNext()) {
                sb.append(strings.next())
                // The separator goes only between elements. An empty iterator gives "", and null
                // elements append as "null".
                if (strings.hasNext()) {
                    sb.append(separator)
                }
            }
            return sb.toString()
        }

        @JvmStatic
        fun getFile(path: String,name:String): File {
            val dirFile = File(path)

            // Same directory preparation as tempFile. The results of delete and mkdirs are not
            // checked.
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
            // read returns -1 at end of input. The reader is left open for the caller.
            while ((reader.read(buffer).also { charsRead = it }) >= 0) {
                writer.write(buffer, 0, charsRead)
            }
            val text = writer.toString()
            return text
        }

        @JvmStatic
        fun importBookSource(json: String?): ReturnData{
            val importData =ReturnData()
            if(json == null){
                return importData.setErrorMsg("数据不能为空")
            }
            val gson = GsonUtils.getGson()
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
            val gson = GsonUtils.getGson()
            return kotlin.runCatching {
                (gson.fromJson<Any?>(json, mb.a_2.getParameterized(MutableList::class.java,
                    BookSource::class.java).type) as MutableList<BookSource>)
            }.onSuccess {
                // Entries with a blank name or URL are skipped silently.
                it.forEach { source->
                    if(source.bookSourceName.isNotBlank() && source.bookSourceUrl.isNotBlank()){
                        appDb.bookSourceDao.insert(source)
                        list.add(source)
                    }
                }
            }.getOrNull().let {
                // An error is returned only when parsing fails or yields an empty list. A
                // non-empty list whose entries were all skipped still returns success with an
                // empty list.
                if(it.isNullOrEmpty()){
                    return ReturnData().setErrorMsg("转换源失败")
                }
                return ReturnData().setData(list)
            }

        }

        @JvmStatic
        fun getSystemProperty(key: String, default: String): String {
            return kotlin.runCatching {
                // SystemProperties is reached by reflection. Any failure, or a null result, yields
                // "" rather than the given default.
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
            val length = this.length
            var i = 0
            while (i < length) {
                val c = this[i]
                if ((c >= 'A') && (c <= 'Z')) {
                    // The array is copied only at the first upper-case letter. A string with none
                    // is returned as the same instance, with no allocation.
                    val result = this.toCharArray()
                    // XOR 0x20 flips case only because the range check guarantees an ASCII letter.
                    // For example, 'A' (0x41) becomes 'a' (0x61).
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
                    // Mirror of toLowerCaseAscii: the copy happens at the first a..z, and
                    // otherwise this is returned unchanged.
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
        // START is emitted once regardless of subscriber count, so sharing begins immediately and
        // never stops.
        return flowOf(SharingCommand.START)
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 16 reports itself as Eagerly.
            16 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }
}
