/*
 * Keeps the focus state of one focus target and the operations that start it, read it and clear
 * it. Every write goes through the owner's focus transaction manager: setFocusState records a
 * pending state, and focusStateImpl prefers that pending state over the committed focusState
 * field. State changes follow a fixed sequence: cancel any ongoing transaction, mark a new one
 * ongoing, record the state, then commit in finally. onAttach seeds the state through
 * initializeFocusState, which decides using the two companion walks over ancestors and
 * descendants, and onDetach clears it. collectFocusProperties walks upward from this node and
 * feeds property nodes into a fresh FocusPropertiesImpl.
 */
package focus

import focus.FocusState.Active
import focus.FocusState.ActiveParent
import focus.FocusState.Captured
import focus.FocusState.Inactive
import local.FocusTargetOwner
import modifier.Modifier
import node.DelegatableNodes
import node.DelegatingNode
import node.FocusAwareNode
import node.LayoutNode
import node.ModifierLocalNode
import transaction.FocusTransactionManager
import vector.ObjectVector

/**
 * The node must be attached before collectFocusProperties or hasFocusedParent runs, since both
 * throw IllegalStateException when isAttached is false.
 */
class FocusTargetNode : Modifier.Node(), FocusAwareNode, ModifierLocalNode, FocusTargetOwner {

    /**
     * Committed state. Null means not yet initialized or cleared by onDetach. Readers go through
     * focusStateImpl, which turns null into Inactive when no pending entry exists. The companion
     * walks treat a non-null value here as the sign that a target has been set up.
     */
    @JvmField
    var focusState: FocusState? = null

    override val shouldAutoInvalidate: Boolean get() = false

    override fun onAttach() {
        // The effective state is captured before initialization so that focus event nodes are
        // refreshed only on a real change. A fresh node with no pending entry reads Inactive; if
        // initializeFocusState records ActiveParent, the two differ and the refresh runs, while
        // Inactive to Inactive does nothing.
        val previous = focusStateImpl
        initializeFocusState()
        if (previous != focusStateImpl) {
            FocusTransactions.refreshFocusEventNodes(this)
        }
    }

    override fun onDetach() {
        when (focusStateImpl) {

            // A focused target calls the focus owner with 8, true, false and queues itself under
            // invalidationManager.focusTargetNodes; no transaction is opened in this branch.
            Active, Captured -> {
                (DelegatableNodes.requireOwner(this).focusOwner as androidx.compose.ui.focus.b_2).b(8, true, false)
                val invalidationManager =
                    (DelegatableNodes.requireOwner(this).focusOwner as androidx.compose.ui.focus.b_2).g
                invalidationManager.scheduleInvalidation(invalidationManager.focusTargetNodes, this)
            }

            ActiveParent -> {
                // Any running transaction is cancelled before a new one is opened and Inactive is
                // recorded in it. The finally block commits even if recording throws, so the
                // manager is not left marked ongoing.
                val transactionManager = FocusTransactions.requireTransactionManager(this)
                try {
                    if (transactionManager.ongoingTransaction) {
                        FocusTransactionManager.cancelTransaction(transactionManager)
                    }
                    transactionManager.ongoingTransaction = true
                    setFocusState(Inactive)
                } finally {
                    FocusTransactionManager.commitTransaction(transactionManager)
                }
            }

            else -> {}

        }
        // Clearing the committed state after the when means a later onAttach finds null and runs
        // full initialization again, rather than reusing a stale value.
        focusState = null
    }

    @JvmField
    var focusRequested: Boolean = false

    @JvmField
    var pendingFocus: Boolean = false

