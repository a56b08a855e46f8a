/*
 * Wraps a suspending block so callers can run it later as a task.
 */
package app.account

class BlockRunTask(private val block: suspend () -> Unit) {
    suspend operator fun invoke() {
        block()
    }
}
