/*
 * Gathers unrelated helpers and interface implementations in one class. The companion resolves
 * Kotlin value-class details through reflection: unboxValue asks getReceiverType for a receiver
 * type, maps it to a Java class through getJavaClassForType and getJavaClassForDescriptor, then
 * invokes the method that getUnboxMethod finds. wrapForInlineClassParams uses the same receiver
 * lookup to decide whether to wrap a caller. computeCompactionMode reads text ahead, adds
 * per-character costs for six modes and calls computeMinCost to compare them; it relies on the
 * character tests defined next to it. The instance side returns ShapeLinearLayout attribute
 * indexes, draws an SVG resource into a Bitmap and reports a fixed adapter status map.
 */
package util.inline

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.engine.Resource
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.hjq.shape.R

import ads.ReadyAdapterStatus

import builtins.BuiltIns

import caller.ValueClassCaller
import caller.WebDav

import collections.EmptyConsumer

import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.MultiFieldValueClassRepresentation
import descriptors.PropertyDescriptor

import app.descriptor.util.DescriptorUtils

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method

import kotlin.math.roundToInt
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.g1_2
import kotlin.reflect.jvm.internal.impl.types.j1_2

import kotlinx.coroutines.p

import names.Name

import options.LoadOptions

import resource.SimpleResource

import runtime.JavaClasses

import sam.SamResolver

import shape.ShapeStyleable

import storage.StorageManager

import transcode.Transcoder

import valueclasses.ValueClassUtils

class InlineClassBridge() : ShapeStyleable, Transcoder<com.caverock.androidsvg.f, Bitmap>, InitializationStatus, SamResolver {

    /**
     * Delegates to the no-argument primary constructor, then calls createCache on the given
     * storage manager without keeping the result.
     */
    constructor(storageManager: StorageManager, samWithReceiverResolvers: EmptyConsumer) : this() {
        storageManager.createCache()
    }

