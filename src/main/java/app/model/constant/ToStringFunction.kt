/*
 * Function object that maps a KotlinType to its toString text.
 */
package app.model.constant

import typesystem.KotlinType

object ToStringFunction : (KotlinType) -> String {
    override fun invoke(type: KotlinType): String = type.toString()
}
