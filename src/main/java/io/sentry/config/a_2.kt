// The shrunk io.sentry.config.a_2 merges several roles; C is the screens' view-model factory (dependency
// injection's factory in the shrunk build): it builds a view model through its constructor, handing each
// parameter the app-wide instance of its type (made once through the type's no-argument constructor); f is the
// channel's age gate.
package io.sentry.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

object a_2 {
    /** Fetches the message [messageId] of [channelId] from the server (I: the reply preview's fetch). */
    @JvmStatic
    suspend fun I(channelId: String, messageId: String): state.Message {
        val response = api.HttpApi.client.get(api.HttpApi.buildUrl("/channels/$channelId/messages/$messageId"))
        val body = response.bodyAsText()
        if (!response.status.isSuccess()) throw Exception(api.HttpApi.errorMessage(body, response.status))
        return api.HttpApi.json.decodeFromString(state.Message.serializer(), body)
    }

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
     * onDestinationChanged), a long press hands its id to onOpenChannelContextSheet; a dot marks it unread. The
     * header, footer and owner flags change nothing in the row.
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
            chat.revolt.components.screens.chat.drawer.DrawerChannel(channel, false, null, state.AppState.readState.isUnread(channel), { onClick() }, { onLongClick() })
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The age gate in compiled form: the date of birth in the region's field order, then back (onBack) and the date
     * button, which checks the date and, when it passes, runs onConfirm; a failed check shows why.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun f(onConfirm: Function0<*>, onBack: Function0<*>, composer: Composer, changed: Int) {
        val content: @androidx.compose.runtime.Composable () -> Unit = { AgeGate(onConfirm, onBack) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @androidx.compose.runtime.Composable
    private fun AgeGate(onConfirm: Function0<*>, onBack: Function0<*>) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val (day, month, year) = List(3) { androidx.compose.runtime.remember(it) { androidx.compose.runtime.mutableStateOf("") } }
        val valid = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val error = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
        val region: a0.c0_2 = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(app.ui.compose.RegionDefaults.standard) }
        androidx.compose.runtime.LaunchedEffect(Unit) { app.chat2.CountryLambda(region)() }
        val check = app.chat2.BirthDateValidationAction(context, valid, day, month, year, error)
        androidx.compose.foundation.layout.Column(
            androidx.compose.ui.Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(16.dp)
        ) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(chat.revolt.R.string.age_gate_notice))
            app.ui.compose.DateFieldsLambda(
                day.value, month.value, year.value, { day.value = it }, { month.value = it }, { year.value = it },
                (region.value as Pair<List<Pair<String, String>>, String>).first,
                androidx.compose.ui.res.stringResource(chat.revolt.R.string.age_gate_birth_date), 0,
            ).invoke(currentComposer, 0)
            if (error.value.isNotEmpty()) {
                androidx.compose.material3.Text(error.value, color = androidx.compose.material3.MaterialTheme.colorScheme.error)
            }
            androidx.compose.foundation.layout.Row {
                androidx.compose.material3.TextButton({ onBack() }) {
                    app.ui.compose.TextButtonContentLambda.LABEL(this, currentComposer, 0)
                }
                androidx.compose.material3.TextButton({ check.validate(); if (valid.value) onConfirm() }) {
                    app.ui.compose.TextButtonContentLambda.ICON_LABEL(this, currentComposer, 0)
                }
            }
        }
    }

    /** Whether the permission [bits] hold [permission]. */
    @JvmStatic
    fun M(bits: Long, permission: app.ui.screens.PermissionBit): Boolean = app.ui.screens.hasPermission(bits, permission)

    /** The friends list's section header: its [title] and how many users the section holds, on the list's background. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun j(title: String, count: Int) = j(
        title, count, androidx.compose.material3.MaterialTheme.colorScheme.surfaceContainer.value.toLong(),
        androidx.compose.runtime.currentComposer, 0, 0,
    )

    /** The same header on [color]; in compiled form (with the composer) it restarts through TextStyleLambda. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun j(title: String, count: Int, color: androidx.compose.ui.graphics.Color) {
        androidx.compose.material3.Surface(color = color) {
            androidx.compose.foundation.layout.Row(
                androidx.compose.ui.Modifier.fillMaxWidth().padding(16.dp, 8.dp), horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.labelLarge)
                androidx.compose.material3.Text(count.toString(), style = androidx.compose.material3.MaterialTheme.typography.labelLarge)
            }
        }
    }

    /** A role's chip: its [name] beside a dot painted with its [brush]. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun s(name: String, brush: androidx.compose.ui.graphics.Brush, modifier: androidx.compose.ui.Modifier?) {
        androidx.compose.foundation.layout.Row(
            (modifier ?: androidx.compose.ui.Modifier).padding(vertical = 2.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.size(8.dp).background(brush, CircleShape))
            androidx.compose.material3.Text(name, style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
        }
    }

    /** Tells the server that [channelId] is read up to [messageId] (w: the channel's mark read). */
    @JvmStatic
    suspend fun w(channelId: String, messageId: String) = app.api.ackMessage(channelId, messageId)

    @JvmStatic
    fun j(title: String, count: Int, color: Long, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        val c = composer.startRestartGroup(-1146069366)
        runtime.ComposeSupport.compose(c) { j(title, count, androidx.compose.ui.graphics.Color(color.toULong())) }
        c.endRestartGroup()?.updateScope(app.ui.compose.TextStyleLambda(count, changed, defaults, color, title))
    }

    /** A full-width box of [color] around [content], padded (BackgroundPaddedContent); it restarts through ParamLambda. */
    @JvmStatic
    fun q(modifier: androidx.compose.ui.Modifier, color: Long, content: (androidx.compose.runtime.Composer, Int) -> Unit,
          composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        val c = composer.startRestartGroup(1453651329)
        app.ui.compose.BackgroundPaddedContent(modifier, color, content)(c, changed)
        c.endRestartGroup()?.updateScope(app.ui.compose.ParamLambda(modifier, color, content, changed, defaults))
    }
}
