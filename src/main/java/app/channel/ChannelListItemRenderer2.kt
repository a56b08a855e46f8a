/*
 * Composes list rows or a status column, chosen by classId: channels from ChannelCache, a loading
 * or user-summary column, friends from a FriendsViewModel, locales from LanguageSettings, and
 * other sessions from SessionSettings. The captured value is cast to a different type in each
 * branch, so it must match the classId the instance was built with. Except in branch 1, p2 carries
 * the item index, p3 the composer and p4 the caller's change flags; p1 is never read. Every group
 * or node that is opened is closed by an endGroup on the same path, and the call always returns
 * Unit.
 */
package app.channel

import androidx.compose.material3.a2_2
import app.friends2.FriendsViewModel
import cache.ChannelCache
import common.ClickActions
import common.ComposableContents
import composable.ComposableLambdas
import app.compose.MultiDispatchFunction
import app.ui.helpers.FormFieldKt
import handlers.ItemActions
import layout.Arrangements
import layout.ColumnPolicies
import layout.Spacers
import node.NodeCallbacks
import progress.Indicators
import rows.ChannelRows
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import runtime.MutableState
import runtime.NodeUpdater
import selection.SelectionContent
import store.AppState
import ui.Alignments
import ui.ModifierMaterializer
import ui.Modifiers
import v4.Channel
import v4.ChannelKind
import v4.Session
import v4.User
import v4.displayName
import app.profile.LanguageSettings
import app.profile.LocaleText
import app.profile.SessionAction
import app.profile.SessionSettings
import java.util.Locale

/**
 * Each instance is built with a captured value whose type depends on classId; a mismatched pair
 * fails with a ClassCastException on the first invoke.
 */
