// Stand-in for kotlin-reflect's DescriptorVisibility.
package visibility

interface Visibility
