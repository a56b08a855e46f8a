package foundation

/** The state of a piece of scrollable content. */
interface ContentState
