// The names that app/chat/reactions/ReactionsKt.kt uses without an import: the profile form's top bar and content,
// who-reacted's emoji look-up and list, and the form host whose dispatch loop (awaitIdle) waits on it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.reactions

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.sizeModifierOf
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.account.resolveUsersCoroutine
import app.channel.ServerListBuilder
import app.lambdas.AppNavigator
import app.profile.FormContentLambda
import app.profile.ProfileUpdateAction
import chat.revolt.R
import kotlinx.coroutines.CoroutineScope
import lazylist.ListScope
import model.ChannelRecord

typealias ProfileViewModel = app.profile.ProfileViewModel
typealias AppState = state.AppState

/** The profile form's top bar: its title, back, and the buttons that pick a new avatar and background to upload. */
@Composable
fun FormTopBar(scrollBehavior: TopAppBarScrollBehavior, navController: AppNavigator) {
    val viewModel = hiltViewModel<ProfileViewModel>()
    val avatar = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        it.firstOrNull()?.let(ProfileUpdateAction(viewModel, 1))
    }
    val background = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        it.firstOrNull()?.let(ProfileUpdateAction(viewModel, 2))
    }
    TopAppBar(
        title = { Text(stringResource(R.string.profile_screen)) },
        navigationIcon = { IconButton({ navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
        actions = {
            TextButton({ avatar.launch("image/*") }) { Text(stringResource(R.string.avatar)) }
            TextButton({ background.launch("image/*") }) { Text(stringResource(R.string.background)) }
        },
        scrollBehavior = scrollBehavior,
    )
}

/** The profile form under the top bar ([padding]): FormContentLambda's whole form. */
@Composable
fun FormContent(viewModel: ProfileViewModel, padding: PaddingValues) = FormContentLambda(viewModel, 4)(padding)

/** AnimatedContent's size modifier under its earlier name (see androidx/compose/animation/SizeModifierJoin.kt). */
internal fun <S> AnimatedContentTransitionScopeImpl<S>.SizeModifier(
    sizeAnimation: Transition<S>.DeferredAnimation<IntSize, AnimationVector2D>, sizeTransform: State<SizeTransform?>,
): Modifier = sizeModifierOf(this, sizeAnimation, sizeTransform)

/** Resolves the custom emoji among [ids] into [output] (app/account/ResolveUsersCoroutine.kt). */
@Suppress("UNCHECKED_CAST")
suspend fun ResolveUsersCoroutine(ids: List<String>?, output: SnapshotStateList<Any>) =
    resolveUsersCoroutine(ids, output as SnapshotStateList<ChannelRecord>)

/** Who reacted to a message: its reactions' list (ServerListBuilder kind 2) in this lazy list. */
fun LazyListScope.reactionUserItems(
    reactionKeys: List<String>?, reactionsByKey: Map<String, List<String>>?, selectedReactionIndex: MutableIntState,
    scope: CoroutineScope, context: Context, extendedEmojiInfo: SnapshotStateList<Any>, channel: v4.Channel,
) {
    ServerListBuilder(reactionKeys, reactionsByKey, selectedReactionIndex, scope, context, extendedEmojiInfo, channel)(ListScope(this))
}

/** A host that dispatches one pass of events at a time ([send]) and answers its status (an [ActionStatus]). */
interface FormHost {
    suspend fun send(pass: DispatchPass): Any?
}

/** The passes a [FormHost] dispatches in. */
enum class DispatchPass { Initial, Main, Final }

/** What one dispatch gave: its flags and its entries. */
class ActionStatus(val flags: Int, val entries: List<Entry>) {
    class Entry(val hidden: Boolean, val enabled: Boolean, private val busy: Boolean) {
        fun isBusy() = busy
    }
}
