package app.net

/** A network client's configuration, as the app shell's initialiser builds it (kind 14). */
class NetConfig

/** A network client on a configuration. */
class NetClient(val config: NetConfig)
