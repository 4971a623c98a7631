/*
 * A stateless function, shared through INSTANCE, that returns the declaration descriptor of the
 * given type when it is a ClassDecl, and null for any other classifier.
 */
package kotlin.reflect.support;

import descriptors.ClassDecl;
import descriptors.ClassifierDecl;
import functions.UnaryFunction;

public final class ClassDescriptorMapper implements UnaryFunction {
	public static final ClassDescriptorMapper INSTANCE = new ClassDescriptorMapper();
	@Override
	public final Object invoke(Object p1) {
		// Any argument not of this type causes a ClassCastException.
		kotlin.reflect.jvm.internal.impl.types.c0_2 type = (kotlin.reflect.jvm.internal.impl.types.c0_2)p1;
		int i = TypeClassResolver.INIT_STATE;
		ClassifierDecl descriptor = type.u().getDeclarationDescriptor();
		if (descriptor instanceof ClassDecl) {
			return (ClassDecl)descriptor;
		}
		return null;
	}
}
