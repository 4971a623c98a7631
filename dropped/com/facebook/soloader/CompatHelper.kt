// Lines dropped from src/main/java/com/facebook/soloader/CompatHelper.kt (mostly third-party library branches), in
// their first-commit order; kept here, out of the build. "@ N" is the first-commit line.

// @ 4
import com.google.android.gms.internal.measurement.ac_2
import com.google.android.gms.internal.measurement.kb_2
import com.google.android.gms.internal.measurement.nb_2
import com.google.android.gms.internal.measurement.u9_2
import com.google.android.gms.internal.measurement.wa_2
import com.google.android.gms.internal.measurement.x9_2
import com.google.android.gms.internal.measurement.xa_2
import com.google.android.gms.internal.measurement.xb
import com.google.android.gms.measurement.internal.g0_2
import com.hjq.shape.R
import app.backup2.HashHelper

// @ 63
        @JvmStatic
        fun findClassByFqName(moduleDescriptor: y_2, fqName: nj.c_2, lookupLocation: wi.d): pi.e? {
            if (!fqName.d()) {
                val memberScope: wj.j_2 = moduleDescriptor.m(fqName.e()).getMemberScope()
                val contributedClassifier: pi.h_2? =
                    (memberScope as wj.a_2).getContributedClassifier(
                        fqName.f(),
                        lookupLocation
                    )
                val classDescriptor: pi.e? = contributedClassifier as? pi.e
                if (classDescriptor != null) {
                    return classDescriptor
                }
                // 在父级类的内部类作用域中继续查找
                val parentClass: pi.e? = findClassByFqName(moduleDescriptor, fqName.e(), lookupLocation)
                val innerClassesScope: wj.m? =
                    if (parentClass != null) parentClass.getUnsubstitutedInnerClassesScope() else null
                val innerClassifier: pi.h_2? =
                    if (parentClass != null && innerClassesScope != null) {
                        innerClassesScope.getContributedClassifier(fqName.f(), lookupLocation)
                    } else {
                        null
                    }
                if (innerClassifier is pi.e) {
                    return innerClassifier
                }
            }
            return null
        }

        @JvmStatic
        fun runBlockingWithContext(context: rh.f, block: zh.p): Any? {
            val thread = Thread.currentThread();
            val interceptorKey = rh.e.a_2.a;
            val eventLoop: a1_2?
            var newContext: rh.f
            // Without an interceptor, the event loop from i2_2.a() is added to context. Otherwise
            // the existing interceptor is kept, and eventLoop may be null. Either way u0_2.a is
            // added only if the merged context still has no interceptor.
            if (context.get(interceptorKey) == null) {
                eventLoop = i2_2.a();
                newContext = x_2.a(rh.g_2.INSTANCE, context.plus(eventLoop), true);
                val defaultDispatcher = u0_2.a
                if (newContext !== defaultDispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(defaultDispatcher);
                }
            } else {
                eventLoop = i2_2.a.get();
                newContext = x_2.a(rh.g_2.INSTANCE, context, true);
                val defaultDispatcher = u0_2.a
                if (newContext !== defaultDispatcher && newContext.get(interceptorKey) == null) {
                    newContext = newContext.plus(defaultDispatcher);
                }
            }

            val coroutine = kotlinx.coroutines.d<Any?>(newContext, thread, eventLoop);

            kotlinx.coroutines.g0_2.DEFAULT.invoke(block, coroutine, coroutine);
            val coroutineEventLoop: a1_2? = coroutine.e

            // F(false) is paired with y(false) in the finally below, so the pair stays balanced
            // even when the loop throws.
            coroutineEventLoop?.F(false);

            try {
                while (true) {
                    // The interrupt is handed to the coroutine through G before being thrown, so
                    // both see the same exception.
                    if (Thread.interrupted()) {
                        val interrupted = InterruptedException()
                        coroutine.G(interrupted);
                        throw interrupted
                    }
                    // With no event loop the thread parks until unparked.
                    var parkNanos: Long = Long.MAX_VALUE
                    if (coroutineEventLoop != null) {
                        parkNanos = coroutineEventLoop.G()
                    }

                    // Completion is checked after G() and before parking, so the thread never
                    // parks after the coroutine has finished.
                    if (coroutine.p()) {
                        break
                    }
                    LockSupport.parkNanos(coroutine, parkNanos)
                }
            } finally {
                if (coroutineEventLoop != null) {
                    coroutineEventLoop.y(false);
                }

            }

            // A state of type kotlinx.coroutines.s carries a failure and its a is rethrown; any
            // other state is the result.
            val state = u1_2.a(coroutine.S())
            if (state is kotlinx.coroutines.s) {
                throw state.a
            }
            return state
        }

        @JvmStatic
        fun runBlockingDefault(block: zh.p): Any? {
            return runBlockingWithContext(rh.g_2.INSTANCE, block);
        }


