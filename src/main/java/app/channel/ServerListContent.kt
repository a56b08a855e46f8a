/*
 * Fills a sidebar list in a fixed order. First come the self header, one item per home destination
 * and a divider. Then come one item per server, the add_server and discover items, and a settings
 * item only when showSettingsButton is true. Each row's content is wrapped in a ComposableLambda
 * built from the captured callbacks, so invoke only describes the list and runs none of those
 * callbacks itself.
 */
package app.channel

import actions.NavigationCallback
import androidx.compose.material3.e1_2
import i0.l as ComposableLambda
import coroutines.AppCoroutineScope
import lazylist.ListScope
import nav.TopNavigator
import profile.SelfItemContent
import servers.ServerItemContent
import sidebar.ButtonItemContent
import sidebar.ItemContent
import sidebar.ItemKeys
import util.UiHelpers

class ServerListContent(
  val serverList: List<*>,
  val showSettingsButton: Boolean,
  val onLongPressAvatar: Function0<Any?>,
  val onDestinationChanged: NavigationCallback,
  val selectedServerId: String?,
  val scope: AppCoroutineScope,
  val navigateToServer: NavigationCallback,
  val scaffoldState: e1_2?,
  val onShowAddServerSheet: Function0<Any?>,
  val topNav: TopNavigator,
  val onOpenSettings: Function0<Any?>,
) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    val listScope = p1 as ListScope
    val selfContent = SelfItemContent(2, onLongPressAvatar, onDestinationChanged)
    ListScope.header(listScope, "self", ComposableLambda(1982165968, selfContent, true))
    // The destination count is read from homeDestinations on every invocation, and ItemKeys
    // supplies the keys for those rows.
    val destinationCount = UiHelpers.homeDestinations().size
    val destinationKeys = ItemKeys(20)
    val destinationContent = DestinationItemContent(onDestinationChanged, 0)
    ListScope.items(listScope, destinationCount, destinationKeys, ComposableLambda(641709654, destinationContent, true), 4)
    ListScope.item(listScope, "divider", ChannelListSingletons.divider, 2)
    val serverCount = serverList.size
    // ServerKeys and ServerItemContent both receive the same serverList instance whose size sets
    // the row count.
    val serverKeys = ServerKeys(0, serverList)
    val serverContent = ServerItemContent(serverList, selectedServerId, scope, navigateToServer, scaffoldState, 2)
    ListScope.items(listScope, serverCount, serverKeys, ComposableLambda(-2020770483, serverContent, true), 4)
    val addServerContent = ButtonItemContent(onShowAddServerSheet, 2)
    ListScope.item(listScope, "add_server", ComposableLambda(1329643844, addServerContent, true), 2)
    val discoverContent = DiscoverItemContent(topNav, 0)
    ListScope.item(listScope, "discover", ComposableLambda(1098381125, discoverContent, true), 2)
    // When the flag is false, the list ends with the discover item.
    if (showSettingsButton) {
      val settingsContent = ItemContent(onOpenSettings, scope, scaffoldState)
      ListScope.item(listScope, "settings", ComposableLambda(1394180968, settingsContent, true), 2)
    }
    return Unit
  }
}
