package ui

/** The sessions list's rows: the renderer's kind 4 (the other sessions, each with its log-out button). */
typealias SessionItems = app.channel.ChannelListItemRenderer2
