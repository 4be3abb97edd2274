package captured

import typesystem.KotlinType
import types.TypeProjection

/** Supplies the type of a projection later (the lambda kotlin-reflect passes to LazyWrappedType). */
class ArgTypeSupplier(private val projection: TypeProjection, private val kind: Int) : () -> KotlinType {
    override fun invoke(): KotlinType = projection.type()
}
