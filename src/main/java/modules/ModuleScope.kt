package modules

import builtins.PrimitiveKind
import typesystem.KotlinType

/** A module of the type model, giving its built-in types. */
interface ModuleScope {
    fun builtInTypes(): BuiltInTypes
}

interface BuiltInTypes {
    fun primitiveType(kind: PrimitiveKind): KotlinType
}
