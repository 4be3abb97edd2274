// Stand-ins for kotlin-reflect's PredefinedFunctionEnhancementInfo, the function builder of
// SignatureEnhancementBuilder (parameters and return type as internal name + qualifiers) and StubTypeMarker.
package enhancement

data class EnhancementInfo(val returnQualifiers: Any?, val parameterQualifiers: List<Any?>)

class FunctionBuilder(val owner: Any, val name: String) {
    val parameters = ArrayList<Pair<String, Any?>>()
    var returnType: Pair<String, Any?> = "V" to null
}

interface StubTypeRef
