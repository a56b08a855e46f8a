/*
 * Packages the arguments of one composable call so it can be replayed later as a (Composer, Int)
 * function. Each constructor fills the shared fields first, second, third, switch and bits1 and
 * fixes kind. invoke switches on kind, casts the untyped fields back to the parameter types of the
 * chosen composable and calls it with the supplied composer. The casts only hold when the
 * constructor matching the kind was used, because each field plays a different role per kind. The
 * $changed argument of invoke is never read; the flags passed on come from bits1.
 */
package app.ui.compose

import app.actions.RemoveAction
import app.changelog.ChangelogSheet
import app.channel.ChannelComponents
import app.chat.composer.ColorSelectedListener
import app.chat.composer.DismissAction
import app.chat.composer.ServerListItemAction
import app.common.StringResources
import app.navigation.RemovableItem
import app.user.ChannelScreen
import app.chat2.ChannelViewModel
import keyevent.CameraScreen
import lambda.ComposableLambda
import runtime.Composer
import runtime.updateChangedFlags
import ui.Modifier

class ComposableArgs : Function2<Composer, Int, Unit> {
    /**
     * Selects the target composable in invoke; any value outside 0 to 3 falls through to
     * ChangelogSheet.
     */
    val kind: Int
    val first: Any?
    val switch: Boolean
    val second: Any?
    val third: Any?
    val bits1: Int

    // Kinds 1 and 2: RemoveSheet(args, switch, onRemove, onDismiss) or PresenceRow(presence, switch, onClick, modifier)
    constructor(
        first: Any?,
        switch: Boolean,
        second: Function<*>?,
        third: Any?,
        bits1: Int,
        kind: Int,
    ) {
        // The caller supplies 1 or 2 here, and that one value decides whether first is read as a
        // RemovableItem or a PresenceState, and third as a DismissAction or a Modifier.
        this.kind = kind
        this.first = first
        this.switch = switch
        this.second = second
        this.third = third
        this.bits1 = bits1
    }

    // Kind 3: ChannelScreen(channelId, onToggleDrawer, switch, viewModel)
    constructor(
        first: String,
        second: ServerListItemAction,
        switch: Boolean,
        third: ChannelViewModel,
        bits1: Int,
    ) {
        kind = 3
        this.first = first
        this.second = second
        this.switch = switch
        this.third = third
        this.bits1 = bits1
    }

    // Kind 4: ChangelogSheet(versionName, switch, renderedContents, onDismiss)
    constructor(
        second: String,
        switch: Boolean,
        third: String,
        first: () -> Unit,
        bits1: Int,
    ) {
        // Here first holds the dismiss callback and second the version name, the reverse of their
        // order in ChangelogSheet; invoke reads them back in the same crossed way.
        kind = 4
        this.second = second
        this.switch = switch
        this.third = third
        this.first = first
        this.bits1 = bits1
    }

    // Kind 0: LabelButton(switch, onClick, label, modifier)
    constructor(
        switch: Boolean,
        first: () -> Unit,
        second: ComposableLambda,
        third: Modifier,
        bits1: Int,
    ) {
        kind = 0
        this.switch = switch
        this.first = first
        this.second = second
        this.third = third
        this.bits1 = bits1
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        `$changed`: Int,
    ) {
        when (kind) {
            // Every branch ORs bit 0 into the stored flags before handing them to
            // updateChangedFlags, so for example a bits1 of 6 is passed on as 7.
            0 ->
                ChannelComponents.LabelButton(
                    this.switch,
                    this.first as () -> Unit,
                    this.second as ComposableLambda,
                    this.third as Modifier,
                    composer,
                    updateChangedFlags(bits1 or 1),
                )
            1 ->
                StringResources.RemoveSheet(
                    this.first as RemovableItem,
                    this.switch,
                    this.second as RemoveAction,
                    this.third as DismissAction,
                    composer,
                    updateChangedFlags(bits1 or 1),
                )
            2 ->
                CameraScreen.PresenceRow(
                    this.first as PresenceState,
                    this.switch,
                    this.second as ColorSelectedListener,
                    this.third as Modifier,
                    composer,
                    updateChangedFlags(bits1 or 1),
                )
            3 ->
                ChannelScreen(
                    this.first as String,
                    this.second as ServerListItemAction,
                    this.switch,
                    this.third as ChannelViewModel,
                    composer,
                    updateChangedFlags(bits1 or 1),
                )
            else ->
                ChangelogSheet(
                    this.second as String,
                    this.switch,
                    this.third as String,
                    this.first as () -> Unit,
                    composer,
                    updateChangedFlags(bits1 or 1),
                )
        }
    }
}
