package serialcache

/** One [MutableSoftReference] per class. */
class ClassValueCache : ClassValue<MutableSoftReference>() {
    override fun computeValue(type: Class<*>): MutableSoftReference = MutableSoftReference()
}
