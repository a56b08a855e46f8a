/*
 * Fallback provider that throws IllegalStateException when invoked. A single shared instance
 * serves as the default.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner

class MissingLifecycleOwner : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner = error("CompositionLocal LocalLifecycleOwner not present")

    companion object {
        val defaultProvider = MissingLifecycleOwner()
    }
}
