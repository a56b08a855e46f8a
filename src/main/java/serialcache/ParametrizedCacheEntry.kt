package serialcache

import java.util.concurrent.ConcurrentHashMap
import serial.TypeSerializer

/** The lookups made for one class, by list of type arguments. */
class ParametrizedCacheEntry {
    @JvmField
    val serializers: ConcurrentHashMap<List<KTypeWrapper>, Result<TypeSerializer?>> = ConcurrentHashMap()
}
