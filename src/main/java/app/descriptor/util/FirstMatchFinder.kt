package app.descriptor.util

import descriptors.Descriptor
import functions.UnaryFunction
import kotlin.jvm.internal.Ref
import traversal.Traversal

/**
 * Keeps the first visited descriptor that matches [predicate] and stops the traversal once one is found.
 */
class FirstMatchFinder(

    @JvmField val resultHolder: Ref.ObjectRef<Descriptor?>,

    @JvmField val predicate: UnaryFunction<Descriptor, Boolean>
) : Traversal.NodeHandler<Descriptor, Descriptor?>() {

    override fun visit(current: Descriptor) {
        // The null check keeps the first match; later matches never replace it.
        if (resultHolder.element == null && predicate.invoke(current)) {
            resultHolder.element = current
        }
    }

    /**
     * Returning false once a match is stored ends the traversal early.
     */
    override fun shouldContinue(current: Descriptor): Boolean {

        return resultHolder.element == null
    }

    override fun result(): Descriptor? = resultHolder.element
}
