// Joins the descriptors.* spellings onto kotlinx.serialization's descriptors.
package descriptors

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

typealias Descriptor = SerialDescriptor

/** The serial kinds compared against. */
object ElementKind {
    val ENUM: SerialKind = SerialKind.ENUM
}
