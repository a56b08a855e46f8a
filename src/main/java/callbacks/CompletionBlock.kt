package callbacks

/** A block run when a job completes. */
typealias CompletionBlock = () -> Unit
