/*
 * Tracks a draggable element's position against a map of anchors, keeping the current value,
 * anchors, offset, velocity and a pending target in snapshot state, plus derived states built from
 * them. Drags run through anchoredDrag or anchoredDragTo under a priority mutex. When a drag ends,
 * the current value moves to the closest anchor if the offset lies within 0.5 of it and
 * confirmValueChange accepts it. settle chooses a target from offset and velocity, and
 * updateAnchors swaps the anchor map and applies the new target at once, or leaves it pending
 * while a drag holds the lock.
 */
package app.ui3

import androidx.compose.material3.internal.a_2
import app.lambdas.SwitchLambda
import gestures.MutatePriority
import snapshot.Policies
import snapshot.States
import kotlin.math.abs

class AnchoredDraggableState<T>(
    initialValue: T,
    val positionalThreshold: (totalDistance: Float) -> Float,
    val velocityThreshold: () -> Float,
    val animationSpec: () -> Any?,
    val confirmValueChange: (newValue: T) -> Boolean,
) {
    /**
     * Serializes drags; updateAnchors also tries this mutex's lock to detect a running drag.
     */
    val dragMutex = DragMutex()

    /**
     * Passed as the first argument to every drag block.
     */
    val draggableState = DragHandler(this)

    val currentValueState = States.mutableOf(initialValue)

    val targetValueState = States.derivedOf(StateComputation(this, 4))

    val closestValueState = States.derivedOf(StateComputation(this, 2))

    /**
     * NaN until an offset is written: the offset getter throws while it is NaN, and coerceOffset2
     * counts NaN as 0.
     */
    val offsetState = States.floatOf(Float.NaN)

    init {
        // Kotlin runs this block in declaration order, after offsetState is created and before
        // velocityState.
        States.prepare()
        // The derived state built here is not kept in a field.
        States.derivedWithPolicy(Policies.standard, StateComputation(this, 3))
    }

    val velocityState = States.floatOf(0f)

    /**
     * Set while anchoredDragTo runs its block and cleared afterwards, or set by updateAnchors when
     * it cannot take the lock.
     */
    val pendingValueState = States.mutableOf<T?>(null)

    /**
     * Starts empty; within this class only updateAnchors replaces it.
     */
    val anchorsState = States.mutableOf(AnchorMap<T>(emptyMap()))

    val anchorObserver = AnchorObserver(this)

    val anchors: AnchorMap<T>
        get() = anchorsState.value

    val offset: Float
        get() {
            val o = offsetState.read()
            if (o.isNaN()) throw IllegalStateException("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
            return o
        }

    fun setCurrentValue(value: T) { currentValueState.value = value }

    fun setPendingValue(value: T?) { pendingValueState.value = value }

    suspend fun anchoredDragTo(
        targetValue: T,
        dragPriority: MutatePriority,
        block: suspend (DragHandler, AnchorMap<T>, T) -> Unit,
    ) {
        // A target missing from the anchors is not dragged to; it becomes the current value
        // directly.
        if (anchors.anchorPositions.containsKey(targetValue)) {
            try {
                dragMutex.mutate(dragPriority) {
                    setPendingValue(targetValue)
                    block(draggableState, anchors, targetValue)
                }
            } finally {
                // Being in finally, this clears the pending value and runs the settle check even
                // when the block throws or is cancelled.
                setPendingValue(null)
                // Settle on the closest anchor if the offset ended up on it.
                val closest = anchors.closestAnchor(offsetState.read())
                if (closest != null && abs(offsetState.read() - anchors.positionOf(closest)) <= 0.5f && confirmValueChange(closest)) {
                    setCurrentValue(closest)
                }
            }
        } else setCurrentValue(targetValue)
    }

    suspend fun anchoredDrag(
        dragPriority: MutatePriority,
        block: suspend (DragHandler, AnchorMap<T>) -> Unit,
    ) {
        try {
            dragMutex.mutate(dragPriority) {
                block(draggableState, anchors)
            }
        } finally {
            // Settle on the closest anchor if the offset ended up on it.
            val closest = anchors.closestAnchor(offsetState.read())
            if (closest != null && abs(offsetState.read() - anchors.positionOf(closest)) <= 0.5f && confirmValueChange(closest)) {
                setCurrentValue(closest)
            }
        }
    }

    /**
     * With A at 0 and B at 100, current A, a positional threshold of half the distance, and the
     * positive-direction lookup returning B: cur 40 at low velocity gives threshold 50, so A
     * stays; cur 60 gives B. Going down from B at 100 toward A at 0, cur 70 is above 50 so B
     * stays, while cur 40 gives A. With negative offsets, for example current 0, cur -40 and lower
     * anchor -100, the check compares abs(-40) to 50 and keeps the current value. If the current
     * anchor's position is NaN or equals cur, the current value is returned unchanged.
     */
    fun computeTargetAnchor(cur: Float, vel: Float, currentValue: T): T {
        val anchors = anchors
        val minTo = anchors.positionOf(currentValue)
        val vel_threshold = velocityThreshold()
        if (minTo != cur && !minTo.isNaN()) {
            val ret : T
            if (minTo < cur) {
                if (vel >= vel_threshold) return anchors.closestAnchorInDirection(cur, true)!!
                val upper = anchors.closestAnchorInDirection(cur, true)!!
                val upperAnchor: Float = anchors.positionOf(upper)
                val absoluteThreshold = abs(abs(positionalThreshold(abs(upperAnchor - minTo))) + minTo)
                if (cur < absoluteThreshold) return currentValue
                ret = upper
            } else {
                if (vel <= -vel_threshold) return anchors.closestAnchorInDirection(cur, false)!!
                val lower = anchors.closestAnchorInDirection(cur, false)!!
                val lowerAnchor: Float = anchors.positionOf(lower)
                val absoluteThreshold = abs(minTo - abs(positionalThreshold(abs(minTo - lowerAnchor))))
                if (if (cur < 0f) abs(cur) < absoluteThreshold else cur > absoluteThreshold) return currentValue
                ret = lower
            }
            return ret
        }
        return currentValue
    }

    /**
     * Adds the delta to the stored offset and clamps between the smallest and largest anchor
     * positions; with offset 90, delta 30 and anchors 0 and 100, the result is 100.
     */
    fun coerceOffset2(newLoc: Float): Float {
        val newOffset = (if (offsetState.read().isNaN()) 0f else offsetState.read()) + newLoc
        return newOffset.coerceIn(anchors.minPosition(), anchors.anchorPositions.values.maxOrNull() ?: Float.NaN)
    }

    /**
     * Reads offset through its getter, so this throws before the offset is set; if
     * confirmValueChange rejects the computed target, the previous value is passed on instead.
     */
    suspend fun settle(velocity: Float) {
        val previousValue = currentValueState.value
        val targetValue = computeTargetAnchor(offset, velocity, previousValue)
        if (confirmValueChange(targetValue)) a_2.b(this, targetValue, velocity)
        else a_2.b(this, previousValue, velocity)
    }

    /**
     * Equal anchor maps change nothing, not even the pending value. When the lock is taken, it is
     * released in finally even if the snap action throws.
     */
    fun updateAnchors(newAnchors: AnchorMap<T>, newTarget: T) {
        if (anchors != newAnchors) {
            anchorsState.value = newAnchors

            val snapAction = SwitchLambda(23, this, newTarget)
            val mutex = dragMutex.mutex
            // Applied right away only while no drag holds the mutex; otherwise kept as pending.
            val locked = mutex.tryLock(null)
            if (locked) {
                try {
                    snapAction.invoke()
                } finally {
                    mutex.unlock(null)
                }
            }
            if (!locked) setPendingValue(newTarget)
        }
    }
}
