// Lines dropped from src/main/java/resolver/InternalUtils.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 6
import com.facebook.soloader.q
import com.google.android.gms.internal.measurement.aa_2
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.da_2
import com.google.android.gms.internal.measurement.dc_2
import com.google.android.gms.internal.measurement.gc
import com.google.android.gms.internal.measurement.k
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.p
import com.google.android.gms.internal.measurement.r
import com.google.android.gms.internal.measurement.u9_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.internal.play_billing.i1_2
import com.google.android.gms.measurement.internal.g0_2

import annotations.Annotations
import checks.DescriptorChecks
import descriptors.AnnotationOwner
import descriptors.CallableMemberDescriptor
import app.descriptor.util.DescriptorUtils
import io.legado.app.data.dao.SelectorsLambda
import javamodel.ContainingDeclaration
import lists.ListUtils
import trimming.StackTraceTrimmer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.q1_2
import kotlinx.coroutines.o1_2


// @ 40
import throwables.describe

import loading.AnnotationDefaults
import loading.SpecialMembers
import typemodel.SimpleTypeMarker
import typemodel.TypeMarker
import typesystem.TypeSystemContext


// @ 86
        @JvmStatic
        fun emptyJob(): q1_2 {
            return q1_2(null)
        }

        @JvmStatic
        fun cancelChildren(c: CoroutineContext) {
            // Does nothing when the context has no element under that key; otherwise calls b(null)
            // on each of that element's children.
            c[o1_2.b_2.a]?.children?.forEach { child -> child.b(null) }
        }

        @JvmStatic
        fun lazyAnnotated(
            c: ResolverContext,
            annotationOwner: AnnotationOwner,
            containingDeclaration: ContainingDeclaration? = null
        ): ResolverContext {
            // The resolver is reused unchanged when no containing declaration is given; otherwise
            // a LazyParameterResolver wraps c for that declaration. The defaults are held in a
            // LazyThreadSafetyMode.NONE lazy, so they are computed on first access without
            // locking.
            return ResolverContext(
                c.components,
                when (containingDeclaration) {
                    null -> c.resolver
                    else -> LazyParameterResolver(c, annotationOwner, containingDeclaration, 0)
                },
                lazy(LazyThreadSafetyMode.NONE) {
                    // The owner's annotations are read only when the lazy is first read, and are
                    // then resolved against c's defaults. That forces c.defaults.value, and the
                    // cast throws ClassCastException if the value is not an AnnotationDefaults.
                    annotationOwner.getAnnotations().let { annotations ->
                        c.components.defaultsResolver.resolve(c.defaults.value as AnnotationDefaults, annotations)
                    }
                }
            )
        }

        @JvmStatic
        fun ofRequirements(vararg requirements: Function1<*, *>): SelectorsLambda {
            // An empty vararg fails with IllegalArgumentException before any SelectorsLambda is
            // built.
            require(requirements.isNotEmpty())
            return SelectorsLambda(requirements, 2)
        }

        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int = when {
            // The identity check runs first, so two nulls compare equal; after it, a single null
            // sorts before any value. For example, compareNullable(null, x) is -1 and
            // compareNullable(x, null) is 1.
            a === b -> 0
            a == null -> -1
            b == null -> 1
            else -> a.compareTo(b)
        }

        @JvmStatic
        fun withAnnotations(c: ResolverContext, additionalAnnotations: Annotations): ResolverContext {
            // With no extra annotations the same context object comes back. Otherwise a new
            // context shares the components and resolver and defers the rest to an unsynchronized
            // lazy over LazyDispatch.
            return if (additionalAnnotations.isEmpty()) {
                c
            } else {
                ResolverContext(
                    c.components,
                    c.resolver,
                    lazy(LazyThreadSafetyMode.NONE, LazyDispatch(0, c, additionalAnnotations))
                )
            }
        }


// @ 162
        @JvmStatic
        fun ensureActive(c: CoroutineContext) {
            // Throws the result of i() once the element under that key is no longer active; a
            // context without that element never throws.
            c[o1_2.b_2.a]?.let { job ->
                if (!job.isActive) throw job.i()
            }
        }


// @ 180
        // MurmurHash3 32-bit finalization of a combined value.
        @JvmStatic
        fun combineHash(h0: Int, h1: Int): Int {
            // Both inputs are folded into one value before the finalization steps, and overflow in
            // the multiplications wraps as Int arithmetic does. For example, combineHash(0, 0)
            // stays 0 through every step.
            var hash = h0
            // h1 * 4 equals h1 shifted left by two, so the top two bits of h1 are lost before the
            // xor.
            hash = hash xor (h1 * 4)
            hash = hash xor hash.ushr(16)
            hash *= -0x7a143595
            hash = hash xor hash.ushr(13)
            hash *= -0x3d4d51cb
            hash = hash xor hash.ushr(16)
            return hash
        }


