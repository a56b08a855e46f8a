package app.chat.composer

/** A slide's offset function: SwitchLambda by kind (kind 6 passes the height through unchanged). */
typealias OffsetLambda = SwitchLambda
