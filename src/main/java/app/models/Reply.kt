package app.models

/** A reply draft, under the name the composer's small actions use. */
typealias Reply = ReplyDraft
