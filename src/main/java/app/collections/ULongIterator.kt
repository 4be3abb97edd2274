package app.collections

/** Walks a LongArray as unsigned values (the stdlib's ULongArray iterator is private). */
class ULongIterator(private val array: LongArray) : Iterator<ULong> {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun next(): ULong =
        if (index < array.size) array[index++].toULong() else throw NoSuchElementException(index.toString())
}
