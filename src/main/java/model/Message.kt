package model

/** A message, under the name the system-message row uses. */
typealias Message = state.Message
