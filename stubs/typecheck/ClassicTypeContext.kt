// Stand-ins for kotlin-reflect's ClassicTypeSystemContext (the members FidInstallationManager
// overrides) and the type-checker pieces it takes: TypeConstructorEquality, SupertypesPolicy,
// TypeIntersector and CapturedTypeConstructorMarker.
package typecheck

import captured.CapturedConstructorImpl
import descriptors.ParameterDescriptor
import markers.CapturedTypeMarker
import typemodel.SimpleTypeRef
import typemodel.TypeArgumentList
import typemodel.TypeConstructorRef
import typemodel.TypeMarker
import types.ClassicTypeConstructor
import types.DynamicTypeRef
import types.NotNullTypeRef
import types.TypeProjection
import typesystem.FlexibleType
import typesystem.SimpleType
import typesystem.UnwrappedType

/**
 * Declares bodiless marker interfaces and a type-context contract whose members implementing code
 * overrides, plus an intersector singleton reached through its INSTANCE field.
 */
interface CapturedTypeConstructorRef

interface EqualityAxioms {
    fun areEqual(a: TypeConstructorRef, b: TypeConstructorRef): Boolean
}

interface SupertypesPolicy

class TypeIntersector {
    /**
     * Always throws UnsupportedOperationException in this stub, unlike kotlin-reflect's
     * TypeIntersector, which returns the intersection of the given simple types, so any call that
     * reaches it fails.
     */
    fun intersect(types: List<SimpleType>): SimpleType = throw UnsupportedOperationException("stand-in")

    companion object {
        @JvmField
        val INSTANCE = TypeIntersector()
    }
}

interface ClassicTypeContext {
    fun asCapturedType(type: SimpleTypeRef): CapturedTypeMarker?
    fun asSimpleType(type: TypeMarker): SimpleType?
    fun isStubType(type: TypeMarker): Boolean
    fun createFlexibleType(lowerBound: SimpleTypeRef, upperBound: SimpleTypeRef): UnwrappedType
    fun getVariance(argument: TypeProjection): Int
    fun getPossibleTypes(type: SimpleTypeRef): Set<*>
    fun checkType(type: SimpleTypeRef)
    fun resolveFlexibleType(type: TypeMarker)
    fun asArgumentList(type: SimpleTypeRef): TypeArgumentList
    fun typeConstructor(type: SimpleTypeRef): ClassicTypeConstructor
    fun isStarProjection(argument: TypeProjection): Boolean
    fun isMarkedNullable(type: SimpleTypeRef): Boolean
    fun toSimpleType(type: SimpleTypeRef): SimpleType
    fun areEqualTypeConstructors(c1: TypeConstructorRef, c2: TypeConstructorRef): Boolean
    fun asFlexibleType(type: TypeMarker): FlexibleType?
    fun capturedTypeConstructor(type: CapturedTypeMarker): CapturedTypeConstructorRef
    fun supertypes(typeConstructor: TypeConstructorRef): Collection<*>
    fun isClassType(type: SimpleTypeRef): Boolean
    fun constructorOf(type: TypeMarker): ClassicTypeConstructor
    fun isCapturedType(type: SimpleTypeRef): Boolean
    fun isClassTypeConstructor(typeConstructor: TypeConstructorRef): Boolean
    fun hasDifferentNullability(type: UnwrappedType): Boolean
    fun lowerType(type: CapturedTypeMarker): UnwrappedType
    fun isDenotable(typeConstructor: TypeConstructorRef): Boolean
    fun isSingleClassifierType(type: SimpleTypeRef): Boolean
    fun originalType(type: NotNullTypeRef): SimpleType?
    fun assertType(type: SimpleTypeRef)
    fun withNullability(type: SimpleTypeRef, nullable: Boolean): SimpleType
    fun substitutionPolicy(type: SimpleTypeRef): SupertypesPolicy
    fun isNothingConstructor(typeConstructor: TypeConstructorRef): Boolean
    fun isIntersectionConstructor(typeConstructor: TypeConstructorRef): Boolean
    fun upperBoundOf(type: FlexibleType): SimpleType?
    fun unwrapNotNull(type: SimpleTypeRef): SimpleTypeRef
    fun getArgument(type: TypeMarker, index: Int): TypeProjection
    fun upperBoundIfFlexible(type: TypeMarker): SimpleType
    fun isDefinitelyNotNullType(type: TypeMarker): Boolean
    fun projection(typeConstructor: CapturedConstructorImpl): TypeProjection
    fun isIntegerLiteralConstructor(typeConstructor: TypeConstructorRef): Boolean
    fun getArgumentAt(arguments: TypeArgumentList, index: Int): TypeProjection
    fun intersectTypes(types: ArrayList<UnwrappedType>): UnwrappedType
    fun lowerBoundIfFlexible(type: TypeMarker): SimpleType
    fun getArgumentOrNull(type: SimpleTypeRef, index: Int): TypeProjection?
    fun parametersCount(typeConstructor: TypeConstructorRef): Int
    fun isFinalConstructor(typeConstructor: TypeConstructorRef): Boolean
    fun asDynamicType(type: TypeMarker): DynamicTypeRef?
    fun isProjectionNotNull(type: CapturedTypeMarker): Boolean
    fun toNotNullType(type: TypeMarker): UnwrappedType
    fun asDefinitelyNotNullType(type: SimpleTypeRef): NotNullTypeRef?
    fun argumentsCount(type: TypeMarker): Int
    fun getParameter(typeConstructor: TypeConstructorRef, index: Int): ParameterDescriptor
    fun verifyConstructor(type: SimpleTypeRef, typeConstructor: TypeConstructorRef)
    fun lowerBoundOf(type: FlexibleType): SimpleType?
    fun argumentListSize(arguments: TypeArgumentList): Int
    fun isNothing(type: TypeMarker): Boolean
    fun hasRecursiveBounds(parameter: ParameterDescriptor, typeConstructor: TypeConstructorRef): Boolean
    fun identicalArguments(a: SimpleTypeRef, b: SimpleTypeRef): Boolean
    fun captureStatus(type: CapturedTypeMarker): Int
    fun prepareType(type: TypeMarker): TypeMarker
    fun getParameterVariance(parameter: ParameterDescriptor): Int
    fun isOldCapturedType(type: CapturedTypeMarker): Boolean
    fun isAnyConstructor(typeConstructor: TypeConstructorRef): Boolean
    fun isIntegerLiteralType(type: SimpleTypeRef): Boolean
    fun projectionType(argument: TypeProjection): UnwrappedType
}
