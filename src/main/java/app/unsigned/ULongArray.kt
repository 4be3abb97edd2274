/*
 * Presents a LongArray as a read-only collection of ULong, reading each stored bit pattern as
 * unsigned. Membership tests convert back with toLong, and iteration uses ULongIterator over the
 * same array.
 */
package app.unsigned

import app.collections.ULongIterator

class ULongArray(val storage: LongArray) : Collection<ULong> {

    override val size: Int
        get() = storage.size

    override fun contains(element: ULong) = storage.contains(element.toLong())

    override fun containsAll(elements: Collection<ULong>) =
        (elements as Collection<*>).all { it is ULong && storage.contains(it.toLong()) }

    override fun isEmpty(): Boolean = storage.isEmpty()

    override fun iterator(): Iterator<ULong> = ULongIterator(storage)

    override fun toString(): String =
        "ULongArray(storage=${storage.contentToString()})"

    override fun hashCode(): Int = storage.contentHashCode()

    // compares the array references, not their contents
    override fun equals(other: Any?) = other is ULongArray && storage == other.storage

}