// @ 207

        @JvmStatic
        fun hasSpecialOverride(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
            // The cheap name filter runs first: only names in SpecialMembers.names go on to the
            // qualified-name and override checks.
            if (callableMemberDescriptor.name !in SpecialMembers.names) return false
            // A direct match needs both a listed qualified name and no value parameters. A listed
            // name that has parameters falls through to the override search.
            if (ListUtils.containedIn(DescriptorUtils.qualifiedNameOf(callableMemberDescriptor), SpecialMembers.qualifiedNames)
                && callableMemberDescriptor.valueParameters.isEmpty()
            ) return true

            // Recurses up the override chain, but only for eligible descriptors; if any overridden
            // descriptor qualifies, this one qualifies too.
            return DescriptorChecks.isEligible(callableMemberDescriptor) && callableMemberDescriptor.getOverriddenDescriptors().any {
                hasSpecialOverride(it)
            }
        }

        @JvmStatic
        fun isActiveJob(c: CoroutineContext): Boolean {
            // A context without that element counts as active, so callers go ahead when there is
            // nothing to check.
            return c[o1_2.b_2.a]?.isActive ?: true
        }

        @JvmStatic
        fun areEqualTypes(typeSystem: TypeSystemContext, a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean {
            return with(typeSystem) {
                // The cheapest mismatches are rejected first: argument count, nullability,
                // definitely-not-null form, then the constructor. The arguments are compared one
                // by one only when hasSameArguments returns false.
                when {
                    a.argumentsCount() != b.argumentsCount() -> false
                    a.isMarkedNullable() != b.isMarkedNullable() -> false
                    (a.asDefinitelyNotNull() == null) != (b.asDefinitelyNotNull() == null) -> false
                    !areEqualTypeConstructors(a.typeConstructor(), b.typeConstructor()) -> false
                    a.hasSameArguments(b) -> true
                    else -> {
                        val n = a.argumentsCount()
                        for (i in 0 until n) {
                            val aa = a.getArgument(i)
                            val bb = b.getArgument(i)
                            when {
                                // Two star projections match regardless of variance or type, while
                                // a star against a non-star rejects the whole pair.
                                aa.isStarProjection() != bb.isStarProjection() -> return false
                                !aa.isStarProjection() -> {
                                    // Non-star arguments must share variance and have equivalent
                                    // types, which recurses through areEquivalent for nested
                                    // arguments.
                                    if ((aa.getVariance() != bb.getVariance()) || !areEquivalent(this, aa.getType(), bb.getType())) return false
                                }
                            }
                        }
                        true
                    }
                }
            }
        }

        @JvmStatic
        fun areEquivalent(typeSystem: TypeSystemContext, a: TypeMarker, b: TypeMarker): Boolean = with(typeSystem) {
            when {
                // Identity is a shortcut, and two simple types go to areEqualTypes. Otherwise both
                // types must be flexible, with their lower bounds equal and their upper bounds
                // equal; any other combination gives false.
                a === b -> true
                else -> {
                    val ia = a.asSimpleType()
                    val ib = b.asSimpleType()
                    when {
                        ia != null && ib != null -> areEqualTypes(this, ia, ib)
                        else -> {
                            val aa = a.asFlexibleType()
                            val bb = b.asFlexibleType()
                            when {
                                (aa == null) || (bb == null) -> false
                                !areEqualTypes(this, aa.lowerBound(), bb.lowerBound()) || !areEqualTypes(this, aa.upperBound(), bb.upperBound()) -> false
                                else -> true
                            }

                        }
                    }
                }
            }
        }

        /**
         * VirtualMachineError, ThreadDeath and LinkageError are rethrown unchanged. Any other
         * throwable is swallowed and Unit is returned, so a caller can catch Throwable and still
         * let these escape.
         */
        @JvmStatic
        fun rethrowFatal(e: Throwable) = when (e) {
            is VirtualMachineError, is ThreadDeath, is LinkageError -> throw e
            else -> Unit
        }

        // One MurmurHash3 32-bit mixing round.
        @JvmStatic
        fun mixHash(hash: Int, value: Int): Int {
            // The value is scrambled by the same steps as mixK and xored in; the hash is then
            // rotated left by 13, multiplied by 5 and has the constant subtracted. For example,
            // mixHash(0, 0) keeps k at 0 and returns -0x19ab949c.
            var h = hash
            var k = value
            k *= -0x3361d2af
            k = k shl 15 or (k ushr 17)
            k *= 0x1b873593

            h = h xor k
            h = h shl 13 or (h ushr 19)
            h = h * 5 - 0x19ab949c
            return h
        }

        @JvmStatic
        fun hashWith(hash: Int, what: Any?): Int {
            // A null value hashes as 0, so null and an object whose hashCode is 0 mix identically.
            return mixHash(hash, what?.hashCode() ?: 0)
        }

        @JvmStatic
        fun mixK(key: Int): Int {
            // Runs the same three steps that open mixHash and returns the scrambled key without
            // touching any running hash; mixK(0) is 0.
            var k = key
            k *= -0x3361d2af
            k = k shl 15 or (k ushr 17)
            k *= 0x1b873593
            return k
        }

        @JvmStatic
        fun callFunction(
            k1: k,
            r1: r,
            q1: q,
            list: ArrayList<p>
        ): p {
            // The name from r1.a is tried on k1 first; the hasOwnProperty path applies only when
            // k1.A(functionName) is false.
            val functionName: String = r1.a

            if (k1.A(functionName)) {
                val function = k1.a(functionName)
                // A name for which k1.A is true but whose value is not an l_2 is an error; it does
                // not fall back to hasOwnProperty.
                if (function !is l_2) {
                    throw IllegalArgumentException(
                        "$functionName is not a function"
                    )
                }
                return function.b(q1, list)
            }

            // Any other name that k1.A rejects fails here, so hasOwnProperty is the only name
            // answered without k1 holding it.
            if ("hasOwnProperty" != functionName) {
                throw IllegalArgumentException("Object has no function $functionName")
            }

            // o4_2.e is called with 1, the name and the arguments before list[0] is read. The
            // first argument is converted through q1.b, which must be a b0_2 or the cast throws.
            o4_2.e(1, "hasOwnProperty", list)
            val propertyName: String = (q1.b as b0_2).b(q1, list[0]).d()

            // Returns p.m0 when k1.A accepts the converted property name, and p.n0 otherwise.
            return if (k1.A(propertyName)) p.m0 else p.n0
        }
