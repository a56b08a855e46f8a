/*
 * Draws the server rail's buttons and builds the function objects that the rail and the reactions
 * sheet invoke with an untyped composer. RailButton is the single look. ButtonItemContent and
 * ItemContent's settings form feed it fixed icons, while ItemContent's second constructor draws an
 * emoji tab row instead. ItemKeys keys the home entries by route.
 */
package sidebar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.channel.BackgroundDrawer
import chat.revolt.R
import runtime.ComposeSupport.compose
import util.UiHelpers

/**
 * A button of the server rail: [icon], or else [label]'s first letter (an icon's placeholder), on a rounded
 * square. The selected one is marked by a line at its left edge; [unread] adds a dot.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RailButton(label: String, icon: ImageVector?, selected: Boolean, unread: Boolean, onClick: () -> Unit, onLongClick: (() -> Unit)? = null) {
    // Read here because drawBehind runs outside composition, where the composable colorScheme
    // can't be read.
    val scheme = MaterialTheme.colorScheme
    Box(Modifier.padding(vertical = 4.dp).drawBehind { if (selected) BackgroundDrawer(scheme, 2)(drawscope.DrawScope(this)) }) {
        // The tile is 48 dp square; its 24 dp corner radius makes it a circle, and this shrinks to
        // 12 dp when it is selected.
        Box(
            Modifier.padding(horizontal = 8.dp).size(48.dp)
                .clip(RoundedCornerShape(if (selected) 12.dp else 24.dp))
                .background(if (selected) scheme.primaryContainer else scheme.surfaceContainerHigh)
                .combinedClickable(onLongClick = onLongClick, onClick = onClick)
                .semantics { contentDescription = label },
            contentAlignment = Alignment.Center,
        ) { if (icon != null) Icon(icon, null) else Text(label.take(1).uppercase()) }
        // Drawn after the tile so it sits on top of it, 4 dp in from the outer box's top end.
        if (unread) Box(Modifier.align(Alignment.TopEnd).padding(4.dp).size(10.dp).clip(CircleShape).background(scheme.primary))
    }
}

/** The rail's add-a-server button (kind 2), in compiled form: its click runs [onClick]. */
class ButtonItemContent(val onClick: Function0<Any?>, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * With an icon, the "+" label is never drawn and serves only as the button's content
     * description.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        compose(composer as Composer) { RailButton("+", Icons.Default.Add, false, false, { onClick() }) }
}

/**
 * The rail's settings button, in compiled form: its click runs [onOpenSettings]. Made with the second constructor,
 * the reactions sheet's header (ServerListBuilder kind 2): one tab per emoji with its count, [selected]'s chosen.
 */
class ItemContent : (Any?, Any?, Any?) -> Any? {
    /**
     * Only one mode's fields are set: the first constructor fills onOpenSettings alone, and the
     * second fills only the three reaction fields.
     */
    private val onOpenSettings: Function0<Any?>?
    private val selected: runtime.IntState?
    private val reactionKeys: List<*>?
    private val reactionsByKey: Map<*, *>?

    @Suppress("UNUSED_PARAMETER")
    constructor(onOpenSettings: Function0<Any?>, scope: coroutines.AppCoroutineScope, scaffoldState: androidx.compose.material3.DrawerState?) {
        this.onOpenSettings = onOpenSettings
        selected = null
        reactionKeys = null
        reactionsByKey = null
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(selected: runtime.IntState, reactionKeys: List<*>?, reactionsByKey: Map<*, *>?, changed: Int) {
        onOpenSettings = null
        this.selected = selected
        this.reactionKeys = reactionKeys
        this.reactionsByKey = reactionsByKey
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = compose(composer as Composer) {
        // A null selected means the first constructor built this object, which gives the settings
        // button.
        if (selected == null) {
            RailButton(stringResource(R.string.settings), Icons.Default.Settings, false, false, { onOpenSettings!!() })
        } else {
            // Each label is the emoji as :name: when EmojiCache knows the key, else the key
            // itself, followed by its count: a key missing from reactionsByKey gives "key 0".
            val labels = reactionKeys.orEmpty().map { key ->
                val emoji = state.EmojiCache.byId[key as String]?.name?.let { ":$it:" } ?: key
                "$emoji ${(reactionsByKey?.get(key) as List<*>?)?.size ?: 0}"
            }
            // Precondition: selected must really be a MutableIntState, or this cast throws.
            val selection = selected as runtime.MutableIntState
            // A tapped tab's index goes to SelectCallback with the state, and the result runs at
            // once.
            app.common.StringResources.TabRow(labels, selected.intValue, { app.ui.compose.SelectCallback(it, selection)() }, currentComposer, 0)
        }
    }
}

/** The keys of the rail's home entries (kind 20): each destination's route. */
class ItemKeys(val kind: Int) : (Int) -> Any {
    /**
     * Lets the list track each entry by its route rather than by its position; an index past the
     * destinations throws.
     */
    override fun invoke(index: Int): Any = UiHelpers.homeDestinations()[index].route
}
