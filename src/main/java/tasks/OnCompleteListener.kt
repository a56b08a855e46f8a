/*
 * Single-method callback handed the Task once it completes; a lambda can implement it.
 */
package tasks

fun interface OnCompleteListener {
    fun onComplete(task: Task)
}
