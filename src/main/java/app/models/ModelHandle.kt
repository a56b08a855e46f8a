package app.models

/** A reply draft, under the name the list's item mapper removes it by. */
typealias ModelHandle = ReplyDraft
