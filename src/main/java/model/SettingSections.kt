package model

import kotlinx.serialization.Serializable

/** The notification settings section: whether notifications show, and the servers and channels muted. */
@Serializable
data class NotificationSettings(val enabled: Boolean = true, val muted: List<String> = emptyList())

/** The ordering settings section: the order of the servers in the rail, by id. */
@Serializable
data class OrderingSettings(val servers: List<String> = emptyList())
