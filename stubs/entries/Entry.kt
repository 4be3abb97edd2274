// Stand-ins for an R8-merged entry holder (the delegate read as an entry).
package entries

interface Entry

interface EntrySource {
    fun getDelegateAsEntry(): Entry
}
