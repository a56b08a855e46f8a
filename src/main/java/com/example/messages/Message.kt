package com.example.messages

/** The message, under the name the system-message item and the channel event processor use. */
typealias Message = state.Message
