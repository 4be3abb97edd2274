package app.model.constant

import modules.ModuleScope
import typesystem.KotlinType

/** A compile-time constant of the type model with the type it has in a module. */
abstract class ConstantValue<out T>(val value: T) {
    abstract fun getType(module: ModuleScope): KotlinType
    open fun constantValue(): T = value
}

abstract class IntegralConstant<out T>(value: T) : ConstantValue<T>(value)

/** A constant that failed to evaluate. */
abstract class ErrorConstant(value: Unit) : ConstantValue<Unit>(value)

/** What a class-literal constant refers to. */
abstract class ClassReferenceValue
