/*
 * A no-argument function whose result is chosen by kind and applied to the source set at
 * construction. Kind 0 checks a lazy class descriptor and returns null, 1 computes a lazy scope's
 * names, 2 creates a ClassData and any other kind builds a property Getter.
 */
package kotlin.reflect.support;

import descriptorextensions.DescriptorExtensions;
import functions.NullaryFunction;
import reflectimpl.ClassReflection;
import reflectimpl.ExtendedPropertyReflectionImpl;

public final class DeclarationSupplier implements NullaryFunction {
	public final int kind;
	public final Object source;
	public DeclarationSupplier(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}
	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				LazyClassDescriptor descriptor = (LazyClassDescriptor)source;
				if (DescriptorExtensions.findClassId(descriptor) != null) {
					// getClass() only throws if the tracker is null; its result is discarded.
					descriptor.context.components.javaClassesTracker.getClass();
				}
				return null;
			}
			case 1:
				return ((LazyScope)source).computeNames();
			case 2:
				return ((ClassReflection)source).new ClassData();
			default:
				return new ExtendedPropertyReflectionImpl.Getter<>((ExtendedPropertyReflectionImpl)source);
		}
	}
}
