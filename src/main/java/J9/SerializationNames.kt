@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package J9

import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.UnknownFieldException

// kotlinx.serialization under its shrunk names.

typealias a_2 = BinaryFormat

typealias b_2<T> = KSerializer<T>

typealias e_2<T> = PolymorphicSerializer<T>

typealias g_2 = Serializable

typealias h_2 = SerializationException

/** UnknownFieldException, the error for an element index that the descriptor lacks. */
fun l(index: Int): SerializationException = UnknownFieldException(index)
