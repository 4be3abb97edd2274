// Stand-in for kotlin-reflect's PackageFragmentProvider.
package packages

import names.Name

interface PackageProvider {
    fun getPackages(fqName: Name): List<Any?>
}
