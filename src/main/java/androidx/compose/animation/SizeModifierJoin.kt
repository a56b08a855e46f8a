@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// AnimatedContent's size modifier, which earlier Compose versions made as `rootScope.SizeModifier(...)` (the copy in
// app/chat/reactions/ReactionsKt.kt calls it so), on this version's element; in the library's package, whose
// file-private element it builds.
package androidx.compose.animation

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

internal fun <S> sizeModifierOf(
    scope: AnimatedContentTransitionScopeImpl<S>,
    sizeAnimation: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>,
    sizeTransform: State<SizeTransform?>,
): Modifier = AnimatedContentTransitionScopeImpl.SizeModifierElement(sizeAnimation, sizeTransform, scope)
