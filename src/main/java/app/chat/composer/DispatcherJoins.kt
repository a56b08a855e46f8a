// Members the small actions call under shrunk or other names, joined onto the real ones.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat.composer

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import app.friends2.FriendsViewModel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterJob
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonNames
import model.ChannelEntry
import state.AppState

/** The layout's measured figures (the layout info itself). */
internal val LazyGridLayoutInfo.metrics: LazyGridLayoutInfo get() = this

/** The index of the first item shown, 0 while none is. */
internal fun LazyGridLayoutInfo.firstVisibleIndex(): Int = visibleItemsInfo.firstOrNull()?.index ?: 0

/** intValue */
internal fun MutableIntState.count(): Int = intValue

/** intValue = value */
internal fun MutableIntState.setCount(value: Int) {
    intValue = value
}

/** elementsCount */
internal fun SerialDescriptor.elementCount(): Int = elementsCount

/** getElementAnnotations(index) */
internal fun SerialDescriptor.elementAnnotations(index: Int): List<Annotation> = getElementAnnotations(index)

/** getElementName(index) */
internal fun SerialDescriptor.elementName(index: Int): String = getElementName(index)

/** names, read as the annotation's method */
@OptIn(ExperimentalSerializationApi::class)
internal fun JsonNames.names(): Array<out String> = names

/** configuration */
internal val Json.config: JsonConfiguration get() = configuration

/** decodeEnumsCaseInsensitive */
@OptIn(ExperimentalSerializationApi::class)
internal val JsonConfiguration.lowercase: Boolean get() = decodeEnumsCaseInsensitive

/** EnumSerializer's values: the enum's constants, which the serializer keeps to itself. */
@Suppress("UNCHECKED_CAST")
internal val KSerializer<*>.values: Array<out Enum<*>>
    get() = (this as EnumSerializer<*>).javaClass.getDeclaredField("values").let {
        it.isAccessible = true
        it.get(this) as Array<out Enum<*>>
    }

/** PluginGeneratedSerialDescriptor.addElement(name, isOptional) */
internal fun SerialDescriptor.addElement(name: String, isOptional: Boolean) = serializers.addElement(this, name, isOptional)

/** channel */
internal val WriterJob.s: ByteReadChannel get() = channel

/** The server's own id: the key the store keeps it under (null once it is gone from the store). */
internal val ChannelEntry.serverId: String? get() = AppState.servers.entries.find { it.value === this }?.key

/** currentDestination, which is there once the nav host has a graph. */
internal fun NavController.currentEntry(): NavDestination = currentDestination!!

/** popBackStack(route, inclusive = true): drops [route]'s entry and those above it. */
internal fun NavController.Companion.navigateTo(navigator: NavController, route: String): Boolean =
    navigator.popBackStack(route, true)

/** navigate$default(route, navOptions, navigatorExtras): bit 2 of [mask] leaves the options at their default. */
internal fun NavController.Companion.navigate(navigator: NavController, route: String, options: NavOptions?, mask: Int) =
    navigator.navigate(route, if (mask and 2 != 0) null else options)

/** The users picked for a new group, as the group's submit reads them. */
internal val FriendsViewModel.selectedMembers get() = requestStore

/** A custom emoji item's emoji, under the name case 4 reads. */
internal val app.continuation.CustomEmojiItem.emote get() = emoji
