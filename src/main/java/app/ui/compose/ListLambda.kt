/*
 * Replayable (Composer, Int) function that calls one of five composables, chosen by kind: a tab
 * row, a text node renderer, a channel type icon, a mention list, or a call taking an update
 * callback. Three constructors fill the same fields, and invoke casts them back per kind. Which of
 * the two Int fields goes through updateChangedFlags also depends on the kind.
 */
package app.ui.compose

import app.channel.ChannelComponents
import app.common.StringResources
import app.markdown.RenderTextNode
import app.mentions.TextComposables2
import app.model.ChannelKind
import app.profile.UpdateCallback
import chat.revolt.ndk.AstNode
import runtime.Composer
import runtime.updateChangedFlags
import ui.Modifier

class ListLambda : Function2<Composer, Int, Unit> {
    val kind: Int
    /**
     * For kinds 0, 3 and 4 this is a plain argument, such as the selected index; for kinds 1 and 2
     * it is the changed flags.
     */
    val changed: Int
    val first: Any?
    val second: Any?
    val changedFlags: Int

    // Kind 4: io.sentry.config.a_2.h(changed, onUpdate, modifier)
    constructor(
        changed: Int,
        onUpdate: UpdateCallback,
        modifier: Modifier,
        changedFlags: Int,
    ) {
        kind = 4
        this.changed = changed
        this.first = onUpdate
        this.second = modifier
        this.changedFlags = changedFlags
    }

    // Kinds 1 and 2: RenderTextNode(node, modifier) or ChannelTypeIcon(type, modifier)
    constructor(
        item: Any?,
        modifier: Modifier,
        changed: Int,
        changedFlags: Int,
        kind: Int,
    ) {
        // The kind comes from the caller: 1 expects item to be an AstNode, and 2 expects a
        // ChannelKind.
        this.kind = kind
        this.first = item
        this.second = modifier
        this.changed = changed
        this.changedFlags = changedFlags
    }

    // Kinds 0 and 3: TabRow(tabs, index, onTabSelected) or MentionList(users, index, text)
    constructor(
        list: List<*>,
        changed: Int,
        extra: Any?,
        changedFlags: Int,
        kind: Int,
    ) {
        // With kind 0, extra must be an (Int) -> Unit tab callback; with kind 3 it must be the
        // String passed to MentionList.
        this.kind = kind
        this.first = list
        this.changed = changed
        this.second = extra
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        `$changed`: Int,
    ) {
        // Values outside 0 to 3 are handled as kind 4, and the casts below throw
        // ClassCastException when the stored fields do not fit the kind.
        when (kind) {
            0 ->
                StringResources.TabRow(
                    first as List<String>,
                    changed,
                    second as (Int) -> Unit,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            1 -> {
                val node = first as AstNode
                RenderTextNode(
                    node,
                    second as Modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                    changedFlags,
                )
            }
            2 -> {
                val channelKind = first as ChannelKind
                ChannelComponents.ChannelTypeIcon(
                    channelKind,
                    second as Modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                    changedFlags,
                )
            }
            3 -> {
                val list = first as List<String>
                TextComposables2.MentionList(
                    list,
                    changed,
                    second as String,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
            else -> {
                val onUpdate = first as UpdateCallback
                io.sentry.config.a_2.h(
                    changed,
                    onUpdate,
                    second as Modifier,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                )
            }
        }
    }
}
