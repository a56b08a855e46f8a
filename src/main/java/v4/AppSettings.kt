package v4

/** A file on the chat server, under the name the attachment actions use. */
typealias AppSettings = models.AppSettings
