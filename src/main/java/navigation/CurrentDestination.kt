package navigation

/** The destination the drawer shows, under the name the server's channel list (ServerListBuilder) takes it. */
typealias CurrentDestination = app.home.Destination