    companion object {
        /**
         * Static, mutable and initially null; nothing in this class assigns it.
         */
        @JvmField
        var instance: InlineClassBridge? = null

        /**
         * Looks up the declared, zero-argument "unbox-impl" method on the class. Only
         * NoSuchMethodException is turned into a KotlinReflectionInternalError that names both the
         * class and the calling descriptor; other reflection errors pass through.
         */
        @JvmStatic
        fun getUnboxMethod(clazz: Class<*>, descriptor: CallableDescriptor): Method =
            try {
                clazz.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw KotlinReflectionInternalError(
                    "No unbox method found in inline class: $clazz (calling $descriptor)"
                )
            }

        /**
         * Returns null when collectValueClassNames finds no multi-field value class. Otherwise
         * each flattened field path becomes a method name: fields x and y give "unbox-impl-x" and
         * "unbox-impl-y". A missing method throws NoSuchMethodException, and a class that cannot
         * be resolved fails on the non-null assertion.
         */
        @JvmStatic
        fun getUnboxMethods(kotlinType: SimpleType): ArrayList<Method>? {
            val valueClassNames = g1_2.a(kotlinType).collectValueClassNames() ?: return null
            val unboxMethods = valueClassNames.map { "unbox-impl-$it" }
            val klass = JavaClasses.toJavaClass(kotlinType.u().declarationDescriptor as ClassDescriptor)!!
            return unboxMethods.mapTo(ArrayList(unboxMethods.size)) { name -> klass.getDeclaredMethod(name) }
        }

        /**
         * Flattens the fields of a multi-field value class into dash-joined paths and recurses
         * into nested multi-field value classes. A field b whose type holds fields x and y adds
         * "b-x" and "b-y". Any field that does not recurse adds whatever e.z0 yields for its bare
         * name. A type that is not a multi-field value class gives null, and that null is what
         * ends the recursion.
         */
        @JvmStatic
        fun SimpleType.collectValueClassNames(): ArrayList<String>? = when {
            !ValueClassUtils.isMultiFieldValueClass(this) -> null
            else -> {
                val classDescriptor = u().declarationDescriptor as ClassDescriptor
                val marker = DescriptorUtils.marker
                val valueClassRepresentation =
                    classDescriptor.valueClassRepresentation as? MultiFieldValueClassRepresentation<*>
                valueClassRepresentation!!.fields.flatMapTo(ArrayList<String>()) {
                    val name = it.component1() as Name
                    val innerClassNames = (it.component2() as SimpleType).collectValueClassNames()
                        ?.map { e -> "${name.asString()}-$e" }
                        ?: com.bumptech.glide.manager.e.z0(name.asString())
                    innerClassNames
                }
            }
        }

        /**
         * Always throws. The hex code is padded to four digits, so 'é' (code 0xE9) is reported as
         * "0x00e9".
         */
        @JvmStatic
        fun throwIllegalCharacter(c: Char) {
            val hexString = Integer.toHexString(c.code)
            throw IllegalArgumentException("Illegal character: $c (0x${hexString.padStart(4, '0')})")
        }

        /**
         * Counts ASCII '0'..'9' only. Inside this companion, this member extension takes
         * precedence over the standard library's Char.isDigit, so computeCompactionMode treats
         * Unicode digits from other scripts as non-digits.
         */
        @JvmStatic
        fun Char.isDigit(): Boolean = this in '0'..'9'

        /**
         * Matches the upper half of Latin-1, 0x80 through 0xFF inclusive. The compaction cost
         * rules charge these characters extra.
         */
        @JvmStatic
        fun isHighLatin1(ch: Char): Boolean = ch.code in 0x80..0xFF

        @JvmStatic
        val KotlinType.isAbbreviatedType: Boolean
            get() = this.x() is FlexibleType

        /**
         * Both scaled sides must reach 2048. A width of 1536 scales to about 2048.0001 and
         * truncates to 2048, which qualifies; 1535 scales to 2046.67, truncates to 2046 and does
         * not.
         */
        @JvmStatic
        fun isOversized(width: Int, height: Int): Boolean =
            (width * 1.3333334f).toInt() >= 2048 && (height * 1.3333334f).toInt() >= 2048

        /**
         * Accepts carriage return, '*', '>', space, ASCII digits and ASCII uppercase letters, and
         * nothing else. Cost column 3 and the tie-break lookahead in computeCompactionMode use
         * this test.
         */
        @JvmStatic
        fun Char.isAlnumOrSpecial(): Boolean = when {
            this == '\r' -> true
            this == '*' -> true
            this == '>' -> true
            this == ' ' -> true
            this in '0'..'9' -> true
            this in 'A'..'Z' -> true
            else -> false
        }

        @JvmStatic
        fun createCompletable(): p<Void?> = p<Void?>(true).apply { V(null) }

        /**
         * Weighs the estimated cost of each of the six modes over the coming characters
         * and returns the index of the mode to switch to.
         */
        @JvmStatic
        fun CharSequence.computeCompactionMode(start: Int, charsNeeded: Int): Int {
            // With no characters left, the current mode index is returned unchanged.
            if (start >= length) {
                return charsNeeded
            }
            // Staying in the current mode starts at zero cost and every other mode starts one unit
            // higher. For charsNeeded 0 the start is {0,1,1,1,1,1.25}; for charsNeeded 2 it is
            // {1,2,0,2,2,2.25}. Values outside 0..5 throw ArrayIndexOutOfBoundsException.
            val widths = when (charsNeeded) {
                0 -> floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
                else -> floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f).apply { this[charsNeeded] = 0.0f }
            }
            var charsProcessed = 0
            while (true) {
                val position = start + charsProcessed
                // At the end of input the choice is made from the final costs. Example: "12" from
                // mode 0 ends at {1.0,2.33,2.33,2.33,2.5,3.25}, which rounds up to {1,3,3,3,3,4}.
                // Here s[0] equals the minimum, so 0 is returned.
                if (position == length) {
                    val counts = ByteArray(6)
                    val s = IntArray(6)
                    val min = computeMinCost(widths, s, counts)
                    var maxShifts = 0
                    for (i in 0 until 6) {
                        maxShifts += counts[i]
                    }
                    // Mode 0 is not among the cheapest. If exactly one mode holds the minimum, the
                    // checks pick 5, then 4, 2 and 3. A tie, or mode 1 alone, falls through to 1.
                    if (s[0] != min) {
                        if (maxShifts == 1 && counts[5] > 0) {
                            return 5
                        }
                        if (maxShifts == 1 && counts[4] > 0) {
                            return 4
                        }
                        if (maxShifts == 1 && counts[2] > 0) {
                            return 2
                        }
                        if (maxShifts == 1 && counts[3] > 0) {
                            return 3
                        }
                        return 1
                    }
                    return 0
                }
                val c = get(position)
                charsProcessed++
                if (c.isDigit()) {
                    widths[0] += 0.5f
                } else if (isHighLatin1(c)) {
                    widths[0] = Math.ceil(widths[0].toDouble()).toFloat() + 2.0f
                } else {
                    widths[0] = Math.ceil(widths[0].toDouble()).toFloat() + 1.0f
                }
                // Modes 1 and 2 charge 2/3 for space and digits, plus uppercase letters for mode 1
                // and lowercase letters for mode 2. They charge 8/3 for high Latin-1 and 4/3 for
                // anything else.
                if (c == ' ' || (c in '0'..'9') || (c in 'A'..'Z')) {
                    widths[1] += 0.6666667f
                } else if (isHighLatin1(c)) {
                    widths[1] += 2.6666667f
                } else {
                    widths[1] += 1.3333334f
                }
                if (c == ' ' || (c in '0'..'9') || (c in 'a'..'z')) {
                    widths[2] += 0.6666667f
                } else if (isHighLatin1(c)) {
                    widths[2] += 2.6666667f
                } else {
                    widths[2] += 1.3333334f
                }
                // Mode 3 charges 2/3 for characters accepted by isAlnumOrSpecial, 13/3 for high
                // Latin-1 and 10/3 otherwise.
                if (c.isAlnumOrSpecial()) {
                    widths[3] += 0.6666667f
                } else if (isHighLatin1(c)) {
                    widths[3] += 4.3333335f
                } else {
                    widths[3] += 3.3333333f
                }
                // Mode 4 charges 0.75 for ' ' through '^' (0x20–0x5E), 4.25 for high Latin-1 and
                // 3.25 otherwise. Mode 5 charges a flat 1 per character.
                if (c in ' '..'^') {
                    widths[4] += 0.75f
                } else if (isHighLatin1(c)) {
                    widths[4] += 4.25f
                } else {
                    widths[4] += 3.25f
                }
                widths[5] += 1.0f
                // No choice is made until at least four characters have been costed, unless the
                // input ends first.
                if (charsProcessed < 4) {
                    continue
                }
                val s = IntArray(6)
                val counts = ByteArray(6)
                computeMinCost(widths, s, counts)
                var maxShifts = 0
                for (i in 0 until 6) {
                    maxShifts += counts[i]
                }
                val ascii = s[0]
                val base256 = s[5]
                // Mode 0 wins here only when it is strictly cheaper than each of the other five
                // modes.
                if (ascii < base256 && ascii < s[1] && ascii < s[2] && ascii < s[3] && ascii < s[4]) {
                    return 0
                }
                // Once mode 5 is strictly cheaper than mode 0, the loop is left and 5 is returned
                // after it.
                if (base256 < ascii) {
                    break
                }
                // Reaching this point means mode 0 is not strictly lowest and mode 5 is not below
                // it. If no mode from 1 to 4 shares the minimum, modes 0 and 5 are tied, and 5 is
                // chosen.
                if (counts[1] + counts[2] + counts[3] + counts[4] == 0) {
                    return 5
                }
                if (maxShifts == 1 && counts[4] > 0) {
                    return 4
                }
                if (maxShifts == 1 && counts[2] > 0) {
                    return 2
                }
                if (maxShifts == 1 && counts[3] > 0) {
                    return 3
                }
                // Mode 1 needs a margin of more than one whole unit over modes 0, 5, 4 and 2. It
                // must then be strictly cheaper than mode 3, or tied with it, with the tie settled
                // by reading ahead. If neither condition holds, the loop costs the next character.
                val c40 = s[1]
                val c40Plus = c40 + 1
                if (c40Plus < ascii && c40Plus < base256 && c40Plus < s[4] && c40Plus < s[2]) {
                    val x12 = s[3]
                    if (c40 < x12) {
                        return 1
                    }
                    if (c40 == x12) {
                        // The scan starts one past the next unread position. The first '\r', '*'
                        // or '>' chooses 3. The first character that isAlnumOrSpecial rejects
                        // chooses 1, and so does reaching the end.
                        for (index in start + charsProcessed + 1 until length) {
                            val ahead = get(index)
                            if (ahead == '\r' || ahead == '*' || ahead == '>') {
                                return 3
                            }
                            if (!ahead.isAlnumOrSpecial()) {
                                return 1
                            }
                        }
                        return 1
                    }
                }
            }
            return 5
        }

