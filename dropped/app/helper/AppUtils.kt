// Lines dropped from src/main/java/app/helper/AppUtils.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 3
import app.error.l_2

// @ 5
import com.google.android.gms.internal.measurement.ea_2
import com.google.android.gms.internal.measurement.fa_2
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.measurement.ja_2
import com.google.android.gms.internal.measurement.u9_2
import com.google.android.gms.internal.measurement.vb
import com.google.android.gms.internal.measurement.wb_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.measurement.internal.g0_2

// @ 26
import jk.f
import jk.m
import jk.o
import jk.s
import kotlin.reflect.jvm.internal.impl.types.i0_2

// @ 36
import pi.a1_2
import pi.i_2
import pi.m0_2
import pj.g_2

// @ 80
        @JvmStatic
        fun createClassType(argTypes: i0_2, clazz: i_2?,sfix: Int): m0_2? {
            //没有 i_2 或 l_2.f 成立时返回空
            if(clazz==null || l_2.f(clazz)){
                // A null clazz returns null, which also ends the recursion when a containing
                // declaration is not an i_2.
                return null
            }
            //计算参数
            val size = sfix+clazz.declaredTypeParameters.size

            // sfix is where this class's arguments start in argTypes.s(); an inner class takes its
            // own slice, then recurses on its container with size as the new start, so arguments
            // are read innermost first. Example: three arguments, an inner class with one
            // parameter and an outer class with two: the first call takes [0,1) and the recursive
            // call takes [1,3).
            if (clazz.isInner) { //如果是内部类
                val classArguments = argTypes.s().subList(sfix,size)
                //递归处理外层声明的参数
                return m0_2(clazz,classArguments,createClassType(argTypes,clazz.containingDeclaration as? i_2,size))
                //每次计算参数都+上 parent + 当前层参数
            }

            // Only a non-inner class is checked against the full list length; after g_2.o runs,
            // the arguments from sfix to the end are still used.
            if (size != argTypes.s().size) {
//                对不齐以后
                g_2.o(clazz)
            }

            //后续参数转换
            return m0_2(clazz,argTypes.s().subList(sfix,argTypes.s().size),null)
        }

        @JvmStatic
        fun getAllTypeParameters(clazz: i_2): List<*> {
            // Returned unchanged when clazz is neither inner nor contained in a pi.a_2.
            val declared = clazz.declaredTypeParameters

            //不是内部类，也不在 pi.a_2 中声明
            if (!clazz.isInner && clazz.containingDeclaration !is pi.a_2) return declared

            tj.d.a_6
            val parentsOf = tj.b_2.a
            val parents = jk.p.q0(m.m0(parentsOf, clazz), 1)
            @Suppress("UNCHECKED_CAST")
            val parentEntities = jk.p.y0(f(jk.p.s0(s(parents), a1_2.a), pi.b1_2.a, o.INSTANCE)) as List<pi.z0_2>

            var containingClass: pi.e? = null
            // The same sequence is built again and scanned for the first pi.e; the loop stops
            // there, so later matches are ignored.
            val iterator = jk.p.q0(m.m0(parentsOf, clazz), 1).iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next is pi.e) {
                    containingClass = next
                    break
                }
            }
            // Empty when no pi.e was found or it has no typeConstructor.
            val ownEntities = containingClass?.typeConstructor?.parameters.orEmpty()

            if (parentEntities.isEmpty() && ownEntities.isEmpty()) {
                //是没有的情况，返回自己的
                return clazz.declaredTypeParameters
            } else {
                // The result keeps the declared parameters first, then wraps each entity, passing
                // declared.size as the same value for all; for example, 2 declared parameters and
                // 3 entities give 5 entries.
                val entityTypeParameters = parentEntities + ownEntities
                return declared + entityTypeParameters.map {
                    pi.c_2(it,clazz,declared.size)
                }
            }
        }


// @ 197
        /**
         * Escapes `bytes` to a sequence of ASCII characters in a format that is
         * suitable for use in C-style text proto files.
         */
        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            // Capacity starts at the byte count; escapes make the output longer and the builder
            // grows as needed.
            val builder = StringBuilder(bytes.size())
            for (i in 0..<bytes.size()) {
                // byteAt is signed, so bytes 0x80 to 0xFF become negative here and fall into the
                // octal branch.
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
                            // Three octal digits are written, high first; masking the top digit to
                            // two bits keeps only the low eight bits of a negative value. Example:
                            // byte 0xFF is -1 and gives \377, while byte 0x01 gives \001.
                            builder.append((((b ushr 6) and 0x3) + '0'.code).toChar())
                            builder.append((((b ushr 3) and 0x7) + '0'.code).toChar())
                            builder.append(((b and 0x7) + '0'.code).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

