// Stand-in for kotlin-reflect's FunctionDescriptorImpl.
package impl

import descriptors.Descriptor

interface DescriptorImpl : Descriptor
