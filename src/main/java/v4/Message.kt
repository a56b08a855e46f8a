package v4

/** The message, under the name the chat list items use. */
typealias Message = state.Message
