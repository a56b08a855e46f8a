package app.draft

/** The open channel's view model, which keeps the composer's text as the channel's draft. */
typealias DraftViewModel = app.chat2.ChannelViewModel
