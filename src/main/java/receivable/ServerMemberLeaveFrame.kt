/*
 * Holds required id and user strings plus a type that defaults to "ServerMemberLeave".
 */
package receivable

import kotlinx.serialization.Serializable

@Serializable(with = ServerMemberLeaveFrameSerializer::class)
public data class ServerMemberLeaveFrame(
  public val type: String = "ServerMemberLeave",
  public val id: String,
  public val user: String,
)
