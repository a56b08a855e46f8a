/*
 * Holds required id and user strings plus a type that defaults to "ServerMemberJoin".
 */
package receivable

import kotlinx.serialization.Serializable

@Serializable(with = ServerMemberJoinFrameSerializer::class)
public data class ServerMemberJoinFrame(
  public val type: String = "ServerMemberJoin",
  public val id: String,
  public val user: String,
)
