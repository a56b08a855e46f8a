/*
 * Gives kotlinx.coroutines' Job a second name, JobHandle; both are one type.
 */
package coroutines

typealias JobHandle = kotlinx.coroutines.Job
