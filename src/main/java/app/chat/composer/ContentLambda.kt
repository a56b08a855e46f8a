/*
 * Builds composable lambdas that callers pass as content slots. sendButtonContent returns
 * AnimatedVisibilityScope content: a send icon, either alternateSendIcon() or the standard Send
 * icon. It is clipped to a circle before clickable, so the ripple is round, and the 8dp end
 * padding sits outside the tap area. nodeHeaderContent returns FlowRowScope content that describes
 * a TreeNode with a marker, its value, a separator and a child summary.
 */
package app.chat.composer

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import icons.alternateSendIcon
import tree.TreeNode

/**
 * Content of the send button shown inside AnimatedVisibility
 */
fun sendButtonContent(
    useAlternateIcon: Boolean,
    onSend: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val icon = if (useAlternateIcon) alternateSendIcon() else Icons.AutoMirrored.Filled.Send
    Icon(
        imageVector = icon,
        contentDescription = stringResource(R.string.action_send),
        modifier = Modifier
            .padding(end = 8.dp)
            .clip(CircleShape)
            .clickable { onSend() }
            .size(32.dp)
            .padding(4.dp)
            .testTag("send_message"),
        tint = MaterialTheme.colorScheme.primary
    )
}

/**
 * Header content of a tree node laid out inside FlowRow
 */
@OptIn(ExperimentalLayoutApi::class)
fun nodeHeaderContent(
    node: TreeNode,
    expanded: Boolean
): @Composable FlowRowScope.() -> Unit = {
    if (node.children.isNotEmpty()) {
        // Only nodes with children get a marker, and which of the two glyphs appears depends on
        // expanded.
        Text(if (expanded) "\u25bc  " else "\u25b6  ")
    }
    Text(node.value.toString())
    Text(" - ")
    if (node.children.isNotEmpty()) {
        // Picks the singular for exactly one child: 1 gives "1 child", 3 gives "3 children".
        Text("${node.children.size} ${if (node.children.size == 1) "child" else "children"}")
    } else {
        // Leaves show this text instead of a count, so "0 children" never appears.
        Text("No children")
    }
}
