// Stand-ins for kotlin-reflect's DynamicType, DefinitelyNotNullType, flexible-type factory and
// type helpers (isError, upperIfFlexible) used by FidInstallationManager's type context.
package types

import errors.ErrorType
import typesystem.FlexibleType
import typesystem.SimpleType
import typesystem.UnwrappedType

interface DynamicTypeRef

interface NotNullTypeRef

object FlexibleTypes {
    @JvmStatic
    fun create(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType =
        throw UnsupportedOperationException("stand-in")
}

object TypeChecks {
    @JvmStatic
    fun isError(type: UnwrappedType): Boolean = type is ErrorType

    @JvmStatic
    fun upperIfFlexible(type: UnwrappedType): SimpleType = (type as? FlexibleType)?.upperBound ?: type as SimpleType
}
