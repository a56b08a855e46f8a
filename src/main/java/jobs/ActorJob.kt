package jobs

/** The job of an actor coroutine. */
typealias ActorJob = kotlinx.coroutines.Job
