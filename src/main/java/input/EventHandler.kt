package input

/** Receives the input events of a piece of content. */
interface EventHandler
