package serialcache

import java.lang.ref.SoftReference

/** A softly held value that is computed under a lock when it is missing. */
class MutableSoftReference {
    @JvmField
    @Volatile
    var reference: SoftReference<Any?> = SoftReference(null)

    @Synchronized
    fun getOrSetWithLock(factory: () -> Any?): Any? {
        reference.get()?.let { return it }
        val value = factory()
        reference = SoftReference(value)
        return value
    }
}
