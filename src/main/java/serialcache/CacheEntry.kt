package serialcache

import serial.TypeSerializer

/** A cached lookup; [serializer] is null when the class has none. */
class CacheEntry(@JvmField val serializer: TypeSerializer?)
