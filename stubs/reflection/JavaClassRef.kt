// Stand-in for kotlin-reflect's ReflectJavaClass (a Java class and its fully qualified name).
package reflection

import names.Name

class JavaClassRef(val klass: Class<*>) {
    fun getFqName(): Name = Name(klass.name)
}
