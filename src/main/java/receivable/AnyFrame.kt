/*
 * Holds a frame's string type, read and written by AnyFrameSerializer.
 */
package receivable

import kotlinx.serialization.Serializable

@Serializable(with = AnyFrameSerializer::class)
public data class AnyFrame(public val type: String)
