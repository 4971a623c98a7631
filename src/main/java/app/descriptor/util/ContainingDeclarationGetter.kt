/*
 * Returns the containingDeclaration of a Declaration, exposed as a UnaryFunction.
 */
package app.descriptor.util

import descriptors.Declaration
import functions.UnaryFunction

object ContainingDeclarationGetter : UnaryFunction<Declaration, Any?> {

    override fun invoke(declaration: Declaration): Any? = declaration.containingDeclaration
}