    /**
     * Starts from defaults: canFocus is true, every direction is FocusRequester.Default, and enter
     * and exit come from FocusDefaults. Property nodes found on the way up are then passed this
     * object through applyFocusProperties, nearest first.
     */
    fun collectFocusProperties(): FocusPropertiesImpl {
        val properties = FocusPropertiesImpl()
        properties.canFocus = true
        val default = FocusRequester.Default
        properties.next = default
        properties.previous = default
        properties.up = default
        properties.down = default
        properties.left = default
        properties.right = default
        properties.start = default
        properties.end = default
        properties.enter = FocusDefaults.enter
        properties.exit = FocusDefaults.exit
        val node = this.node
        if (!node.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        var layoutNode: LayoutNode? = DelegatableNodes.requireLayoutNode(this)
        // The walk begins at this node itself, not its parent. Within a layout node it climbs
        // parent links, then jumps to the tail of the parent layout node's chain.
        var ancestor: Modifier.Node? = node
        while (layoutNode != null) {
            // 0xc00 is the union of the 0x400 and 0x800 bits tested below, so a layout node whose
            // head aggregate has neither bit is skipped without visiting its nodes.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0xc00) != 0) {
                while (ancestor != null) {
                    val kindSet = ancestor.kindSet
                    if ((kindSet and 0xc00) != 0) {
                        // Stops at the nearest focus target above this node.
                        if (ancestor !== node && (kindSet and 0x400) != 0) {
                            return properties
                        }
                        // For a node carrying bit 0x800, candidate walks the node and its
                        // delegates: FocusPropertiesNode instances are applied, delegating nodes
                        // are expanded, and any other node falls through to pop.
                        if ((kindSet and 0x800) != 0) {
                            var candidate: Modifier.Node? = ancestor
                            var delegates: ObjectVector<Modifier.Node>? = null
                            while (candidate != null) {
                                if (candidate is FocusPropertiesNode) {
                                    candidate.applyFocusProperties(properties)
                                } else if ((candidate.kindSet and 0x800) != 0 && candidate is DelegatingNode) {
                                    // Delegates are scanned along their child links. With exactly
                                    // one matching delegate, candidate simply becomes it and
                                    // continue re-examines it without touching the vector; for
                                    // example, delegates X (no bit) and Y (bit) give count 1 and
                                    // candidate Y.
                                    var delegate: Modifier.Node? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x800) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                // On a second match, the first match still held in
                                                // candidate is moved into the vector once and
                                                // candidate is cleared, then each further match is
                                                // added. For example, matches A, B and C leave the
                                                // vector holding A, B and C, with candidate null and
                                                // count 3.
                                                if (delegates == null) {
                                                    delegates = ObjectVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (candidate != null) {
                                                    delegates.add(candidate)
                                                    candidate = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // With zero or several matches, the next pending candidate comes
                                // from pop over the vector, and the inner loop ends once that
                                // yields null.
                                candidate = DelegatableNodes.pop(delegates)
                            }
                        }
                    }
                    ancestor = ancestor.parent
                }
            }
            layoutNode = layoutNode.parent
            // A parent layout node is resumed at its tail node. With no parent, ancestor becomes
            // null and the outer loop ends, returning what was collected.
            ancestor = layoutNode?.nodes?.tail
        }
        return properties
    }

    // The state recorded in a running focus transaction wins over the committed one.
    val focusStateImpl: FocusState
        get() {
            // The manager is reached through safe calls, so a node without a coordinator, layout
            // node or owner skips the pending lookup. In that case it falls back to the committed
            // field, and a null field reads as Inactive.
            val transactionManager =
                (node.coordinator?.layoutNode?.owner?.focusOwner as androidx.compose.ui.focus.b_2?)?.h
            if (transactionManager != null) {
                val pending = transactionManager.states.get(this)
                if (pending != null) {
                    return pending
                }
            }
            return focusState ?: Inactive
        }

    fun initializeFocusState() {
        // Only a node without a committed state opens a transaction; an already initialized node
        // goes straight to the focusability check below.
        if (focusState == null) {
            check(focusState == null) { "Re-initializing focus target node." }
            val transactionManager = FocusTransactions.requireTransactionManager(this)
            try {
                // A transaction left running is cancelled first and a fresh one is marked ongoing.
                // The commit in finally closes it even if either companion walk throws, for
                // example on a detached node.
                if (transactionManager.ongoingTransaction) {
                    FocusTransactionManager.cancelTransaction(transactionManager)
                }
                transactionManager.ongoingTransaction = true
                setFocusState(
                    when {
                        // ActiveParent when an ancestor is an active parent and a descendant holds focus.
                        hasFocusedParent(this) && hasFocusedChild(this) -> ActiveParent
                        else -> Inactive
                    }
                )
            } finally {
                FocusTransactionManager.commitTransaction(transactionManager)
            }
        }

        // Active or captured targets whose properties disallow focus notify the focus owner.
        when (focusStateImpl) {
            // This branch runs on every call, including for nodes that were already initialized,
            // and because it reads focusStateImpl it also reacts to an Active or Captured state
            // that is only pending.
            Active, Captured -> {
                lateinit var focusProperties: FocusProperties
                android.support.v4.media.session.b_2.C(this) { focusProperties = collectFocusProperties() }
                if (!focusProperties.canFocus) {
                    (DelegatableNodes.requireOwner(this).focusOwner as androidx.compose.ui.focus.b_2).b(8, true, true)
                }
            }

            else -> {}
        }
    }

    // records the state in the current focus transaction
    fun setFocusState(focusState: FocusState?) {
        val transactionManager = FocusTransactions.requireTransactionManager(this)
        if (focusState == null) {
            com.bumptech.glide.d_2.Z("requires a non-null focus state")
        }
        // Only the pending map is written and the focusState field stays unchanged, so readers see
        // the new value only through focusStateImpl.
        transactionManager.states.set(this, focusState)
    }

    companion object {
        /**
         * Looks only at ancestors, starting from node.parent, and crosses layout nodes the same
         * way collectFocusProperties does, testing bit 0x400 alone. Ancestor targets whose
         * focusState is still null are passed over and the climb continues.
         */
        @JvmStatic
        fun hasFocusedParent(focusTargetNode: FocusTargetNode): Boolean {
            val node = focusTargetNode.node
            if (!node.isAttached) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var ancestor: Modifier.Node? = node.parent
            var layoutNode: LayoutNode? = DelegatableNodes.requireLayoutNode(focusTargetNode)
            while (layoutNode != null) {
                // A layout node whose head aggregate lacks bit 0x400 is skipped without visiting
                // its nodes.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                    while (ancestor != null) {
                        if ((ancestor.kindSet and 0x400) != 0) {
                            var candidate: Modifier.Node? = ancestor
                            var delegates: ObjectVector<Modifier.Node>? = null
                            while (candidate != null) {
                                if (candidate is FocusTargetNode) {
                                    // The nearest focus target with a committed state decides.
                                    if (candidate.focusState != null) {
                                        // The answer uses focusStateImpl, so a pending state
                                        // overrides the committed one, and only ActiveParent gives
                                        // true. For example, an ancestor committed as Inactive but
                                        // with ActiveParent pending yields true.
                                        return when (candidate.focusStateImpl) {
                                            Active, Captured, Inactive -> false
                                            ActiveParent -> true
                                        }
                                    }
                                } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNode) {
                                    // Delegates are expanded exactly as in collectFocusProperties,
                                    // here keyed on bit 0x400.
                                    var delegate: Modifier.Node? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = ObjectVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (candidate != null) {
                                                    delegates.add(candidate)
                                                    candidate = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = DelegatableNodes.pop(delegates)
                            }
                        }
                        ancestor = ancestor.parent
                    }
                }
                // Move to the parent LayoutNode.
                layoutNode = layoutNode.parent
                ancestor = layoutNode?.nodes?.tail
            }
            // No ancestor target with a committed state was found.
            return false
        }

        /**
         * Depth-first search of the subtree below this node using an explicit stack. It begins at
         * node.child or, when this node ends its chain, at the child layout nodes.
         */
        @JvmStatic
        fun hasFocusedChild(focusTargetNode: FocusTargetNode): Boolean {
            val node = focusTargetNode.node
            if (!node.isAttached) {
                com.bumptech.glide.d_2.Y("visitSubtreeIf called on an unattached node")
            }
            val stack: ObjectVector<Modifier.Node> = ObjectVector(arrayOfNulls<Modifier.Node>(16))
            val child = node.child
            if (child == null) {
                DelegatableNodes.addLayoutNodeChildren(stack, node)
            } else {
                stack.add(child)
            }
            while (stack.isNotEmpty()) {
                val branch = stack.removeAt(stack.size - 1)
                // A branch whose aggregateChildKindSet lacks bit 0x400 is not walked node by node,
                // but its layout node children are still pushed at the end of the iteration.
                if ((branch.aggregateChildKindSet and 0x400) != 0) {
                    var current: Modifier.Node? = branch
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var delegates: ObjectVector<Modifier.Node>? = null
                            var candidate: Modifier.Node? = current
                            while (candidate != null) {
                                if (candidate is FocusTargetNode) {
                                    // The nearest focus target with a committed state decides.
                                    if (candidate.focusState != null) {
                                        // The first target reached with a committed state settles
                                        // the answer, and Inactive returns false at once without
                                        // examining the remaining branches. For example, an
                                        // Inactive target popped before an Active one gives false.
                                        return when (candidate.focusStateImpl) {
                                            Active, Captured, ActiveParent -> true
                                            Inactive -> false
                                        }
                                    }
                                } else if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNode) {
                                    var delegate: Modifier.Node? = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = ObjectVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (candidate != null) {
                                                    delegates.add(candidate)
                                                    candidate = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = DelegatableNodes.pop(delegates)
                            }
                        }
                        // The walk follows child links to the end of the chain, so targets below a
                        // target whose state is still null are searched too.
                        current = current.child
                    }
                }
                // Each popped branch pushes its layout node children, which continues the search
                // one layout level down.
                DelegatableNodes.addLayoutNodeChildren(stack, branch)
            }
            // The stack emptied without reaching any target with a committed state.
            return false
        }
    }
}
