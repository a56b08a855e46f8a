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

    /**
     * The drawer's channel row in compiled form. The two flags after hasUnread are passed false by
     * every caller and change nothing in the row.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun e(
        channel: v4.Channel, selected: Boolean, icon: chat.revolt.components.screens.chat.drawer.ChannelItemIconType?,
        hasUnread: Boolean, flag4: Boolean, flag5: Boolean, onClick: () -> Unit, onLongClick: (Any?) -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            chat.revolt.components.screens.chat.drawer.DrawerChannel(channel, selected, icon, hasUnread, onClick, onLongClick)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * A server channel's row in compiled form: a click opens the channel (ChannelDestination through
     * onDestinationChanged), a long press hands its id to onOpenChannelContextSheet. The header,
     * footer and owner flags change nothing in the row.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun k(
        channel: v4.Channel, info: v4.User?, showHeader: Boolean, showFooter: Boolean, isOwner: Boolean,
        onDestinationChanged: (Any?) -> Any?, onOpenChannelContextSheet: (Any?) -> Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val onClick = app.channel.ChannelActionCallback(channel, onDestinationChanged, 1)
        val onLongClick = app.channel.ChannelActionCallback(channel, onOpenChannelContextSheet, 0)
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            chat.revolt.components.screens.chat.drawer.DrawerChannel(channel, false, null, false, { onClick() }, { onLongClick() })
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
