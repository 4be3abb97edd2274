package typesystem

import typemodel.TypeMarker

/** kotlin-reflect's UnwrappedType: a type that is either simple or flexible (FidInstallationManager's type context). */
sealed class UnwrappedType : KotlinType(), TypeMarker

/** kotlin-reflect's FlexibleType (a platform type), bounded by two simple types. */
abstract class FlexibleType(val lowerBound: SimpleType, val upperBound: SimpleType) : UnwrappedType()
