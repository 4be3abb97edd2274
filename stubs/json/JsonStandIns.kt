// Stand-ins for firebase-encoders-json's package-private JsonDataEncoderBuilder config and
// JsonValueObjectEncoderContext.
package json

import java.io.Writer

class JsonConfig(val adapters: Map<Class<*>, Any>, val htmlSafe: Boolean, val indent: Boolean, val serializeNulls: Boolean)

class ValueWriter(val out: Writer, adapters: Map<Class<*>, Any>, htmlSafe: Boolean, indent: Boolean, serializeNulls: Boolean) {
    /**
     * Writes nothing to out, unlike Firebase's JSON encoder.
     */
    fun writeValue(value: Any?) {}
    fun finish() {}
}
