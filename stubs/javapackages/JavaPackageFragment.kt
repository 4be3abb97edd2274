// Stand-in for kotlin-reflect's LazyJavaPackageFragment (its scope's Java class resolver).
package javapackages

import descriptors.ClassDescriptor
import names.Name
import reflection.JavaClassRef

interface JavaPackageFragment {
    val packageScope: PackageScope?

    interface PackageScope {
        val classResolver: ClassResolver?
    }

    interface ClassResolver {
        fun resolveClass(name: Name, javaClass: JavaClassRef): ClassDescriptor?
    }
}
