package typesystem

import refinement.KotlinTypeRefiner
import results.MemberScope
import types.ClassicTypeConstructor
import types.TypeProjection

/** A type of the type model (kotlin-reflect's KotlinType). */
abstract class KotlinType {
    abstract val constructor: ClassicTypeConstructor
    abstract val arguments: List<TypeProjection>
    abstract val isMarkedNullable: Boolean
    abstract val memberScope: MemberScope
    abstract val attributes: TypeAttributes
    abstract fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType
}

/** A type that is not flexible. */
abstract class SimpleType : UnwrappedType(), typemodel.SimpleTypeRef {
    abstract fun makeNullableSimpleType(newNullability: Boolean): SimpleType
    abstract fun refine(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType
}

/** Base of the concrete simple types: nullability and attributes are replaced by copying. */
abstract class SimpleTypeBase : SimpleType() {
    abstract fun makeNullableAsSpecified(newNullability: Boolean): SimpleTypeBase
    abstract fun replaceAttributes(newAttributes: TypeAttributes): SimpleTypeBase
}
