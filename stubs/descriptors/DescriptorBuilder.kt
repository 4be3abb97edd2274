// Stand-ins for kotlin-reflect's FunctionDescriptor.CopyBuilder and the descriptor types it names.
package descriptors

import annotations.Annotations
import lookup.LookupLocation
import names.Name
import types.Substitution
import typesystem.KotlinType
import visibility.Visibility

interface Descriptor

interface DeclarationOwner

interface ClassDescriptor {
    fun getScope(): Scope?

    interface Scope {
        fun getClassifier(name: Name, location: LookupLocation): Any?
    }
}

interface DescriptorBuilder {
    fun setOwner(owner: DeclarationOwner): DescriptorBuilder
    /**
     * Takes an Int where kotlin-reflect's CopyBuilder takes a Modality.
     */
    fun setModality(modality: Int): DescriptorBuilder
    fun setVisibility(visibility: Visibility): DescriptorBuilder
    /**
     * Takes an Int where the real builder takes a Kind.
     */
    fun setKind(kind: Int): DescriptorBuilder
    fun copyOverrides(): DescriptorBuilder
    fun setName(name: Name): DescriptorBuilder
    fun setParameters(parameters: List<*>): DescriptorBuilder
    fun setSubstitution(substitution: Substitution): DescriptorBuilder
    fun setType(type: KotlinType): DescriptorBuilder
    fun keepSourceElement(): DescriptorBuilder
    fun dropOriginalInContainer(): DescriptorBuilder
    fun markSignatureChanged(): DescriptorBuilder
    fun markSynthetic(): DescriptorBuilder
    fun hideFromResolution(): DescriptorBuilder
    fun hideOverridden(): DescriptorBuilder
    fun setAdditionalAnnotations(additionalAnnotations: Annotations): DescriptorBuilder
    fun buildDescriptor(): Descriptor
}
