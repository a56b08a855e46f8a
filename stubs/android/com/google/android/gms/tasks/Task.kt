// Stands in for Play services' Task (not served here): the result of work that is already complete, handed to the
// listeners as they are added.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

class Task<T>(private val value: T?, val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null

    /** addOnSuccessListener(listener) */
    @Suppress("UNCHECKED_CAST")
    fun b(listener: OnSuccessListener<in T>): Task<T> = apply { if (isSuccessful) listener.onSuccess(value as T) }
}
