package websocket

import v4.Member
import v4.UserAvatar

/** The member's id (server and user), under the name the member fetches read. */
internal val Member.avatar: UserAvatar? get() = id

/** The user id within a member's id. */
internal val UserAvatar.id: String get() = user
