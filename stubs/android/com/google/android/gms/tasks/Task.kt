// Stands in for Play services' Task (not served here): the result of work that is already complete, handed to the
// listeners as they are added.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

class Task<T>(private val value: T?, val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null

    val result: T? get() = value

    /** addOnSuccessListener(listener) */
    @Suppress("UNCHECKED_CAST")
    fun b(listener: OnSuccessListener<in T>): Task<T> = apply { if (isSuccessful) listener.onSuccess(value as T) }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = apply { listener.onComplete(this) }
}
