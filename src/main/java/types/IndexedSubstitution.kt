package types

import descriptors.ParameterDescriptor
import typesystem.KotlinType

/**
 * Substitutes the i-th type parameter with the i-th argument (kotlin-reflect's
 * IndexedParametersSubstitution). [approximate] is approximateContravariantCapturedTypes, read here
 * as isMarkedNullable; isError is "empty".
 */
class IndexedSubstitution(
    val params: Array<ParameterDescriptor>,
    val args: Array<TypeProjection>,
    private val approximate: Boolean = false
) : Substitution() {
    override val isMarkedNullable: Boolean
        get() = approximate
    override val isError: Boolean
        get() = args.isEmpty()

    override fun capture(type: KotlinType?): TypeProjection? {
        val parameter = type?.constructor?.descriptor as? ParameterDescriptor ?: return null
        val index = params.indexOf(parameter)
        return if (index in args.indices) args[index] else null
    }
}
