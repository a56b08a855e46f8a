package S9

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** The file of kotlinx.serialization.modules that holds the empty module: a = EmptySerializersModule. */
object a_2 {
    @JvmField
    val a: SerializersModule = EmptySerializersModule()
}