class ChannelListItemRenderer2(
    val captured: Any?,
    val classId: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Branch 1 reads p2 as a Boolean and has no skip check; the other four branches share the
        // same index, composer and change-flag handling.
        when (classId) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Skip the item when its index is unchanged since the last composition
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                } else {
                    changed
                }
                // Recomposition is skipped only when the masked dirty bits equal 144 and the
                // composer reports that it may skip; otherwise the row is composed again.
                if ((dirty and 0x2d1) == 144 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The channel is read from ChannelCache by position on each composition, so
                    // index must address an entry in the cached channels.
                    val channel = ChannelCache.channels()[index] as Channel
                    val kind = channel.kind
                    val onDestinationChanged = captured as Function1<Any?, Any?>
                    val modifier = Modifiers.EMPTY
                    val name = channel.name
                    // Group channels get a plain channelRow; every other kind, including direct
                    // messages, goes to the user row below.
                    when (kind) {
                        ChannelKind.Group -> {
                            val composerImpl = composer as ComposerImpl
                            // Each branch opens a group with its own key and closes it with
                            // endGroup(false), so a channel that changes kind gets its row content
                            // replaced.
                            composerImpl.startReplaceableGroup(-1105466309)
                            val label = name ?: "?"
                            val rowHeight = 48f
                            val rowModifier = androidx.compose.foundation.layout.c_2.n(
                                androidx.compose.foundation.layout.a_2.k(modifier, 8f), rowHeight
                            )
                            // The click handler passes a ChannelDestination for this channel to
                            // onDestinationChanged; its classId 0 behaves the same as the 1 used
                            // below.
                            val onClick = ChannelSelectCallback(channel, onDestinationChanged, 0)
                            ChannelRows.channelRow(
                                label, rowModifier, channel.icon, null, rowHeight, null, onClick,
                                composerImpl, 24624, 40
                            )
                            composerImpl.endGroup(false)
                        }
                        else -> {
                            val composerImpl = composer as ComposerImpl
                            composerImpl.startReplaceableGroup(-1104894111)
                            val directMessage = ChannelKind.DirectMessage
                            // Only direct-message channels resolve a User; for any other non-group
                            // kind, user stays null and every field below falls back to channel
                            // data.
                            val user: User? = if (channel.kind == directMessage) {
                                val users = AppState.users
                                // The other participant of the direct message
                                val otherId = channel.recipients?.firstOrNull { it != AppState.selfId }
                                // When recipients is null or holds only selfId, otherId is null
                                // and the lookup runs with a null key.
                                users.get(otherId) as User?
                            } else {
                                null
                            }
                            // The title is the user's display name, then the channel name, then
                            // "?"; for example, a direct message whose user is missing and whose
                            // channel has no name shows "?".
                            val title = user?.let { User.displayName(it) } ?: (name ?: "?")
                            val presence = user?.status?.presence
                            // Without a resolved user, the indicator is built from a null presence
                            // and offline.
                            val online = user?.online ?: false
                            val indicator = ChannelRows.presenceIndicator(presence, online)
                            // The row id is the user's id, else the channel id, else an empty
                            // string.
                            val userId = user?.id ?: (channel.id ?: "")
                            val avatar = user?.avatar ?: channel.icon
                            val rowHeight = 48f
                            ChannelRows.userChannelRow(
                                title, userId,
                                androidx.compose.foundation.layout.c_2.n(
                                    androidx.compose.foundation.layout.a_2.k(modifier, 8f), rowHeight
                                ),
                                indicator, avatar, null, rowHeight, 16f, null, false, null,
                                ChannelSelectCallback(channel, onDestinationChanged, 1), composerImpl,
                                14156160, 0, 1824
                            )
                            composerImpl.endGroup(false)
                        }
                    }
                }
            }
            1 -> {
                // Here p2 is a loading flag rather than an index, and p4 is never read.
                val loading = p2 as Boolean
                val composer = p3 as Composer
                val alignment = Alignments.CENTER_HORIZONTALLY
                val modifier = Modifiers.EMPTY
                val measurePolicy = ColumnPolicies.create(Arrangements.TOP, alignment, composer, 48)
                val composerImpl = composer as ComposerImpl
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeCallbacks.CONSTRUCTOR
                // The column node is emitted in a fixed order: start the reusable node, create it
                // on insertion or reuse the existing one, then set the measure policy, locals, key
                // hash and modifier, closing with endGroup(true).
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, NodeCallbacks.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, locals, NodeCallbacks.SET_LOCALS)
                val setKeyHash = NodeCallbacks.SET_KEY_HASH
                // The key hash is written only when the node is new or when the remembered value
                // differs from the current compound key hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    kotlin.text.g_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, NodeCallbacks.SET_MODIFIER)
                // While loading, the column shows a progress indicator between two 16f spacers.
                if (loading) {
                    composerImpl.startReplaceableGroup(2018713063)
                    val spacing = 16f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
                    Indicators.loadingIndicator(null, composer, 6)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
                    composerImpl.endGroup(false)
                } else {
                    composerImpl.startReplaceableGroup(2018927149)
                    val spacing = 16f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
                    val user = (captured as MutableState<*>).value as User?
                    composerImpl.startReplaceableGroup(-1181796357)
                    // The inner group is opened and closed whether or not a user exists, so a null
                    // user leaves an empty group between the two spacers.
                    if (user != null) {
                        FormFieldKt.userSummary(user, false, composer, 56)
                    }
                    composerImpl.endGroup(false)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.f(modifier, spacing))
                    composerImpl.endGroup(false)
                }
                composerImpl.endGroup(true)
            }
            2 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Skip the item when its index is unchanged since the last composition
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x2d1) == 144 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val users = AppState.users
                    val viewModel = captured as FriendsViewModel
                    // The FriendsViewModel supplies the id at this index; if AppState.users has no
                    // User for it, nothing is composed for the item.
                    val user = users.get(viewModel.userIds[index]) as User?
                    if (user != null) {
                        val id = user.id
                        // Selection is read once and handed to both ClickActions and
                        // SelectionContent, so both see the same state for this composition.
                        val selected = viewModel.selectedIds.contains(id)
                        // The id must be non-null here; a null id throws before anything is
                        // composed.
                        val userId = user.id!!
                        // The user, its id, a modifier built by d_2.c around ClickActions, and a
                        // slot built from SelectionContent are passed to d_2.h.
                        com.bumptech.glide.d_2.h(
                            null, user, null, userId,
                            androidx.compose.foundation.d_2.c(
                                Modifiers.EMPTY, false, null,
                                ClickActions(1, viewModel, user, selected), 7
                            ),
                            ComposableLambdas.create(1075757854, SelectionContent(1, viewModel, selected), composer),
                            composer, 197062, 0
                        )
                    }
                }
            }
            3 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Skip the item when its index is unchanged since the last composition
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x2d1) == 144 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val languages = captured as LanguageSettings
                    val locale = languages.locales[index] as Locale
                    // The item modifier is built by d_2.c around ItemActions, which holds this
                    // locale and the settings.
                    val itemModifier = androidx.compose.foundation.d_2.c(
                        Modifiers.EMPTY, false, null, ItemActions(3, locale, languages), 7
                    )
                    // a2_2.a receives four composable slots, each with its own key: three
                    // LocaleText variants numbered 0, 1 and 2, and ComposableContents with id 11.
                    a2_2.a(
                        ComposableLambdas.create(697790260, LocaleText(locale, 0), composer), itemModifier, null,
                        ComposableLambdas.create(-1238125065, LocaleText(locale, 1), composer),
                        ComposableLambdas.create(-451774408, ComposableContents(11, locale, languages), composer),
                        ComposableLambdas.create(334576249, LocaleText(locale, 2), composer),
                        null, 0f, 0f, composer, 224262, 452
                    )
                }
            }
            else -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Skip the item when its index is unchanged since the last composition
                val dirty = if ((changed and 0x70) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 0x2d1) == 144 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val settings = captured as SessionSettings
                    // The session at this index is compared by id with AppState.sessionId; a match
                    // composes nothing for this item.
                    val session = settings.sessions[index] as Session
                    val currentSessionId = AppState.sessionId
                    // The current session is not listed
                    if (session.id != currentSessionId) {
                        val modifier = Modifiers.EMPTY
                        val itemModifier = androidx.compose.foundation.layout.a_2.m(modifier, 8f, 0f, 2)
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceableGroup(-1732582315)
                        // The SessionAction is remembered and rebuilt only on first composition or
                        // when the composer reports settings as changed; for example, a new
                        // SessionSettings instance yields a new SessionAction(settings, 1).
                        val settingsChanged = composerImpl.changedObject(settings)
                        var remembered = composerImpl.rememberedValue()
                        if (settingsChanged || remembered === ComposerDefaults.EMPTY) {
                            remembered = SessionAction(settings, 1)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onAction = remembered as Function1<Any?, Any?>
                        composerImpl.endGroup(false)
                        FormFieldKt.sessionItem(session, itemModifier, false, onAction, composerImpl, 48, 4)
                        Spacers.spacer(composerImpl, androidx.compose.foundation.layout.c_2.f(modifier, 16f))
                    }
                }
            }
        }
        return Unit
    }
}
