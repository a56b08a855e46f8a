package app.items

/** An attachment waiting to be sent, as its preview removes it; the channel keeps pending attachments untyped. */
typealias RemovableItem = Any
