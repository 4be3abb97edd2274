// Stand-in for kotlin-reflect's SignatureEnhancementBuilder: the recorded signatures.
package signatures

import enhancement.EnhancementInfo

class SignatureEnhancementBuilder {
    val signatures = LinkedHashMap<String, EnhancementInfo>()
}
