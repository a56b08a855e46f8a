package serialcache

import kotlin.reflect.KClass
import kotlin.reflect.KType
import serial.TypeSerializer

/** Serializers looked up by class and type arguments, each outcome (failures too) computed once. */
interface ParametrizedSerializerCache {
    fun get(key: KClass<*>, types: ArrayList<KType>): Result<TypeSerializer?>
}
