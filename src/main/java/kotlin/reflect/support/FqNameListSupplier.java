/*
 * A no-argument function whose result is chosen by kind, applied to a stored source. Kind 0 maps a
 * lazy package's Java subpackages to their qualified names, kind 1 prepares an argument array for
 * calling a callable with defaults, and other kinds wrap each constructor descriptor of a class in
 * a FunctionReflection. In case 1 the array holds the parameters, one more slot for a suspend
 * callable, one int mask per 32 counted value slots and one final slot left null.
 */
package kotlin.reflect.support;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import basics.LazyValue;
import collectionutils.IterableUtils;
import descriptors.ConstructorDecl;
import descriptorutils.InlineClassChecks;
import functions.NullaryFunction;
import javamodel.JavaPackageNode;
import names.QualifiedName;
import reflectapi.CallableParameter;
import reflectapi.JavaTypeConversion;
import reflectimpl.CallableReflection;
import reflectimpl.ClassReflection;
import reflectimpl.FunctionReflection;
import reflectimpl.ReflectedType;
import reflectimpl.ReflectionDefaults;

public final class FqNameListSupplier implements NullaryFunction {
	public final int kind;
	public final Object source;
	public FqNameListSupplier(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}
	@Override
	public final Object invoke() {
		Object target = source;
		switch (kind) {
			case 0: {
				Iterable iterable = ((LazyPackageFragment)target).javaPackage.getSubPackages();
				ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
				for (JavaPackageNode subPackage: (Iterable<JavaPackageNode>)iterable) {
					list.add(subPackage.getFqName());
				}
				return list;
			}
			case 1: {
				// Builds the argument array with defaults for absent parameters plus the trailing bit masks.
				CallableReflection callable = (CallableReflection)target;
				List parameters = callable.getParameters();
				int size = parameters.size();
				// i is the index just past the parameters; a suspend callable reserves one more
				// slot there, before the masks.
				int i = size+(callable.isSuspend() ? 1 : 0);
				int count;
				// With flattened parameters each VALUE parameter adds parameterSlotCount slots;
				// otherwise each VALUE parameter counts once.
				if (((Boolean)((LazyValue)callable.flattensParameters).getValue()).booleanValue()) {
					count = 0;
					for (CallableParameter parameter: (List<CallableParameter>)parameters) {
						count += parameter.getKind() == CallableParameter.Kind.VALUE ? callable.parameterSlotCount(parameter) : 0;
					}
				} else {
					Iterable iterable = parameters;
					if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
						count = 0;
					} else {
						count = 0;
						for (CallableParameter parameter: (Iterable<CallableParameter>)iterable) {
							// ++count<0 detects int overflow of the counter while it grows.
							if (parameter.getKind() == CallableParameter.Kind.VALUE && ++count<0) {
								throw new ArithmeticException("Count overflow has happened.");
							}
						}
					}
				}
				// Adding 31 before dividing rounds up: 0 slots give 0 masks, 1 to 32 give 1, 33
				// give 2.
				count += 31;
				int masks = count/32;
				// Example: 3 parameters, not suspend, 3 value slots gives i 3 and masks 1, so 5
				// slots, the mask at index 3 and index 4 left null.
				Object[] arguments = new Object[i+masks+1];
				for (CallableParameter parameter: (List<CallableParameter>)parameters) {
					if (parameter.isOptional()) {
						ReflectedType type = parameter.getType();
						QualifiedName markerName = ReflectionDefaults.MARKER_ANNOTATION_NAME;
						kotlin.reflect.jvm.internal.impl.types.c0_2 kotlinType = type.kotlinType;
						// Only optional parameters of a non-inline-class type get a primitive
						// default here; optional inline-class ones fall through to the vararg
						// check.
						if (kotlinType == null || !InlineClassChecks.isInlineClassType(kotlinType)) {
							int index = parameter.getIndex();
							ReflectedType paramType = parameter.getType();
							// When the reflected type has no Java type, one is computed from it.
							Type javaType = paramType.javaTypeOrNull();
							if (javaType == null) {
								if ((javaType = paramType.javaTypeOrNull()) == null) {
									javaType = JavaTypeConversion.computeJavaType(paramType, false);
								}
							}
							// continue skips the vararg check, so this default is not overwritten.
							arguments[index] = ReflectionDefaults.defaultPrimitiveValue(javaType);
							continue;
						}
					}
					if (parameter.isVararg()) {
						// A vararg parameter without such a default gets an empty array of its
						// type; other slots stay null.
						arguments[parameter.getIndex()] = CallableReflection.defaultEmptyArray(parameter.getType());
					}
				}
				// Every mask starts at 0.
				for (int maskIndex = 0; maskIndex<masks; ++maskIndex) {
					arguments[i+maskIndex] = 0;
				}
				return arguments;
			}
			default: {
				ClassReflection classReflection = (ClassReflection)target;
				Iterable iterable = (Iterable)classReflection.getConstructorDescriptors();
				ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
				// One FunctionReflection per constructor descriptor, in iteration order.
				for (Object item: iterable) {
					ConstructorDecl constructor = (ConstructorDecl)item;
					list.add(new FunctionReflection(classReflection, constructor));
				}
				return list;
			}
		}
	}
}
