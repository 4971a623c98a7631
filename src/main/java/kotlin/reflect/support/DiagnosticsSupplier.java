/*
 * A no-argument function whose result is chosen by kind, applied to a stored source. Kind 0 lists
 * all contributed descriptors of a lazy scope, 1 collects a class's inherited members, 2 returns a
 * property getter, 3 derives a value from a TypeSubstitutor and the default turns nullability
 * annotation settings into a string array.
 */
package kotlin.reflect.support;

import java.util.Collection;
import java.util.Map;

import annotations.AnnotationSet;
import builders.GrowableList;
import descriptors.GetterDecl;
import descriptorutils.DescriptorFactoryUtils;
import functions.NullaryFunction;
import javaload.NullabilityAnnotationSettings;
import javaload.ReportingLevel;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.e1_2;
import reflectimpl.ClassReflection;
import reflectimpl.ContainerReflection;
import reflectimpl.PropertyBaseReflection;
import scopes.KindFilter;

public final class DiagnosticsSupplier implements NullaryFunction {
	public final int kind;
	public final Object source;
	public DiagnosticsSupplier(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}
	@Override
	public final Object invoke() {
		switch (kind) {
			case 0: {
				KindFilter filter = KindFilter.ALL_KINDS;
				return ((LazyScope)source).getContributedDescriptors(filter, null);
			}
			case 1: {
				ClassReflection classReflection = (ClassReflection)source;
				// Members come from the member scope of the class's default type and are tagged
				// with the INHERITED origin.
				return classReflection.getMembers(classReflection.getDescriptor().getDefaultType().getMemberScope(), ContainerReflection.MemberOrigin.INHERITED);
			}
			case 2: {
				PropertyBaseReflection.Accessor accessor = (PropertyBaseReflection.Getter)source;
				GetterDecl getter = accessor.getProperty().getPropertyDescriptor().getGetter();
				// When the property has no getter of its own, a default one is created with empty
				// annotations.
				return getter == null ? DescriptorFactoryUtils.createDefaultGetter(accessor.getProperty().getPropertyDescriptor(), AnnotationSet.Companion.EMPTY) : getter;
			}
			case 3: {
				e1_2 substitution = ((TypeSubstitutor)source).g();
				// getClass() throws NullPointerException if g() returned null, before the value is
				// passed on.
				substitution.getClass();
				return TypeSubstitutor.e(substitution);
			}
			default: {
				GrowableList builder = com.bumptech.glide.manager.e.u0();
				NullabilityAnnotationSettings settings = (NullabilityAnnotationSettings)source;
				// Entries keep a fixed order: the global level first, then an under-migration
				// entry only when a migration level is set, then one entry per user-defined
				// annotation, where key X with description Y gives "@X:Y".
				builder.add(settings.globalLevel.getDescription());
				ReportingLevel migrationLevel = settings.migrationLevel;
				if (migrationLevel != null) {
					builder.add("under-migration:" + migrationLevel.getDescription());
				}
				for (Map.Entry entry: settings.userDefinedLevels.entrySet()) {
					builder.add("@" + entry.getKey() + ":" + ((ReportingLevel)entry.getValue()).getDescription());
				}
				// The built list is copied into a new String array.
				return (String[])((Collection)builder.build()).toArray(new String[0]);
			}
		}
	}
}
