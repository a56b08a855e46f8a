package serialcache

import kotlin.reflect.KClass
import serial.TypeSerializer

/** Serializers looked up by class, each computed once. */
interface SerializerCache {
    fun get(key: KClass<*>): TypeSerializer?
}
