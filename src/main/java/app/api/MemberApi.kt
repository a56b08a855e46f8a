package app.api

import model.Member

/** A server member by user id, through the realtime side's member fetch (which also fills the member cache). */
suspend fun fetchMember(serverId: String, userId: String, forceUpdate: Boolean): Member =
    websocket.fetchMember(serverId, userId, forceUpdate)
