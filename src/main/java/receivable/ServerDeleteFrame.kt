/*
 * Holds a required id and a type that defaults to "ServerDelete".
 */
package receivable

import kotlinx.serialization.Serializable

@Serializable(with = ServerDeleteFrameSerializer::class)
public data class ServerDeleteFrame(
  public val type: String = "ServerDelete",
  public val id: String,
)
