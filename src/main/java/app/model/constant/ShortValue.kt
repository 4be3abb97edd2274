/*
 * A Short constant of the type model, typed as the module's built-in SHORT primitive and printed
 * as source text.
 */
package app.model.constant

import builtins.PrimitiveKind

import modules.ModuleScope

import typesystem.KotlinType

class ShortValue(value: Short) : IntegralConstant<Short>(value) {
    override fun getType(module: ModuleScope): KotlinType =
        module.builtInTypes().primitiveType(PrimitiveKind.SHORT)

    /**
     * Renders as Kotlin source, e.g. 5 becomes "5.toShort()".
     */
    override fun toString() = "${value.toInt()}.toShort()"
}
