// Stands in for Play services' tasks (not served): a finished task's result, as a completion listener reads it.
package com.google.android.gms.tasks

class Task<T>(val result: T?, val exception: Exception? = null) {
    val isSuccessful: Boolean get() = exception == null
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
