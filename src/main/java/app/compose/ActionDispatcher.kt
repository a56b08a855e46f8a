/*
 * Dispatches a no-argument callable to one of fifteen branches chosen by an integer kind, each
 * acting on the bound receiver that FunctionReferenceImpl keeps. Most branches cast the receiver
 * to a concrete type and take one short step: offer a signal, set up content capture, clear focus,
 * drive a selection controller, cancel or launch view-model work. Kind 12 sends an edit or a new
 * message, rewriting user mentions, channel mentions and emoji shortcodes in the draft before
 * passing the text and attachments to a launched job. Kind 13 runs a three-phase focus
 * invalidation pass over the holder's properties, event and target node sets, then requires all
 * three sets to be empty. The file-level Suppress lets the code reference members Kotlin would
 * otherwise hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.ui.platform.AndroidComposeView
import capture.ContentCaptureApi29
import capture.ContentCaptureApi30
import capture.ContentCaptureWrapper
import channels.SendFailure
import app.chat2.ChannelViewModel
import chat.SendEditJob
import chat.SendMessageJob
import coroutines.Builders
import emoji.EmojiModel
import focus.FocusEventNode
import focus.FocusEvents
import focus.FocusNodeHolder
import focus.FocusStateImpl
import focus.FocusTargetNode
import kotlin.jvm.internal.FunctionReferenceImpl
import lookup.ShortcodeMatcher
import mentions.MatchText
import mentions.MentionPatterns
import modifier.ModifierNode
import nodes.DelegatingNode
import nodes.NodeTraversal
import panel.PanelCloseJob
import panel.PanelOpenJob
import panel.PanelResetJob
import panel.PanelSaveJob
import app.chat.ViewModelHolder
import scope.CoroutineScopeHolder
import store.AppState
import text.SelectionController
import util.MappingFunction
import v4.Channel
import v4.ChannelInfo
import v4.ChannelKind
import vectors.NodeVector

/**
 * The kind field picks the branch in invoke, and receiver must be an instance of the type that
 * branch casts to, or the cast throws ClassCastException. The other constructor arguments go
 * straight to FunctionReferenceImpl and play no part in choosing the branch.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Most branches return Unit. Kind 1 returns a ContentCaptureWrapper or null, and kind 3
     * returns whatever the receiver's call returns.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> run {
                val h = receiver as FocusOwnerHolder
                // trySend does not suspend. When it yields a SendFailure, the callback is given -1
                // instead.
                if (h.events.trySend(Unit) is SendFailure) {
                    h.callback.onResult(-1)
                }
                Unit
            }
            1 -> run {
                val v = receiver as View
                val sdk = Build.VERSION.SDK_INT
                // On API 30 and up the view is first marked with importance 1 for content capture.
                // On API 29 that step is skipped, but a session is still looked up.
                if (sdk >= 30) {
                    ContentCaptureApi30.setImportantForContentCapture(v, 1)
                }
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = ContentCaptureApi29.getContentCaptureSession(v)
                    // A wrapper is built only when the view has a session. With no session, or
                    // below API 29, this branch returns null.
                    session?.let { ContentCaptureWrapper(it, v) }
                } else {
                    null
                }
            }
            2 -> run {
                val v = receiver as AndroidComposeView
                // Runs when either the view or one of its descendants holds focus. An unfocused
                // view is left untouched.
                if (v.isFocused || v.hasFocus()) {
                    v.clearFocus()
                }
                Unit
            }
            3 -> (receiver as AndroidComposeView).w()
            4 -> run {
                val r = receiver as SelectionController
                r.commit()
                r.hide()
                Unit
            }
            5 -> run {
                (receiver as SelectionController).refresh()
                Unit
            }
            6 -> run {
                val viewModel = receiver as ViewModelHolder
                // Kinds 6 to 9 each launch their job in the coroutine scope obtained for the
                // holder and return Unit at once, without waiting for the job. Each job receives
                // the holder and a null second argument.
                Builders.launch(androidx.lifecycle.K_2.j(viewModel), null, null, PanelOpenJob(viewModel, null), 3)
                Unit
            }
            7 -> run {
                val viewModel = receiver as ViewModelHolder
                Builders.launch(androidx.lifecycle.K_2.j(viewModel), null, null, PanelSaveJob(viewModel, null), 3)
                Unit
            }
            8 -> run {
                val viewModel = receiver as ViewModelHolder
                Builders.launch(androidx.lifecycle.K_2.j(viewModel), null, null, PanelResetJob(viewModel, null), 3)
                Unit
            }
            9 -> run {
                val viewModel = receiver as ViewModelHolder
                Builders.launch(androidx.lifecycle.K_2.j(viewModel), null, null, PanelCloseJob(viewModel, null), 3)
                Unit
            }
            10 -> run {
                (receiver as CoroutineScopeHolder).cancelAll()
                Unit
            }
            11 -> run {
                (receiver as CoroutineScopeHolder).cancelAll()
                Unit
            }
            12 -> run {
                val h = receiver as ChannelViewModel
                // While a message is being edited, an edit job is launched instead. The draft
                // rewriting below applies only to new messages.
                if (h.editingMessage() != null) {
                    Builders.launch(androidx.lifecycle.K_2.j(h), null, null, SendEditJob(h, null), 3)
                } else {
                    // Turns @name#tag, #channel and :shortcode: into their wire forms before sending.
                    var text = h.draftText.value
                    // Channel mentions resolve only against this server id. With no current
                    // channel it is null, and only channels whose serverId is also null can match.
                    val server: String? = h.currentChannel()?.serverId
                    val userMention = MentionPatterns.userMention
                    // Matches are collected into a list from the text as it was before this loop,
                    // so the replacements inside do not disturb iteration. Each replace swaps
                    // every occurrence of the mention. For example, if group 1 is alice, group 2
                    // is 7, and a user with that username and discriminator has id 42, every copy
                    // of the matched text becomes <@42>.
                    for (match in userMention.findAll(text).map(MappingFunction(28)).toList()) {
                        val mention = match as String
                        // Each mapped match is matched again as a whole to read its groups. A
                        // string the pattern does not match in full is skipped.
                        val parts = userMention.matchEntire(mention)?.destructured ?: continue
                        val name = parts.match.groupValues[1]
                        val tag = parts.match.groupValues[2]
                        var user: ChannelInfo? = null
                        // The first user whose username and discriminator both match wins. With no
                        // such user, or one without an id, the mention stays as typed.
                        for (u in AppState.users.items) {
                            if (u.username == name && u.discriminator == tag) {
                                user = u
                                break
                            }
                        }
                        val found = user ?: continue
                        val userId = found.id ?: continue
                        text = text.replace(mention, "<@" + userId + '>')
                    }
                    val channelMention = MentionPatterns.channelMention
                    // Channel matches are taken from the text after user mentions have been
                    // rewritten.
                    for (match in channelMention.findAll(text).map(MappingFunction(29)).toList()) {
                        val parts = channelMention.matchEntire(match as String)?.destructured ?: continue
                        val chName = parts.match.groupValues[1]
                        var chan: Channel? = null
                        for (c in AppState.channels.items) {
                            // Only a TextChannel in the current server is accepted, and the first
                            // one with the name wins.
                            if (c.name == chName && c.serverId == server) {
                                if (c.kind == ChannelKind.TextChannel) {
                                    chan = c
                                    break
                                }
                            }
                        }
                        val foundChannel = chan ?: continue
                        val chanIdName = foundChannel.name ?: continue
                        // The replacement is keyed on the channel's own name after a # sign. So
                        // for a channel named general with id 9, every #general in the text
                        // becomes <#9>.
                        text = text.replace("#$chanIdName", "<#${foundChannel.id}>")
                    }
                    val emojiShortcode = MentionPatterns.emojiShortcode
                    // Emoji matches are found in the text after both user and channel rewriting.
                    for (match in emojiShortcode.findAll(text).map(MatchText(0)).toList()) {
                        val parts = emojiShortcode.matchEntire(match as String)?.destructured ?: continue
                        val emojiName = parts.match.groupValues[1]
                        // The first emoji for which ShortcodeMatcher yields a non-null value is
                        // used. If there is none, the shortcode stays as typed.
                        val emoji = MentionPatterns.emojiRepository.emojis.asSequence()
                            .mapNotNull(ShortcodeMatcher(emojiName, 3))
                            .firstOrNull() as EmojiModel?
                        val zw: String = emoji?.codepoints?.joinToString(separator = "", transform = MappingFunction(20))
                            ?: continue
                        // The emoji's codepoints, each mapped through MappingFunction(20) and
                        // joined with no separator, replace every :name: occurrence. A missing
                        // emoji or a null codepoint list skips the shortcode.
                        text = text.replace(":$emojiName:", zw)
                    }
                    // Attachments come from a snapshot of the store taken at send time. The
                    // rewritten text and those items go to the launched send job.
                    val items = h.attachmentStore.snapshot().items
                    Builders.launch(androidx.lifecycle.K_2.j(h), null, null, SendMessageJob(h, text, items, null), 3)
                }
                Unit
            }
            13 -> run {
                // The three phases must run in this order. The properties phase fills
                // focusTargetNodes, the event phase reads that set and fills
                // invalidatedFocusEventTargets, and the target phase reads both. Reordering them
                // would leave later phases reading sets not yet filled.
                val manager = receiver as FocusNodeHolder
                val focusPropertiesNodes = manager.focusPropertiesNodes
                val propertiesElements = focusPropertiesNodes.elements
                val propertiesMetadata = focusPropertiesNodes.metadata
                // metadata holds one Long per group of eight slots, and lastIndex is its size
                // minus 2. A 3-word array scans words 0 and 1, while an array shorter than 2 words
                // skips the loop entirely.
                val propertiesLastIndex = propertiesMetadata.size - 2
                val focusTargetNodes = manager.focusTargetNodes
                // Collect the focus targets below every invalidated focus properties node.
                if (propertiesLastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = propertiesMetadata[i]
                        // Each metadata byte below 0x80 marks a filled slot of the set.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // fullSlots is 8 for every word before the last and 7 for the last. At
                            // i = lastIndex the difference is 0, its inverse is -1, and shifting
                            // down the top bit gives 1. For i < lastIndex the difference is
                            // negative, its inverse non-negative, and the shift gives 0.
                            val fullSlots = 8 - ((i - propertiesLastIndex).inv() ushr 31)
                            for (j in 0 until fullSlots) {
                                // The low byte of slot describes the current slot. The shift by 8
                                // after each step brings the next slot's byte down.
                                if ((slot and 0xFFL) < 0x80L) {
                                    // The element index is the word number times 8 plus the byte
                                    // position, so byte 5 of word 2 is element 21.
                                    val propertiesNode = propertiesElements[(i shl 3) + j] as ModifierNode
                                    val start = propertiesNode.node
                                    // A detached properties node adds no targets, but it is still
                                    // dropped when the set is cleared below.
                                    if (start.isAttached) {
                                        var stack: NodeVector? = null
                                        // Walks the node and, for a DelegatingNode with 0x400 in
                                        // kindSet, its delegate chain. stack stays null until some
                                        // node has two or more matching delegates, and the walk
                                        // ends when NodeTraversal.pop returns null.
                                        var node: ModifierNode? = start
                                        while (node != null) {
                                            if (node is FocusTargetNode) {
                                                focusTargetNodes.add(node)
                                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                                var delegate: ModifierNode? = node.delegate
                                                // With exactly one matching delegate, node moves to
                                                // it and the loop continues without touching the
                                                // stack. A second match pushes the first and every
                                                // later match, so they are visited last-pushed
                                                // first. With no match, the next node is popped.
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.add(node)
                                                                node = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            node = NodeTraversal.pop(stack)
                                        }
                                        val self = propertiesNode.node
                                        if (!self.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // branches holds subtrees still to search. It starts from
                                        // self's child, or, when self has none, from the children
                                        // NodeTraversal.addChildren supplies.
                                        val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        val child = self.child
                                        if (child == null) {
                                            NodeTraversal.addChildren(branches, self)
                                        } else {
                                            branches.add(child)
                                        }
                                        while (branches.isNotEmpty()) {
                                            // Removing the last index makes branches behave as a
                                            // stack, so the most recently queued subtree is
                                            // searched first.
                                            val popped = branches.removeAt(branches.size - 1) as ModifierNode
                                            // A subtree whose aggregateChildKindSet lacks 0x400 is
                                            // not searched itself; its children are queued
                                            // instead.
                                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, popped)
                                                continue
                                            }
                                            // Otherwise the chain below popped is followed to the
                                            // first node with 0x400 in kindSet. That node gets the
                                            // same self-and-delegates walk, and the break then
                                            // ends this branch, so nothing further down it is
                                            // visited.
                                            var branch: ModifierNode? = popped
                                            while (branch != null) {
                                                if ((branch.kindSet and 0x400) != 0) {
                                                    var branchStack: NodeVector? = null
                                                    while (branch != null) {
                                                        if (branch is FocusTargetNode) {
                                                            focusTargetNodes.add(branch)
                                                        } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                            var delegate: ModifierNode? = branch.delegate
                                                            var count = 0
                                                            while (delegate != null) {
                                                                if ((delegate.kindSet and 0x400) != 0) {
                                                                    count++
                                                                    if (count == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (branchStack == null) {
                                                                            branchStack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            branchStack.add(branch)
                                                                            branch = null
                                                                        }
                                                                        branchStack.add(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.child
                                                            }
                                                            if (count == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = NodeTraversal.pop(branchStack)
                                                    }
                                                    break
                                                }
                                                branch = branch.child
                                            }
                                        }
                                    }
                                }
                                slot = slot shr 8
                            }
                            // Only the last word yields 7, so this break ends the scan after it.
                            // When that word fails the group test, the i == lastIndex check below
                            // ends the scan instead.
                            if (fullSlots != 8) {
                                break
                            }
                        }
                        if (i == propertiesLastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Properties nodes are cleared only once all their targets are in
                // focusTargetNodes, which the event phase depends on.
                focusPropertiesNodes.clear()
                val focusEventNodes = manager.focusEventNodes
                val eventElements = focusEventNodes.elements
                val eventMetadata = focusEventNodes.metadata
                val eventLastIndex = eventMetadata.size - 2
                // invalidatedTargets records targets that sit below an event node and were also
                // collected by the properties phase. The target phase refreshes these even when
                // their state does not change.
                val invalidatedTargets = manager.invalidatedFocusEventTargets
                // Send each invalidated focus event node the state of the targets below it.
                if (eventLastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = eventMetadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val fullSlots = 8 - ((i - eventLastIndex).inv() ushr 31)
                            for (j in 0 until fullSlots) {
                                if ((slot and 0xFFL) < 0x80L) {
                                    val eventNode = eventElements[(i shl 3) + j] as FocusEventNode
                                    val eventModifierNode = eventNode as ModifierNode
                                    val start = eventModifierNode.node
                                    // A detached event node is told Inactive immediately, and its
                                    // subtree is not searched.
                                    if (!start.isAttached) {
                                        eventNode.onFocusEvent(FocusStateImpl.Inactive)
                                    } else {
                                        // requiresUpdate drops to false once any target found is
                                        // in focusTargetNodes, and then no event is sent here.
                                        // aggregationNeeded turns true at the second target found,
                                        // and targetNode keeps the last target seen.
                                        var requiresUpdate = true
                                        var aggregationNeeded = false
                                        var targetNode: FocusTargetNode? = null
                                        var stack: NodeVector? = null
                                        var node: ModifierNode? = start
                                        while (node != null) {
                                            if (node is FocusTargetNode) {
                                                if (targetNode != null) {
                                                    aggregationNeeded = true
                                                }
                                                // focusTargetNodes still holds every target the
                                                // properties phase collected, because it is cleared
                                                // only after the target phase.
                                                if (focusTargetNodes.contains(node)) {
                                                    invalidatedTargets.add(node)
                                                    requiresUpdate = false
                                                }
                                                targetNode = node
                                            } else if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                                var delegate: ModifierNode? = node.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        count++
                                                        if (count == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (node != null) {
                                                                stack.add(node)
                                                                node = null
                                                            }
                                                            stack.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            node = NodeTraversal.pop(stack)
                                        }
                                        val self = eventModifierNode.node
                                        if (!self.isAttached) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // This is the same child search as in the properties
                                        // phase, and targets found here update the same three
                                        // variables.
                                        val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        val child = self.child
                                        if (child == null) {
                                            NodeTraversal.addChildren(branches, self)
                                        } else {
                                            branches.add(child)
                                        }
                                        while (branches.isNotEmpty()) {
                                            val popped = branches.removeAt(branches.size - 1) as ModifierNode
                                            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                                                NodeTraversal.addChildren(branches, popped)
                                            } else {
                                                var branch: ModifierNode? = popped
                                                while (branch != null) {
                                                    if ((branch.kindSet and 0x400) != 0) {
                                                        var branchStack: NodeVector? = null
                                                        while (branch != null) {
                                                            if (branch is FocusTargetNode) {
                                                                if (targetNode != null) {
                                                                    aggregationNeeded = true
                                                                }
                                                                if (focusTargetNodes.contains(branch)) {
                                                                    invalidatedTargets.add(branch)
                                                                    requiresUpdate = false
                                                                }
                                                                targetNode = branch
                                                            } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingNode) {
                                                                var delegate: ModifierNode? = branch.delegate
                                                                var count = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                                        count++
                                                                        if (count == 1) {
                                                                            branch = delegate
                                                                        } else {
                                                                            if (branchStack == null) {
                                                                                branchStack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                                            }
                                                                            if (branch != null) {
                                                                                branchStack.add(branch)
                                                                                branch = null
                                                                            }
                                                                            branchStack.add(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.child
                                                                }
                                                                if (count == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = NodeTraversal.pop(branchStack)
                                                        }
                                                        break
                                                    }
                                                    branch = branch.child
                                                }
                                            }
                                        }
                                        // For example, with no targets the node gets Inactive, and
                                        // with one target whose focusState is null it also gets
                                        // Inactive. With two targets, neither of them collected,
                                        // FocusEvents.combinedFocusState decides the state.
                                        if (requiresUpdate) {
                                            val state = if (aggregationNeeded) {
                                                FocusEvents.combinedFocusState(eventNode)
                                            } else if (targetNode != null) {
                                                targetNode.focusState ?: FocusStateImpl.Inactive
                                            } else {
                                                FocusStateImpl.Inactive
                                            }
                                            eventNode.onFocusEvent(state)
                                        }
                                    }
                                }
                                slot = slot shr 8
                            }
                            // The same end-of-scan rule applies as in the properties phase.
                            if (fullSlots != 8) {
                                break
                            }
                        }
                        if (i == eventLastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Event nodes are cleared before the target phase, which reads only
                // focusTargetNodes and invalidatedTargets.
                focusEventNodes.clear()
                val targetElements = focusTargetNodes.elements
                val targetMetadata = focusTargetNodes.metadata
                val targetLastIndex = targetMetadata.size - 2
                // Recompute every collected target and refresh its event nodes when anything changed.
                if (targetLastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = targetMetadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val fullSlots = 8 - ((i - targetLastIndex).inv() ushr 31)
                            for (j in 0 until fullSlots) {
                                if ((slot and 0xFFL) < 0x80L) {
                                    val targetNode = targetElements[(i shl 3) + j] as FocusTargetNode
                                    // Detached targets are neither invalidated nor refreshed, but
                                    // the clear below still removes them.
                                    if (targetNode.isAttached) {
                                        // The state is read before invalidateFocus so that a
                                        // change can be seen. The refresh runs when the state
                                        // differs, or when an event node left its update to this
                                        // target.
                                        val previousState = targetNode.focusState
                                        targetNode.invalidateFocus()
                                        if (previousState != targetNode.focusState || invalidatedTargets.contains(targetNode)) {
                                            FocusEvents.refreshFocusEventNodes(targetNode)
                                        }
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (fullSlots != 8) {
                                break
                            }
                        }
                        if (i == targetLastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Both sets are emptied before invalidateOwnerFocusState runs, and that callback
                // runs once per pass, after all three phases.
                focusTargetNodes.clear()
                invalidatedTargets.clear()
                manager.invalidateOwnerFocusState.invoke()
                // These checks come after the callback. Any properties, event or target node added
                // after its set was cleared, whether by a later phase or by the callback, makes
                // the pass throw with the matching message.
                if (!focusPropertiesNodes.isEmpty()) {
                    com.bumptech.glide.d_2.Y("Unprocessed FocusProperties nodes")
                    throw NullPointerException()
                }
                if (!focusEventNodes.isEmpty()) {
                    com.bumptech.glide.d_2.Y("Unprocessed FocusEvent nodes")
                    throw NullPointerException()
                }
                if (!focusTargetNodes.isEmpty()) {
                    com.bumptech.glide.d_2.Y("Unprocessed FocusTarget nodes")
                    throw NullPointerException()
                }
                Unit
            }
            else -> run {
                // Any kind not handled above, including negative kinds, takes this branch.
                val o = receiver as androidx.compose.ui.focus.b_2
                if (o.f.focusState == FocusStateImpl.Inactive) {
                    o.c.invoke()
                }
                Unit
            }
        }

    /**
     * Binds a reference named sendPendingMessage on ChannelViewModel, with arity 0 and flags 0,
     * and sets kind 12. Invoking it therefore runs the send-or-edit branch, with receiver cast to
     * the view model.
     */
    constructor(receiver: Any?) : this(
        0, receiver, ChannelViewModel::class.java, "sendPendingMessage", "sendPendingMessage()V", 0, 12,
    )
}
