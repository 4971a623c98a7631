/*
 * Deferred computation chosen by kind: 0 resolves annotation defaults through the
 * ResolverContext's defaultsResolver, and any other kind computes a key from extra and refines it
 * with the owner TypeRefiner. Mismatched owner or extra types throw ClassCastException at invoke.
 */
package resolver

import kotlin.reflect.jvm.internal.impl.types.f0_2

import annotations.Annotations
import loading.AnnotationDefaults
import typesystem.TypeRefiner

class LazyDispatch(val kind: Int, val owner: Any, val extra: Any) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val c: ResolverContext = owner as ResolverContext
                val annotations = extra as Annotations
                val supertypeRef: AnnotationDefaults = c.defaults.value as AnnotationDefaults
                c.components.defaultsResolver.resolve(supertypeRef, annotations)
            }
            else -> {
                val key = (extra as f0_2).c.invoke()
                (owner as TypeRefiner).refine(key)
            }
        }
    }
}