        /**
         * The underlying property of a value class gets the value back unchanged. Otherwise the
         * value is unboxed through the receiver class's "unbox-impl" method. When no receiver type
         * or no Java class is found, the value is also returned as given.
         */
        @JvmStatic
        fun unboxValue(value: Any?, descriptor: CallableDescriptor): Any? {
            if (descriptor is PropertyDescriptor && ValueClassUtils.isUnderlyingPropertyOfValueClass(descriptor)) {
                return value
            }
            val unboxMethod = descriptor.getReceiverType()?.getJavaClassForType()
                ?.let { cls -> getUnboxMethod(cls, descriptor) }
                ?: return value
            return unboxMethod.invoke(value)
        }

        @JvmStatic
        fun KotlinType.getJavaClassForType(): Class<*>? {
            val klass = u().declarationDescriptor.getJavaClassForDescriptor() ?: return null
            if (j1_2.e(this)) {
                val underlyingType = ValueClassUtils.underlyingType(this)
                if (underlyingType == null || j1_2.e(underlyingType) || BuiltIns.isPrimitiveType(underlyingType)) {
                    return null
                }
            }
            return klass
        }

        @JvmStatic
        fun DeclarationDescriptor?.getJavaClassForDescriptor(): Class<*>? {
            if (this is ClassDescriptor && ValueClassUtils.isValueClass(this)) {
                return JavaClasses.toJavaClass(this)
                    ?: throw KotlinReflectionInternalError(
                        "Class object for the class ${this.name} cannot be found (classId=${DescriptorUtils.getClassId(this)})"
                    )
            }
            return null
        }

