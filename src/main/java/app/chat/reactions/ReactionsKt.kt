/*
 * Animates between values of a state in Compose and holds the helpers a reaction screen uses
 * around that. ReactionChips turns its target into a Transition, and ReactionChipList keeps the
 * outgoing and incoming states composed side by side until each exit animation finishes. A list of
 * visible states and a map of content lambdas are shared between composition and the dispose
 * callbacks that shrink that list. The dialog reads its message and channel from AppState and
 * shows nothing when either is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.reactions

import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.AnimatedContentMeasurePolicy
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.createDeferredAnimation
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.hilt.navigation.compose.hiltViewModel
import app.channel.ServerListBuilder
import app.lambdas.AppNavigator
import java.io.Closeable
import java.io.IOException

@Composable
public fun <S> ReactionChips(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
    contentAlignment: Alignment = Alignment.TopStart,
    label: String,
    contentKey: (targetState: S) -> Any? = { it },
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit
) {
    // The Transition's current and target states are what ReactionChipList compares to decide
    // which children stay composed.
    val transition = updateTransition(targetState = targetState, label = label)
    transition.ReactionChipList(
        modifier,
        transitionSpec,
        contentAlignment,
        contentKey,
        content
    )
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
public fun <S> Transition<S>.ReactionChipList(
    modifier: Modifier,
    transitionSpec: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    contentAlignment: Alignment,
    contentKey: (targetState: S) -> Any?,
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit
) {
    val layoutDirection = LocalLayoutDirection.current
    // Rebuilt only when the Transition instance changes; alignment and layout direction are
    // refreshed further down, and only once the transition has settled.
    val rootScope = remember(this) {
        AnimatedContentTransitionScopeImpl(this, contentAlignment, layoutDirection)
    }
    // States whose content is currently composed, in drawing order
    val currentlyVisible = remember(this) { mutableStateListOf(currentState) }
    // Composable content per visible state
    val contentMap = remember(this) { mutableScatterMapOf<S, @Composable () -> Unit>() }

    // If the transition jumped to a state that was never shown, earlier entries are dropped so
    // only that state is shown.
    if (!currentlyVisible.contains(currentState)) {
        currentlyVisible.clear()
        currentlyVisible.add(currentState)
    }
    // Once settled, the list is cut back to the current state alone so finished exits stop taking
    // space.
    if (currentState == targetState) {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState) {
            currentlyVisible.clear()
            currentlyVisible.add(currentState)
        }
        if (contentMap.size != 1 || contentMap.containsKey(currentState)) {
            contentMap.clear()
        }
        rootScope.contentAlignment = contentAlignment
        rootScope.layoutDirection = layoutDirection
    }

    // During a transition the target joins the list; a visible state with the same contentKey is
    // replaced in place, so that key's slot and composition are reused instead of composing a
    // second copy.
    if (currentState != targetState && !currentlyVisible.contains(targetState)) {
        // Replace an entry with the same key, otherwise append the new target
        val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState) }
        if (index == -1) {
            currentlyVisible.add(targetState)
        } else {
            currentlyVisible[index] = targetState
        }
    }

    // The map is rebuilt whenever current or target lacks a lambda; each lambda shows its state
    // through AnimatedVisibility that is visible only while the transition's target equals that
    // state.
    if (!contentMap.containsKey(targetState) || !contentMap.containsKey(currentState)) {
        contentMap.clear()
        for (i in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[i]
            contentMap[stateForContent] = {
                val contentTransform = remember { rootScope.transitionSpec() }
                this@ReactionChipList.AnimatedVisibility(
                    visible = { it == stateForContent },
                    enter = contentTransform.targetContentEnter,
                    exit = contentTransform.initialContentExit
                ) {
                    // When the exit animation ends and AnimatedVisibility leaves composition, the
                    // state is removed from the list so the Layout stops emitting it.
                    DisposableEffect(this) {
                        onDispose { currentlyVisible.remove(stateForContent) }
                    }
                    AnimatedContentScopeImpl(this).content(stateForContent)
                }
            }
        }
    }

    // Keyed by segment, so the transform is recomputed for each new initial-to-target pair rather
    // than once per transition.
    val contentTransform = remember(rootScope, segment) { rootScope.transitionSpec() }

    // Once a SizeTransform is seen mid-transition, size animation stays on until the transition
    // settles, even if a later segment returns no SizeTransform.
    val shouldAnimateSize = remember(rootScope) { mutableStateOf(false) }
    val sizeTransform = rememberUpdatedState(contentTransform.sizeTransform)
    if (rootScope.transition.currentState == rootScope.transition.targetState) {
        shouldAnimateSize.value = false
    } else if (sizeTransform.value != null) {
        shouldAnimateSize.value = true
    }
    var sizeModifier: Modifier = Modifier
    if (shouldAnimateSize.value) {
        // A deferred animation lets the measure policy supply target sizes once children are
        // measured; content is clipped unless the SizeTransform sets clip to false, and a null
        // SizeTransform also clips.
        val sizeAnimation = rootScope.transition.createDeferredAnimation(IntSize.VectorConverter)
        sizeModifier = remember(sizeAnimation) {
            val clip = if (sizeTransform.value?.clip != false) Modifier.clipToBounds() else Modifier
            clip.then(rootScope.SizeModifier(sizeAnimation, sizeTransform))
        }
    } else {
        // Clearing animatedSize keeps the measure policy from reusing a size from a finished
        // animation.
        rootScope.animatedSize = null
    }

    val measurePolicy = remember { AnimatedContentMeasurePolicy(rootScope) }
    Layout(
        modifier = modifier.then(sizeModifier),
        content = {
            for (i in 0 until currentlyVisible.size) {
                val stateForContent = currentlyVisible[i]
                // Keying by contentKey keeps each child's remembered state attached to its key
                // when entries are replaced or reordered.
                key(contentKey(stateForContent)) {
                    contentMap[stateForContent]?.invoke()
                }
            }
        },
        measurePolicy = measurePolicy
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun ViewModelScreen(navController: AppNavigator, viewModel: ProfileViewModel = hiltViewModel()) {
    // The pinned behavior's nested scroll connection sits on the Scaffold, so scrolling the
    // content drives the top bar's scrolled state.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
    
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { FormTopBar(scrollBehavior, navController) },
        content = { FormContent(viewModel, it) }
    )
}

@Composable
public fun EmojiDetailDialog(messageId: String, emoji: String, onDismiss: () -> Unit) {
    // With no matching message or channel the dialog emits nothing and leaves onDismiss uncalled.
    val message = AppState.messages[messageId]
    if (message == null) {
        return
    }
    
    val channel = AppState.channels[message.channelId]
    if (channel == null) {
        return
    }
    
    val reactionMap = message.reactions
    val reactionKeys = if (reactionMap != null) reactionMap.keys.toList() else null
    
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    
    // Keyed by emoji, so switching emoji starts from an empty user list.
    val userMap = remember(emoji) { mutableStateListOf<Any>() }
    
    // Relaunches whenever the list of reaction keys or the user list changes.
    LaunchedEffect(reactionKeys, userMap) {
        ResolveUsersCoroutine(reactionKeys, userMap)
    }
    
    val mutableState = remember(messageId, emoji) {
        // Starts on the tapped emoji's tab; an emoji not among the keys gives -1, which is coerced
        // to the first tab.
        val initIndex = if (reactionKeys != null) {
            reactionKeys.indexOfFirst { it == emoji }.coerceAtLeast(0)
        } else {
            0
        }
        mutableIntStateOf(initIndex)
    }
    
    // Pulls an out-of-range selection back to 0, e.g. index 2 after one of three reactions goes
    // away; with null keys the bound is 0, so the index always resets.
    if (mutableState.intValue >= (reactionKeys?.size ?: 0)) {
        mutableState.intValue = 0
    }
    
    // Only an existing but empty reaction map dismisses the dialog; a null map keeps it open. The
    // call runs during composition.
    if (reactionKeys != null && reactionKeys.isEmpty()) {
        onDismiss()
    }
    
    ServerListBuilder.IconTextButton {
        reactionUserItems(reactionKeys, reactionMap, mutableState, coroutineScope, context, userMap, channel)
    }
}

// Waits for an event whose entries all changed to pressed and returns the first entry
public suspend fun awaitIdle(host: FormHost): Any? {
    // Repeats sending DispatchPass.Main until a status has a bit of the mask set and each entry is
    // not busy, not hidden and enabled. The cast throws ClassCastException if send returns
    // anything but an ActionStatus.
    var dispatch = host.send(DispatchPass.Main)
    while (true) {
        val status = dispatch as ActionStatus
        val flags = status.flags
        val hasReleasedFlag = (flags and 0x42) != 0
        
        if (hasReleasedFlag) {
            val entries = status.entries
            var allVisible = true
            for (entry in entries) {
                if (entry.isBusy() || entry.hidden || !entry.enabled) {
                    allVisible = false
                    break
                }
            }
            if (allVisible) {
                return entries[0]
            }
        }
        dispatch = host.send(DispatchPass.Main)
    }
}

public fun Modifier.withAlpha(alpha: Float): Modifier {
    // At exactly full opacity no graphics layer is added and the receiver is returned unchanged;
    // any other alpha adds a clipping layer.
    if (alpha != 1.0f) {
        return this.graphicsLayer(
            alpha = alpha,
            clip = true
        )
    }
    return this
}

public fun Closeable?.closeQuietly() {
    // A null receiver does nothing; only IOException is swallowed, and other exceptions from close
    // still propagate.
    if (this != null) {
        try {
            this.close()
        } catch (e: IOException) {
        }
    }
}

public fun setTooltipText(view: View, text: CharSequence?) {
    // API 26 and above use the platform tooltip; earlier levels go through TooltipHolder and this
    // view's listeners.
    if (Build.VERSION.SDK_INT >= 26) {
        view.tooltipText = text
    } else {
        // A tooltip already showing for this view is hidden first, so it never shows outdated
        // text.
        val activeHolder = TooltipHolder.current
        if (activeHolder != null && activeHolder.view == view) {
            TooltipHolder.hide(null)
        }
        
        val isEmpty = TextUtils.isEmpty(text)
        // Null or empty text removes the tooltip entirely: a pending holder for this view is
        // dismissed and the long-press and hover listeners are cleared.
        if (isEmpty) {
            val pendingHolder = TooltipHolder.pending
            if (pendingHolder != null && pendingHolder.view == view) {
                pendingHolder.dismiss()
            }
            view.setOnLongClickListener(null)
            view.isLongClickable = false
            view.setOnHoverListener(null)
        } else {
            TooltipHolder(view, text)
        }
    }
}

public fun formatFloat(value: Float): String {
    if (value.isNaN()) return "NaN"
    if (value.isInfinite()) return if (value > 0f) "Infinity" else "-Infinity"
    
    val decimals = 0
    // precision is at least 1, so the result always has one decimal through Float.toString and the
    // integer branch below is never taken.
    val precision = Math.max(1, decimals)
    val factor = Math.pow(10.0, precision.toDouble()).toFloat()
    
    val scaled = value * factor
    val whole = scaled.toInt()
    // Rounds half away from zero, since toInt truncates toward zero: 2.46 scales to 24.6 and
    // becomes 25, giving "2.5"; -2.46 scales to -24.6 and becomes -25, giving "-2.5".
    val expectedWhole = if (scaled - whole >= 0.5f) whole + 1 else if (scaled - whole <= -0.5f) whole - 1 else whole
    
    val finalValue = expectedWhole / factor
    return if (precision > 0) finalValue.toString() else finalValue.toInt().toString()
}

public fun EnterTransition.reactionOwner(exit: ExitTransition): ContentTransform {
    // Pairs this enter with the given exit at z-index 0 and uses a clipping SizeTransform with its
    // default size animation.
    return ContentTransform(this, exit, 0f, SizeTransform(clip = true))
}
