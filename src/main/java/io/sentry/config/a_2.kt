// The shrunk io.sentry.config.a_2 merges several roles; C is the screens' view-model factory (dependency
// injection's factory in the shrunk build): it builds a view model through its constructor, handing each
// parameter the app-wide instance of its type (made once through the type's no-argument constructor).
package io.sentry.config

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    private val instances = HashMap<Class<*>, Any>()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun C(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: kotlin.reflect.KClass<T>, extras: CreationExtras): T {
            val constructor = modelClass.java.constructors.first()
            val args = constructor.parameterTypes.map { type ->
                synchronized(instances) { instances.getOrPut(type) { type.getDeclaredConstructor().newInstance() } }
            }
            return modelClass.java.cast(constructor.newInstance(*args.toTypedArray()))
        }
    }
}
