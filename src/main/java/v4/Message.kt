package v4

/** The message, under the name the chat list items use. */
typealias Message = state.Message

/** The message a notice shows, under the name the app's root uses. */
typealias m0_2 = state.Message
