// The member list of a channel: a group's members (whose owner adds and removes them) or a server's members under
// their roles; a member's row opens the user's sheet.
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import api.HttpApi
import app.messaging.GroupDMMemberContextSheet
import app.sheets.UserSheet
import app.ui.compose.UserRow
import app.user.addChannelRecipient
import app.user.getUserCached
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.AppState
import v4.Channel

/** The member list's view model: its rows, as [ChannelActionLambda] or [serverMembers] lays them out. */
class Repository : ViewModel() {
    val items = mutableStateListOf<ListItem>()
}

/** The member list's defaults: it starts with no rows. */
object MemberListDefaults {
    val items: List<ListItem> = emptyList()
}

/** Loads the group [channelId] and its members from the server into [viewModel]'s rows, one UserItem each. */
class ChannelActionLambda(private val channelId: String, private val serverId: String?, private val viewModel: Repository) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val channel = HttpApi.json.decodeFromString(Channel.serializer(), HttpApi.client.get(HttpApi.buildUrl("/channels/$channelId")).bodyAsText())
        AppState.channels[channelId] = channel
        val recipients = channel.recipients.orEmpty()
        recipients.forEach { getUserCached(it) }
        viewModel.items.clear()
        viewModel.items.addAll(recipients.mapNotNull { AppState.users[it] }.map(::UserItem))
    }
}

/**
 * The server [serverId]'s members from the store, under a category for each role (in rank order, as
 * DoubleFieldComparator orders roles): a member is listed under its highest role, and members without a role last.
 */
fun serverMembers(serverId: String): List<ListItem> {
    val roles = AppState.servers[serverId]?.memberProfiles.orEmpty()
    val members = AppState.members.byServer[serverId]?.values.orEmpty()
    val ranked = roles.entries.sortedWith { a, b -> DoubleFieldComparator(0).compare(a.value, b.value) }.map { it.key }
    val byRole = members.groupBy { member -> ranked.firstOrNull { it in member.roles.orEmpty() } }
    return (ranked + listOf(null)).flatMap { role ->
        val group = byRole[role].orEmpty()
        if (group.isEmpty()) emptyList()
        else listOf(CategoryItem(role?.let { roles[it]?.name } ?: "", group.size)) + group.map(::MemberItem)
    }
}

/**
 * The members of the channel [channelId]: a server channel's members with their top roles (MemberListContent), or
 * a group's, which its owner can add friends to; a member's row opens the user's sheet (OpenSheetActionA/B), a long
 * press on a group member its context sheet (GroupDmMemberSheetAction).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MemberList(channelId: String) {
    val repository = viewModel { Repository() }
    val channel = AppState.channels[channelId]
    val serverId = channel?.serverId
    val sheetTarget = remember { mutableStateOf("") }
    val sheetVisible = remember { mutableStateOf(false) }
    val contextTarget = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(channelId) { if (channel != null && serverId == null) ChannelLaunchLambda(repository, channelId)() }
    val items = if (serverId != null) serverMembers(serverId) else repository.items
    Column {
        if (serverId == null && channel?.ownerId == AppState.selfId) AddMember(channelId, repository)
        LazyColumn {
            items(items.size) { index ->
                when (val item = items[index]) {
                    is CategoryItem -> io.sentry.config.a_2.j(item.category, item.count)
                    is MemberItem -> Column {
                        UserRow(item.member.user.userId, onClick = OpenSheetActionA(item, sheetTarget, sheetVisible, 1))
                        val server = AppState.servers[serverId]
                        Column(Modifier.padding(start = 68.dp)) { MemberListContent(0, item.member.roles.orEmpty(), server) }
                    }
                    is UserItem -> UserRow(item.user.userId, onClick = OpenSheetActionB(item, sheetTarget, sheetVisible, 1)) {
                        contextTarget.value = item.user.userId
                    }
                }
            }
        }
    }
    if (sheetVisible.value) {
        ModalBottomSheet({ sheetVisible.value = false }) {
            UserSheet(sheetTarget.value, serverId, { sheetVisible.value = false }, currentComposer, 0)
        }
    }
    contextTarget.value?.let { userId ->
        ModalBottomSheet({ contextTarget.value = null }) {
            GroupDmMemberSheetAction(this, userId, channelId, { contextTarget.value = null }, ChannelLaunchLambda(repository, channelId), 0)()
        }
    }
}

/** The owner's way to add one of their friends who is not a member yet. */
@Composable
private fun AddMember(channelId: String, repository: Repository) {
    val open = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val members = AppState.channels[channelId]?.recipients.orEmpty()
    TextButton({ open.value = true }) { app.ui.actions.ButtonContent.FirstButton(this) }
    DropdownMenu(open.value, { open.value = false }) {
        for (friend in AppState.users.items.filter { it.relationship == "Friend" && it.id !in members }) {
            DropdownMenuItem({ Text(friend.name ?: friend.userId) }, {
                open.value = false
                scope.launch { try { addChannelRecipient(channelId, friend.userId) } catch (e: CancellationException) { throw e } catch (e: Exception) { return@launch }; ChannelLaunchLambda(repository, channelId)() }
            })
        }
    }
}