        @JvmStatic
        fun CallableDescriptor.getReceiverType(): KotlinType? {
            val extensionReceiver = extensionReceiverParameter
            val dispatchReceiver = dispatchReceiverParameter
            return when {
                extensionReceiver != null -> extensionReceiver.type
                dispatchReceiver == null -> null
                this is ConstructorDescriptor -> dispatchReceiver.type
                else -> (containingDeclaration as? ClassDescriptor)?.defaultType
            }
        }

        @JvmStatic
        fun KotlinType.getExpandedType(): SimpleType {
            return when (val unwrapped = x()) {
                is FlexibleType -> unwrapped.b
                is SimpleType -> unwrapped
            }
        }

        @JvmStatic
        fun KotlinType.getUpperBoundType(): SimpleType {
            return when (val unwrapped = x()) {
                is FlexibleType -> unwrapped.c
                is SimpleType -> unwrapped
            }
        }

        @JvmStatic
        fun interleave(first: String, second: String): String {
            require(first.length - second.length in 0..1) { "Invalid input received" }
            val buffer = StringBuilder(first.length + second.length)
            for (i in first.indices) {
                buffer.append(first[i])
                if (second.length > i) {
                    buffer.append(second[i])
                }
            }
            return buffer.toString()
        }

        @JvmStatic
        fun roundToIntSafe(value: Double): Int {
            return when {
                value.isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
                value > Int.MAX_VALUE -> Int.MAX_VALUE
                value < Int.MIN_VALUE -> Int.MIN_VALUE
                else -> value.roundToInt()
            }
        }

