/*
 * Builds shared error objects and factory functions for error scopes, error type constructors and
 * error types. createErrorType runs through createErrorTypeConstructor and
 * createErrorTypeWithArguments, and the type's scope comes from createErrorScopeWithoutFlag. Each
 * factory hands its product a copy of formatParams, so no two products share one array.
 * isErrorDeclaration recognises error declarations by their class, by their direct container or by
 * identity with errorPlaceholder.
 */
package app.error

import app.declarations.Declaration
import app.declarations.ModuleNode
import app.lists.EmptyConsumer
import app.names.NameUtils
import app.sets.SetHelpers
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

@JvmField
val errorPlaceholder = ErrorPlaceholder

/**
 * ERROR_CLASS.debugText is used as a format pattern and filled with "unknown class" to name the
 * descriptor.
 */
@JvmField
val errorClassDescriptor = ErrorClassDescriptor(NameUtils.create(String.format(ErrorClassKind.ERROR_CLASS.debugText, "unknown class")))

/**
 * This is created once at file initialisation with no format parameters, so every reader shares
 * the same instance.
 */
@JvmField
val cyclicSupertypesType = createErrorType(ErrorTypeKind.CYCLIC_SUPERTYPES)

@JvmField
val errorPropertyType = createErrorType(ErrorTypeKind.ERROR_PROPERTY_TYPE)

@JvmField
val errorPackages: Set<ModuleNode> = SetHelpers.singletonSet(ErrorPackages())

fun createErrorScopeWithoutFlag(
    kind: ErrorScopeKind,
    vararg formatParams: String
): ErrorScope {
    return createErrorScope(kind, isErrorElement = false, *formatParams)
}

/**
 * Tạo một [ErrorScope] với [formatParams].
 *
 * @param isErrorElement true thì tạo [ErrorScopeWithFlag]
 */
fun createErrorScope(
    kind: ErrorScopeKind,
    isErrorElement: Boolean,
    vararg formatParams: String
): ErrorScope {
    // When the flag is true, the flagged subclass is returned. Either way the scope gets a copy of
    // the parameters.
    if (isErrorElement) {
        val formatParams0 = formatParams.copyOf()
        return ErrorScopeWithFlag(kind, formatParams0)
    }
    val formatParams1 = formatParams.copyOf()
    return ErrorScope(kind, formatParams1)
}


fun createErrorType(
    kind: ErrorTypeKind,
    vararg formatParams: String
): ErrorType {
    // Two separate copies are made so that the constructor and the type each get their own array.
    val formatParams0 = formatParams.copyOf()
    val formatParams1 = formatParams.copyOf()
    return createErrorTypeWithArguments(
        kind,
        EmptyConsumer,
        createErrorTypeConstructor(kind, *formatParams0),
        *formatParams1
    )
}

/**
 * Tạo một hàm tạo kiểu lỗi với [formatParams].
 */
fun createErrorTypeConstructor(kind: ErrorTypeKind, vararg formatParams: String): ErrorTypeConstructor {
    val formatParams0 = formatParams.copyOf()
    return ErrorTypeConstructor(kind, formatParams0)
}

fun createErrorTypeWithArguments(
    kind: ErrorTypeKind,
    arguments: List<*>,
    typeConstructor: TypeConstructor,
    vararg formatParams: String
): ErrorType {
    // The scope's only format parameter is the constructor's toString() text, so scope messages
    // name the type constructor.
    return ErrorType(
        typeConstructor,
        createErrorScopeWithoutFlag(ErrorScopeKind.ERROR_TYPE_SCOPE, typeConstructor.toString()),
        kind,
        arguments,
        false,
        formatParams.copyOf()
    )
}

/**
 * Kiểm tra khai báo có phải là khai báo lỗi hay không.
 */
fun isErrorDeclaration(descriptor: Declaration?): Boolean {
    // A null descriptor gives false. Only the direct container is checked, so a member two levels
    // inside an ErrorClassDescriptor counts only if its immediate container is one. The
    // placeholder is matched by reference.
    return descriptor != null &&
            (descriptor is ErrorClassDescriptor ||
                    descriptor.containingDeclaration is ErrorClassDescriptor ||
                    descriptor === errorPlaceholder)
}
