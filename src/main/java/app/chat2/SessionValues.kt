package app.chat2

/** An entry of the open channel's helper list; a new session starts it with [FocusOwner] alone. */
interface ColorPickerHelper

object FocusOwner : ColorPickerHelper

/** The entry a new session selects. */
object ItemSuggestion
