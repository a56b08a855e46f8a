/*
 * Looks up Compose's lifecycle-owner composition local by reflection, once, when the object is
 * initialized. If that fails, it falls back to a static local whose provider throws.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner
import app.runtime.ProvidableLocal
import app.runtime.StaticLocal

object LocalLifecycleOwnerHolder {
    val localLifecycleOwner: ProvidableLocal<LifecycleOwner> = runCatching {
        val classLoader = LifecycleOwner::class.java.classLoader!!
        val compositionLocalsClass =
            classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val getter = compositionLocalsClass.getMethod("getLocalLifecycleOwner")
        val isDeprecated = getter.annotations.any { it is kotlin.Deprecated }
        // A deprecated getter, a result of another type, or any exception while loading or
        // invoking all lead to the fallback.
        if (isDeprecated) null else getter.invoke(null) as? ProvidableLocal<LifecycleOwner>
    }.getOrNull() ?: StaticLocal(MissingLifecycleOwner.defaultProvider)
}
