/*
 * Constant that stands for an error. Its type is an error type built from the message, and it has
 * no usable value.
 */
package app.model.constant

import errors.ErrorTypeKind
import errors.ErrorTypes

import modules.ModuleScope

import typesystem.KotlinType

class ErrorTypeValue(val message: String) : ErrorConstant(Unit) {
    override fun getType(module: ModuleScope): KotlinType = ErrorTypes.createErrorType(ErrorTypeKind.ERROR_CONSTANT_VALUE, message)

    override fun toString(): String = message

    // 错误常量没有可取的值
    override fun constantValue(): Unit {
        throw UnsupportedOperationException()
    }
}
