// Stand-ins for kotlin-reflect's type-system markers (KotlinTypeMarker, SimpleTypeMarker,
// TypeArgumentListMarker, TypeConstructorMarker) and its ArgumentList.
package typemodel

interface TypeMarker

interface TypeArgumentList

interface SimpleTypeRef : TypeMarker, TypeArgumentList

interface TypeConstructorRef

interface ArgumentListRef : TypeArgumentList {
    fun size(): Int
    fun get(index: Int): Any?
}
