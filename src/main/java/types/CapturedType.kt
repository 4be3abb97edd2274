/*
 * Models a captured type, which is a simple type that wraps a single TypeProjection and carries
 * its own constructor, nullability flag and attributes. Instances are never modified. Each
 * nullability, attribute or refinement change builds a new CapturedType from the current fields
 * with one field swapped, so the constructor is always carried over and only refinement replaces
 * the projection.
 */
package types

import markers.CapturedTypeMarker
import refinement.KotlinTypeRefiner
import results.MemberScope
import scopes.ScopeFactory
import typesystem.KotlinType
import typesystem.SimpleType
import typesystem.SimpleTypeBase
import typesystem.TypeAttributes

class CapturedType(
    val typeProjection: TypeProjection,
    override val constructor: CapturedTypeConstructor,
    override val isMarkedNullable: Boolean,
    override val attributes: TypeAttributes
) : SimpleTypeBase(), CapturedTypeMarker {
    /**
     * Always empty, because the captured content lives in typeProjection and not in type
     * arguments.
     */
    override val arguments: List<TypeProjection>
        get() = emptyList()
    /**
     * Calls ScopeFactory.create on every read instead of keeping one scope in a field.
     */
    override val memberScope: MemberScope
        get() = ScopeFactory.create(1, true)

    override fun makeNullableAsSpecified(newNullability: Boolean): SimpleTypeBase {
        // Returns this same instance when the nullability already matches, so no copy is built.
        if (newNullability == isMarkedNullable) return this
        return CapturedType(typeProjection, constructor, newNullability, attributes)
    }

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleTypeBase {
        return CapturedType(typeProjection, constructor, isMarkedNullable, newAttributes)
    }

    override fun toString(): String {
        // Example: a nullable captured type prints as Captured(<projection>)? and a non-null one
        // leaves off the question mark.
        return "Captured($typeProjection)${if (isMarkedNullable) "?" else ""}"
    }

    override fun refineType(kotlinTypeRefiner: KotlinTypeRefiner): KotlinType {
        val refinedTypeProjection = typeProjection.refine(kotlinTypeRefiner)
        return CapturedType(refinedTypeProjection, constructor, isMarkedNullable, attributes)
    }
    /**
     * Same rule as makeNullableAsSpecified, but typed as SimpleType.
     */
    override fun makeNullableSimpleType(newNullability: Boolean): SimpleType {
        if (newNullability == isMarkedNullable) return this
        return CapturedType(typeProjection, constructor, newNullability, attributes)
    }
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType {
        val refinedTypeProjection = typeProjection.refine(kotlinTypeRefiner)
        return CapturedType(refinedTypeProjection, constructor, isMarkedNullable, attributes)
    }
}
