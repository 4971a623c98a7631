/*
 * A no-argument function whose result is chosen by kind, applied to a stored source. Kind 0 builds
 * the member scopes of a package's binary class parts, kind 1 returns the source cast to
 * DeclarationDescriptorRef and other kinds create a property Getter.
 */
package kotlin.reflect.support;

import java.util.ArrayList;
import java.util.Map;

import binaryclasses.BinaryClassFile;
import compactcollections.CompactLists;
import descriptors.DeclarationDescriptorRef;
import functions.NullaryFunction;
import javaresolve.ResolverComponents;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPackageMemberScope;
import reflectapi.PropertyRef;
import reflectimpl.PropertyReflectionImpl;
import scopes.MemberScopeNode;
import storageutils.StorageValues;

public final class ScopeArraySupplier implements NullaryFunction {
	public final int kind;
	public final Object source;
	public ScopeArraySupplier(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}
	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				CombinedPackageScope owner = (CombinedPackageScope)source;
				LazyPackageFragment fragment = owner.packageFragment;
				// getClass() only throws if the fragment is null.
				fragment.getClass();
				PropertyRef<Object> property = LazyPackageFragment.DELEGATED_PROPERTIES[0];
				// The binary class map is read through the fragment's first delegated property;
				// only its values are used.
				Iterable iterable = (Iterable)((Map)StorageValues.getValue(fragment.binaryClasses, property)).values();
				ArrayList list = new ArrayList<>();
				for (Object item: iterable) {
					BinaryClassFile header = (BinaryClassFile)item;
					ResolverComponents components = owner.context.components;
					LazyPackageFragment partFragment = owner.packageFragment;
					// Each part file gets its own scope from the deserialized resolver in the
					// shared components.
					DeserializedPackageMemberScope scope = components.deserializedResolver.createPackagePartScope(partFragment, header);
					// Parts for which the resolver returns null are left out.
					if (scope != null) {
						list.add(scope);
					}
				}
				// The scopes are passed through CompactLists.compact and copied into a
				// MemberScopeNode array.
				MemberScopeNode[] scopes = (MemberScopeNode[])CompactLists.compact(list).toArray(new MemberScopeNode[0]);
				return scopes;
			}
			case 1:
				return (DeclarationDescriptorRef)source;
			default:
				return new PropertyReflectionImpl.Getter<>((PropertyReflectionImpl)source);
		}
	}
}
