package storage

/**
 * A storage manager of the type model (kotlin-reflect's LockBasedStorageManager), also written
 * storage.LockingStorage. NO_LOCKS computes lazy values without taking a lock.
 */
open class LockedStorage(val debugName: String) {
    /** A function that computes each key once and then returns the stored value. */
    fun <K, V> createMemoizedFunction(compute: (K) -> V): (K) -> V {
        val cache = HashMap<K, V>()
        return { key -> synchronized(cache) { cache.getOrPut(key) { compute(key) } } }
    }

    companion object {
        @JvmField
        val NO_LOCKS = LockedStorage("NO_LOCKS")
    }
}
