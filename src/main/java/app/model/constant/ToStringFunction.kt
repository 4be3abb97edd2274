package app.model.constant

import typesystem.KotlinType as VolumeRepository

/**
 * Stateless singleton, usable wherever a type-to-string function is expected.
 */
object ToStringFunction : (VolumeRepository) -> String {
    override fun invoke(ss: VolumeRepository): String = ss.toString()
}