        @JvmStatic
        fun roundFloat(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(inputStream: InputStream?, outputStream: OutputStream?) {
            val buffer = ByteArray(8192)
            inputStream?.let { stream ->
                var read: Int
                while (stream.read(buffer).also { read = it } != -1) {
                    outputStream!!.write(buffer, 0, read)
                }
            }
        }

        @JvmStatic
        fun computeMinCost(cost: FloatArray, s: IntArray, counts: ByteArray): Int {
            counts.fill(0)
            var min = Int.MAX_VALUE
            for (i in 0..5) {
                s[i] = Math.ceil(cost[i].toDouble()).toInt()
                if (min > s[i]) {
                    counts.fill(0)
                    min = s[i]
                }
                if (min == s[i]) counts[i]++
            }
            return min
        }

        @JvmStatic
        fun WebDav<*>.wrapForInlineClassParams(descriptor: FunctionDescriptor, z: Boolean): WebDav<*> {
            val condition = ValueClassUtils.needsValueClassAwareCaller(descriptor) ||
                    descriptor.getContextReceiverParameters().any { ValueClassUtils.isValueClassType(it.type) } ||
                    descriptor.getValueParameters().any { ValueClassUtils.isValueClassType(it.type) } ||
                    descriptor.returnType?.let { ValueClassUtils.isValueClassReturnType(it) } ?: false ||
                    descriptor.getReceiverType()?.let { ValueClassUtils.isValueClassType(it) } ?: false
            return if (condition) ValueClassCaller(this, descriptor, z)
            else this
        }
    }

    /**
     * Each of these overrides returns the index of one ShapeLinearLayout attribute from the shape
     * library's R.styleable.
     */
    override fun getRingThicknessRatioStyleable(): Int = R.styleable.ShapeLinearLayout_shape_ringThicknessRatio

    override fun getStrokeColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokeColor

    override fun getShadowOffsetXStyleable(): Int = R.styleable.ShapeLinearLayout_shape_shadowOffsetX

    override fun getStrokeDashSizeStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokeDashSize

    override fun getRadiusInTopEndStyleable(): Int = R.styleable.ShapeLinearLayout_shape_radiusInTopEnd

    override fun getRadiusInBottomRightStyleable(): Int = R.styleable.ShapeLinearLayout_shape_radiusInBottomRight

    override fun getStrokeFocusedColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokeFocusedColor

    override fun getSolidGradientTypeStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidGradientType

    override fun getStrokePressedColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokePressedColor

    override fun getStrokeDisabledColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokeDisabledColor

    override fun getSolidGradientCenterYStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidGradientCenterY

    override fun getShadowOffsetYStyleable(): Int = R.styleable.ShapeLinearLayout_shape_shadowOffsetY

    override fun getStrokeGradientCenterColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokeGradientCenterColor

    override fun getSolidGradientRadiusStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidGradientRadius

    override fun getSolidSelectedColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidSelectedColor

    override fun getSolidGradientEndColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidGradientEndColor

    override fun getHeightStyleable(): Int = R.styleable.ShapeLinearLayout_shape_height

    override fun getSolidPressedColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidPressedColor

    override fun getStrokeGradientEndColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokeGradientEndColor

    override fun getRadiusStyleable(): Int = R.styleable.ShapeLinearLayout_shape_radius

    override fun getSolidGradientCenterXStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidGradientCenterX

