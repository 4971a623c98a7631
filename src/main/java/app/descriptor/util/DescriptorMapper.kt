/*
 * Resolves a Descriptor through DescriptorUtils.resolve; a null argument throws
 * NullPointerException.
 */
package app.descriptor.util

import descriptors.Descriptor
import functions.UnaryFunction

class DescriptorMapper : UnaryFunction<Descriptor?, Any?> {

    override fun invoke(descriptor: Descriptor?): Any? = DescriptorUtils.resolve(descriptor!!)
}
