/*
 * A no-argument function whose result is chosen by kind, applied to a stored source. Kind 0 maps a
 * Java annotation's arguments to resolved constants, 1 creates a package's reflection data, 2
 * lists the built-in types named UBYTE, UINT, ULONG and USHORT, 3 builds a member scope from a
 * holder's factory and type refiner, and the default unwraps a scope produced by a function.
 */
package kotlin.reflect.support;

import java.util.ArrayList;
import java.util.Arrays;

import basics.Pair2;
import builtins.BuiltInNames;
import builtins.BuiltInsHolder;
import collectionutils.MapUtils;
import constants.ConstantValueNode;
import descriptors.BuiltInTypeDecl;
import descriptors.ScopeHolder;
import functions.NullaryFunction;
import javaload.AnnotationNameConstants;
import javamodel.JavaAnnotationArgumentNode;
import names.SimpleName;
import reflectimpl.PackageReflection;
import scopes.MemberScopeNode;
import scopes.ScopeAdapter;

public final class ValueArgumentSupplier implements NullaryFunction {
	public final int kind;
	public final Object source;
	public ValueArgumentSupplier(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}
	@Override
	public final Object invoke() {
		Object target = source;
		switch (kind) {
			case 0: {
				LazyAnnotationDescriptor annotation = (LazyAnnotationDescriptor)target;
				Iterable iterable = annotation.javaAnnotation.getArguments();
				ArrayList list = new ArrayList();
				for (Object item: iterable) {
					JavaAnnotationArgumentNode argument = (JavaAnnotationArgumentNode)item;
					SimpleName name = argument.getName();
					if (name == null) {
						// An argument without a name is keyed by DEFAULT_PARAMETER_NAME.
						name = AnnotationNameConstants.DEFAULT_PARAMETER_NAME;
					}
					ConstantValueNode value = annotation.resolveArgument(argument);
					Pair2 pair;
					// An argument whose value does not resolve produces no pair and is dropped, so
					// the map holds no null values from it.
					if (value != null) {
						pair = new Pair2<>(name, value);
					} else {
						pair = null;
					}
					if (pair != null) {
						list.add(pair);
					}
				}
				// The map is built from the name-value pairs collected above.
				return MapUtils.toMap(list);
			}
			case 1:
				return ((PackageReflection)target).createData();
			case 2: {
				BuiltInsHolder holder = (BuiltInsHolder)target;
				// Arrays.asList gives a fixed-size list in the order UBYTE, UINT, ULONG, USHORT.
				return Arrays.asList(new BuiltInTypeDecl[]{holder.getBuiltIns().getBuiltInType(BuiltInNames.UBYTE), holder.getBuiltIns().getBuiltInType(BuiltInNames.UINT), holder.getBuiltIns().getBuiltInType(BuiltInNames.ULONG), holder.getBuiltIns().getBuiltInType(BuiltInNames.USHORT)});
			}
			case 3: {
				ScopeHolder holder = (ScopeHolder)target;
				// The factory receives the holder's typeRefiner, and its result is cast to
				// MemberScopeNode.
				return (MemberScopeNode)holder.scopeFactory.invoke(holder.typeRefiner);
			}
			default: {
				MemberScopeNode scope = (MemberScopeNode)((NullaryFunction)target).invoke();
				// A ScopeAdapter is replaced by its actual scope, one level only; any other scope
				// is returned unchanged.
				return scope instanceof ScopeAdapter ? ((ScopeAdapter)scope).getActualScope() : scope;
			}
		}
	}
}
