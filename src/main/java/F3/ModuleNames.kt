/*
 * Names SerializersModule b_2, the module that the CBOR format holds.
 */
package F3

import kotlinx.serialization.modules.SerializersModule

typealias b_2 = SerializersModule
