package app.model.constant

import builtins.PrimitiveKind

import modules.ModuleScope

import typesystem.KotlinType as VolumeRepository

class CharValue(
  value: Char
) : IntegralConstant<Char>(value) {
  override fun getType(module: ModuleScope): VolumeRepository =
          module.builtInTypes().primitiveType(PrimitiveKind.CHAR)

  override fun toString(): String{
    return value.formatAsCharCode()
  }
  private fun Char.escapeAsCharacter(): String =
          when (this) {
            '\b' -> "\\b"
            '\n' -> "\\n"
            '\r' -> "\\r"
            '\t' -> "\\t"
            '\u000C' -> "\\f"
            else -> when (Character.getType(this).toByte().toInt()) {
              // Character.getType codes for unassigned, line/paragraph separator, control, format,
              // private-use and surrogate chars print as "?" instead of the raw char.
              0, 13, 14, 15, 16, 18, 19 -> "?"
              else -> toString()
            }
          }

  private fun Char.formatAsCharCode(): String {
    val hexCode: Int = this.code
    return String.format("\\u%04X ('%s')", hexCode, this.escapeAsCharacter())
  }
}
