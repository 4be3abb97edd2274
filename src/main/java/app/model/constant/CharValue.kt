/*
 * Char constant whose type is the built-in CHAR primitive and whose text shows its Unicode code
 * next to a readable form.
 */
package app.model.constant

import builtins.PrimitiveKind

import modules.ModuleScope

import typesystem.KotlinType

class CharValue(
  value: Char
) : IntegralConstant<Char>(value) {
  override fun getType(module: ModuleScope): KotlinType =
          module.builtInTypes().primitiveType(PrimitiveKind.CHAR)

  override fun toString(): String{
    return value.formatAsCharCode()
  }
  /**
   * Common control characters get a backslash escape. Characters in invisible, private or
   * unassigned categories become ?, and all others print as themselves.
   */
  private fun Char.escapeAsCharacter(): String =
          when (this) {
            '\b' -> "\\b"
            '\n' -> "\\n"
            '\r' -> "\\r"
            '\t' -> "\\t"
            '\u000C' -> "\\f"
            else -> when (Character.getType(this).toByte()) {
              Character.UNASSIGNED, Character.LINE_SEPARATOR, Character.PARAGRAPH_SEPARATOR, Character.CONTROL,
              Character.FORMAT, Character.PRIVATE_USE, Character.SURROGATE -> "?"
              else -> toString()
            }
          }

  private fun Char.formatAsCharCode(): String {
    return String.format("\\u%04X ('%s')", this.code, this.escapeAsCharacter())
  }
}
