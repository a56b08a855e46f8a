package tasks

/** The producer side of a task. */
class TaskCompletionSource