// @ 312

        @JvmStatic
        fun lastElement(iterable: Iterable<Any?>): Any? {
            if (iterable is List<Any?>) {
                val list = iterable
                if (list.isEmpty()) {
                    throw NoSuchElementException()
                }
                return HashHelper.f(1, iterable);
            }
            // next() runs before hasNext(), so an empty iterable fails on the first next(), which
            // the Iterator contract makes a NoSuchElementException.
            val it = iterable.iterator()
            var last: Any?
            do {
                last = it.next()
            } while (it.hasNext())
            return last
        }

        @JvmStatic
        fun getContainingClassifier(descriptor: pi.k): pi.h_2? {
            val containingDeclaration = descriptor.getContainingDeclaration()
            if (containingDeclaration == null) {
                return null
            } else {
                if (descriptor is f0_2) {
                    return null
                }
                if (containingDeclaration.getContainingDeclaration() !is f0_2) {
                    return getContainingClassifier(containingDeclaration)
                } else if (containingDeclaration is pi.h_2) {
                    return containingDeclaration
                }
            }
            return null
        }

        @JvmStatic
        fun launchJob(
            scope: e0_2,
            context: rh.f,
            start: kotlinx.coroutines.g0_2,
            block: zh.p,
            defaultsMask: Int
        ): f2_2 {
            var coroutineContext = context
            if ((defaultsMask and 1) != 0) {
                coroutineContext = rh.g_2.INSTANCE
            }
            var coroutineStart = start
            if ((defaultsMask and 2) != 0) {
                coroutineStart = kotlinx.coroutines.g0_2.DEFAULT
            }
            val newContext = x_2.b(scope, coroutineContext)
            val job: f2_2 =
                if (coroutineStart.isLazy()) w1_2(newContext, block) else f2_2(newContext, true)

            coroutineStart.invoke(block, job, job)
            return job
        }
    }

    /**
     * Each of these overrides returns the ShapeConstraintLayout styleable index for the attribute
     * in its name.
     */
    override fun E(): Int = R.styleable.ShapeConstraintLayout_shape_shadowOffsetX

    /**
     * Loads libName and reports whether this call did the load. The fast path below returns a
     * value only off Android; otherwise loading goes through SoLoader.i, with recovery on link
     * errors.
     */
    override fun f(libName: String): Boolean {
        var loaded: Boolean? = null
        if (SoLoader.e == null) {
            val lock: ReentrantReadWriteLock = SoLoader.c
            lock.readLock().lock()
            try {
                // The null test is repeated once the read lock is held; the outer test only skips
                // taking the lock.
                if (SoLoader.e == null) {
                    // When java.vendor.url has this value, SoLoader.h() must already hold or the
                    // call fails, and loading continues below. On any other runtime,
                    // System.loadLibrary runs under the class lock unless SoLoader.h already
                    // contains the name, and the result is true only when this call loaded it.
                    if ("http://www.android.com/".equals(
                            System.getProperty(
                                "java.vendor.url"
                            )
                        )
                    ) {
                        if (!SoLoader.h()) {
                            throw IllegalStateException("SoLoader.init() not yet called")
                        }
                    } else {
                        synchronized(SoLoader::class.java) {
                            val alreadyLoaded = SoLoader.h.contains(libName)
                            if (!alreadyLoaded) {
                                System.loadLibrary(libName)
                            }
                            loaded = !alreadyLoaded
                        }
                    }
                }
            } finally {
                lock.readLock().unlock()
            }
        }
        // Only the non-matching runtime branch sets this; null means use the full loader.
        loaded?.let { return it }
        if (!SoLoader.k) {
            return a5.a_2.b(libName)
        }
        if (SoLoader.m_2 != 2) {
        }

        // The platform file name, e.g. "foo" becomes "libfoo.so" on Android.
        val mappedName = System.mapLibraryName(libName)
        var recoverer: b5.c_2? = null
        // Retries until the load succeeds or recovery gives up. Each failure is handled under the
        // write lock, so no caller is inside the read-locked section meanwhile. The recoverer is
        // fetched once and reused on later rounds, and SoLoader.f counts each recovery that
        // allowed a retry.
        while (true) {
            try {
                return SoLoader.i(
                    mappedName, libName, 0, null
                )
            } catch (linkError: UnsatisfiedLinkError) {
                SoLoader.c.writeLock().lock()
                try {
                    if (recoverer == null) {
                        recoverer = SoLoader.d();
                    }
                    if (recoverer == null || !recoverer.f(linkError, SoLoader.e)) {
                        throw linkError;
                    }
                    SoLoader.f.getAndIncrement()
                } catch (noBaseApk: NoBaseApkException) {
                    throw noBaseApk;
                } catch (ex: Exception) {
                    throw linkError;
                } finally {
                    SoLoader.c.writeLock().unlock();
                }

            }
        }
    }

    override fun R(): Int = R.styleable.ShapeConstraintLayout_shape_shadowOffsetY

    override fun m(): Int = R.styleable.ShapeConstraintLayout_shape_shadowSize

    override fun g0(): Int = R.styleable.ShapeConstraintLayout_shape_shadowColor

    override fun n(): Int = R.styleable.ShapeConstraintLayout_shape_type

    override fun a0(): Int = R.styleable.ShapeConstraintLayout_shape_radius

    override fun r0(): Int = R.styleable.ShapeConstraintLayout_shape_radiusInTopLeft

    override fun p0(): Int = R.styleable.ShapeConstraintLayout_shape_radiusInTopRight

    override fun y(): Int = R.styleable.ShapeConstraintLayout_shape_radiusInBottomLeft

    override fun I(): Int = R.styleable.ShapeConstraintLayout_shape_radiusInBottomRight

    override fun c0(): Int = R.styleable.ShapeConstraintLayout_shape_radiusInTopStart

    override fun H(): Int = R.styleable.ShapeConstraintLayout_shape_radiusInTopEnd

    override fun k(): Int = R.styleable.ShapeConstraintLayout_shape_radiusInBottomStart

    override fun z(): Int = R.styleable.ShapeConstraintLayout_shape_radiusInBottomEnd

    override fun q(): Int = R.styleable.ShapeConstraintLayout_shape_width

    override fun X(): Int = R.styleable.ShapeConstraintLayout_shape_height

    override fun s(): Int = R.styleable.ShapeConstraintLayout_shape_lineGravity

    override fun j0(): Int = R.styleable.ShapeConstraintLayout_shape_solidColor

    override fun p(): Int = R.styleable.ShapeConstraintLayout_shape_solidFocusedColor

    override fun Y(): Int = R.styleable.ShapeConstraintLayout_shape_solidPressedColor

    override fun U(): Int = R.styleable.ShapeConstraintLayout_shape_solidSelectedColor

    override fun t(): Int = R.styleable.ShapeConstraintLayout_shape_solidDisabledColor

    override fun L(): Int = R.styleable.ShapeConstraintLayout_shape_solidGradientType

    override fun d(): Int = R.styleable.ShapeConstraintLayout_shape_solidGradientStartColor

    override fun g(): Int = R.styleable.ShapeConstraintLayout_shape_solidGradientCenterColor

    override fun V(): Int = R.styleable.ShapeConstraintLayout_shape_solidGradientEndColor

    override fun e(): Int = R.styleable.ShapeConstraintLayout_shape_solidGradientOrientation

    override fun b(): Int = R.styleable.ShapeConstraintLayout_shape_solidGradientCenterX

    override fun Q(): Int = R.styleable.ShapeConstraintLayout_shape_solidGradientCenterY

    override fun T(): Int = R.styleable.ShapeConstraintLayout_shape_solidGradientRadius

    override fun B(): Int = R.styleable.ShapeConstraintLayout_shape_strokeColor

    override fun J(): Int = R.styleable.ShapeConstraintLayout_shape_strokeFocusedColor

    override fun M(): Int = R.styleable.ShapeConstraintLayout_shape_strokePressedColor

    override fun c(): Int = R.styleable.ShapeConstraintLayout_shape_strokeSelectedColor

    override fun O(): Int = R.styleable.ShapeConstraintLayout_shape_strokeDisabledColor

    override fun b0(): Int = R.styleable.ShapeConstraintLayout_shape_strokeSize

    override fun G(): Int = R.styleable.ShapeConstraintLayout_shape_strokeDashSize

    override fun i(): Int = R.styleable.ShapeConstraintLayout_shape_strokeDashGap

    override fun u(): Int = R.styleable.ShapeConstraintLayout_shape_strokeGradientStartColor

    override fun S(): Int = R.styleable.ShapeConstraintLayout_shape_strokeGradientCenterColor

    override fun a(): Int = R.styleable.ShapeConstraintLayout_shape_strokeGradientEndColor

    override fun h0(): Int = R.styleable.ShapeConstraintLayout_shape_strokeGradientOrientation

    override fun e0(): Int = R.styleable.ShapeConstraintLayout_shape_ringInnerRadiusRatio

    override fun o0(): Int = R.styleable.ShapeConstraintLayout_shape_ringInnerRadiusSize

    override fun A(): Int = R.styleable.ShapeConstraintLayout_shape_ringThicknessRatio

    override fun r(): Int = R.styleable.ShapeConstraintLayout_shape_ringThicknessSize

    fun createErasedType(
        typeParameter: z0_2,
        typeAttr: cj.a_2,
        typeParameterUpperBoundEraser: kotlin.reflect.jvm.internal.impl.types.a1_2,
        type: c0_2
    ): b1_2 {
        // The result is type under OUT_VARIANCE, whatever the other arguments are.
        return d1_2(type, m1_2.OUT_VARIANCE)
    }

    /**
     * kind picks the source. Kinds 1 and 2 are narrowed with toInt(), and any kind outside 1 to 5
     * falls to nb_2.n().
     */
    override fun zza(): Any? {
        when (kind) {
            1 -> return ((u9_2.b.get() as x9_2).s()).toInt()
            2 -> return ((u9_2.b.get() as x9_2).R()).toInt()
            3 -> return (u9_2.b.get() as x9_2).F()
            4 -> return (xa_2.b.get() as wa_2).zza()
            5 -> return (xb.b.get() as ac_2).zza()
            else -> return (kb_2.b.get() as nb_2).n()

        }