    override fun getStrokeSizeStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokeSize

    override fun getStrokeSelectedColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokeSelectedColor

    override fun getRadiusInTopStartStyleable(): Int = R.styleable.ShapeLinearLayout_shape_radiusInTopStart

    override fun getSolidGradientStartColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidGradientStartColor

    override fun getSolidGradientOrientationStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidGradientOrientation

    override fun getRingInnerRadiusRatioStyleable(): Int = R.styleable.ShapeLinearLayout_shape_ringInnerRadiusRatio

    /**
     * The document's root must not be null. Width and height come from d() and b() when they are
     * positive, and otherwise from the spans of the rectangle returned by c(). The recorded
     * Picture is drawn onto a new ARGB_8888 bitmap, which is wrapped in SimpleResource. A size
     * that still ends up zero or negative makes Bitmap.createBitmap throw.
     */
    override fun transcode(toTranscode: Resource<com.caverock.androidsvg.f>, options: LoadOptions): Resource<Bitmap> {
        val svg = toTranscode.get()
        val aspectRatio = com.caverock.androidsvg.d.e
        val root = svg.a_6 ?: throw IllegalArgumentException("SVG document is empty")
        root.n = aspectRatio
        val width = svg.d().toInt().takeIf { it > 0 } ?: (svg.c().right - svg.c().left).toInt()
        val height = svg.b().toInt().takeIf { it > 0 } ?: (svg.c().bottom - svg.c().top).toInt()
        val picture: Picture = svg.f(width, height, null)
        val drawable = PictureDrawable(picture)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawPicture(drawable.picture)
        return SimpleResource(bitmap)
    }

    override fun getSolidGradientCenterColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidGradientCenterColor

    override fun getShadowColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_shadowColor

    /**
     * Builds a new map on every call, holding a single entry that maps the MobileAds class name to
     * a ReadyAdapterStatus.
     */
    override fun getAdapterStatusMap(): Map<String, AdapterStatus> {
        val map = HashMap<String, AdapterStatus>()
        map["com.google.android.gms.ads.MobileAds"] = ReadyAdapterStatus()
        return map
    }

    override fun getStrokeGradientOrientationStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokeGradientOrientation

    override fun getStrokeDashGapStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokeDashGap

    override fun getSolidColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidColor

    override fun getRadiusInBottomStartStyleable(): Int = R.styleable.ShapeLinearLayout_shape_radiusInBottomStart

    override fun getShadowSizeStyleable(): Int = R.styleable.ShapeLinearLayout_shape_shadowSize

    override fun getTypeStyleable(): Int = R.styleable.ShapeLinearLayout_shape_type

    override fun getRingInnerRadiusSizeStyleable(): Int = R.styleable.ShapeLinearLayout_shape_ringInnerRadiusSize

    override fun getSolidFocusedColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidFocusedColor

    override fun getRadiusInTopRightStyleable(): Int = R.styleable.ShapeLinearLayout_shape_radiusInTopRight

    override fun getWidthStyleable(): Int = R.styleable.ShapeLinearLayout_shape_width

    override fun getRingThicknessSizeStyleable(): Int = R.styleable.ShapeLinearLayout_shape_ringThicknessSize

    override fun getRadiusInTopLeftStyleable(): Int = R.styleable.ShapeLinearLayout_shape_radiusInTopLeft

    override fun getLineGravityStyleable(): Int = R.styleable.ShapeLinearLayout_shape_lineGravity

    override fun getSolidDisabledColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_solidDisabledColor

    override fun getStrokeGradientStartColorStyleable(): Int = R.styleable.ShapeLinearLayout_shape_strokeGradientStartColor

    override fun getRadiusInBottomLeftStyleable(): Int = R.styleable.ShapeLinearLayout_shape_radiusInBottomLeft

    override fun getRadiusInBottomEndStyleable(): Int = R.styleable.ShapeLinearLayout_shape_radiusInBottomEnd
}
