/*
 * Routes many callbacks through one FunctionReferenceImpl subclass. Each instance keeps a bound
 * receiver and a variant, and invoke casts the receiver and its single argument to the types that
 * variant expects. The branches cover text field key events, focus movement between Compose and
 * Android views, IME actions, HTTP client construction with timeouts, pan filtering, and
 * forwarding of strings or booleans to view models, sometimes through launched coroutines. The
 * secondary constructor fills the reflective owner, name and signature from the companion tables;
 * the primary one takes them from the caller. A receiver or argument of the wrong type fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import app.auth.EmailViewModel
import app.auth.TwoFactorViewModel
import app.coroutines.Coroutines
import app.draft.DraftViewModel
import app.durations.Durations
import app.engine.HttpEngine
import app.field.SelectionEdit
import app.focus.Direction
import app.focus.FocusInterop
import app.focus.FocusRequest
import app.geometry.Position
import app.gesture.PanChangeFilter
import app.graphics.RectConversions
import app.interop.FocusBridgeNode
import app.interop.ViewFocus
import app.keys.KeyEvents
import app.keys.KeyInput
import app.navigation.NavigateTask
import app.navigation.NavigationViewModel
import app.nodes.NodeLocals
import app.okhttp.HttpClientCore
import app.okhttp.RequestDispatcher
import app.owner.Owners
import app.platform.DefaultKeyboardController
import app.platform.PlatformLocals
import app.servers.ServerAction
import app.servers.ServerTask
import app.servers.ServerViewModel
import app.settings.RendererToggleTask
import app.settings.SettingsViewModel
import app.text.EditValue
import app.text.ImeActionCode
import app.text.InsertTextCommand
import app.textinput.TextInputNode
import app.textmodel.Ranges
import app.timeout.TimeoutSettings
import app.util.IntValues
import io.ktor.utils.io.i
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

/** Function references sharing one class; [variant] selects the referenced member. */
class MultiDispatchFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Arity is fixed at 1 and flags at 0. Variants missing from the companion tables receive the
     * TextInputNode onImeActionPerformed entries.
     */
    constructor(target: Any?, variant: Int) :
        this(1, target, ownerOf(variant), nameOf(variant), signatureOf(variant), 0, variant)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> {
            val event: KeyEvent = (input as KeyInput).nativeEvent
            val processor = receiver as KeyEventProcessor
            var command: InsertTextCommand? = null
            // Only key-down events (action 0) whose unicode character is not an ISO control
            // character reach the combiner. If consume returns null, no text is produced and the
            // event falls through to the key mapping.
            if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                val codePoint = processor.combiner.consume(event)
                if (codePoint != null) {
                    // appendCodePoint keeps characters above 0xFFFF whole; for example, 0x1F600
                    // becomes a two-char surrogate pair.
                    val text = StringBuilder().appendCodePoint(codePoint).toString()
                    command = InsertTextCommand(text, 1)
                }
            }
            val preparedSelection = processor.preparedSelection
            val editable = processor.editable
            var handled = false
            // A produced character never reaches the key mapping, so on a non-editable field the
            // event is reported unhandled. Inserting clears savedPosition.
            if (command != null) {
                if (editable) {
                    processor.applyCommands(listOf(command))
                    preparedSelection.savedPosition = null
                    handled = true
                }
            } else if (IntValues.same(KeyEvents.typeOf(event), 2)) {
                val keyCommand = processor.keyMapping.map(event)
                if (keyCommand != null && (!keyCommand.editsText || editable)) {
                    // consumed starts true and is handed to KeyCommandLambda, so the command can
                    // report the event as not consumed. Its final value becomes the result.
                    val consumed = Ref.BooleanRef()
                    consumed.element = true
                    val action = KeyCommandLambda(keyCommand, processor, consumed)
                    val layout = processor.state.layoutResult()
                    val value = processor.value
                    val offsetMapping = processor.offsetMapping
                    val edit = SelectionEdit(value, offsetMapping, layout, preparedSelection)
                    val text = edit.text
                    action.invoke(edit)
                    // onValueChange runs only when the selection or text differs from the current
                    // value. forceSnapshot is set for every command that runs, changed or not.
                    if (!Ranges.areEqual(edit.selection, value.selection) || text != value.text) {
                        val newValue = EditValue.copyWith(value, text, edit.selection, 4)
                        processor.onValueChange.invoke(newValue)
                    }
                    val history = processor.history
                    if (history != null) {
                        history.forceSnapshot = true
                    }
                    handled = consumed.element
                }
            }
            handled
        }
        1 -> {
            val task = input as Function0<*>
            val pending = (receiver as AndroidComposeView).H0
            // A task that is already pending is not added again, so queuing the same function
            // twice keeps one entry.
            if (!pending.contains(task)) {
                pending.add(task)
            }
            Unit
        }
        2 -> {
            val direction = (input as Direction).value
            val view = receiver as AndroidComposeView
            var moved = false
            // Enter and exit directions are not moved between views.
            if (!Direction.same(direction, 7) && !Direction.same(direction, 8)) {
                // A direction with no Android equivalent throws rather than returning false.
                val androidDirection = FocusInterop.toAndroidDirection(direction)
                    ?: throw IllegalStateException("Invalid focus direction")
                // When w() returns null, the search starts from the view's focused descendant;
                // otherwise it starts from those bounds converted to a Rect.
                var rect: Rect? = null
                val bounds = view.w()
                if (bounds != null) {
                    rect = RectConversions.toAndroidRect(bounds)
                }
                val finder = FocusFinder.getInstance()
                val next: View? = if (rect == null) {
                    finder.findNextFocus(view, view.findFocus(), androidDirection)
                } else {
                    finder.findNextFocusFromRect(view, rect, androidDirection)
                }
                if (next != null) {
                    moved = FocusInterop.requestViewFocus(next, androidDirection, rect)
                }
            }
            // Stays false for directions 7 and 8, when no next view is found, or when
            // requestViewFocus returns false.
            moved
        }
        3 -> {
            val action = (input as ImeActionCode).value
            val textInput = receiver as TextInputNode
            // Only codes 6, 5 and 7 act: 6 calls e(1) and 5 calls e(2) on the focus manager, 7
            // hides the keyboard, and any other code is ignored. The node comes from
            // textInput.link.
            val isNext = ImeActionCode.same(action, 6)
            val node = textInput.link.node as TextInputNode
            if (isNext) {
                (NodeLocals.currentValue(node, PlatformLocals.focusManager) as androidx.compose.ui.focus.b_2).e(1)
            } else if (ImeActionCode.same(action, 5)) {
                (NodeLocals.currentValue(node, PlatformLocals.focusManager) as androidx.compose.ui.focus.b_2).e(2)
            } else if (ImeActionCode.same(action, 7)) {
                (node.keyboardController() as DefaultKeyboardController).hide()
            }
            Unit
        }
        4 -> {
            val settings = input as TimeoutSettings?
            val config = (receiver as HttpEngine).config
            // Each call builds a new client from the shared prototype's builder with its own
            // RequestDispatcher. configure runs first, so timeouts from settings override any it
            // set.
            val builder = (HttpEngine.clientPrototype.value as HttpClientCore).newBuilder()
            builder.dispatcher = RequestDispatcher()
            config.configure.invoke(builder)
            // With null settings, or a null timeout field, the values left by configure stay.
            if (settings != null) {
                val connectTimeout = settings.connectTimeoutMillis
                if (connectTimeout != null) {
                    val millis = connectTimeout.toLong()
                    // Long.MAX_VALUE stands for no timeout, which the client expresses as 0.
                    val timeout = if (millis == Long.MAX_VALUE) 0L else millis
                    builder.connectTimeout = Durations.checkedMillis(timeout, TimeUnit.MILLISECONDS)
                }
                val socketTimeout = settings.socketTimeoutMillis
                // One socket timeout sets both the read and write timeouts. For example, 15000
                // gives 15000 ms for each, and Long.MAX_VALUE gives 0 for each.
                if (socketTimeout != null) {
                    val millis = socketTimeout.toLong()
                    val readTimeout = if (millis == Long.MAX_VALUE) 0L else millis
                    builder.readTimeout = Durations.checkedMillis(readTimeout, TimeUnit.MILLISECONDS)
                    val writeTimeout = if (millis != Long.MAX_VALUE) millis else 0L
                    builder.writeTimeout = Durations.checkedMillis(writeTimeout, TimeUnit.MILLISECONDS)
                }
            }
            HttpClientCore(builder)
        }
        5 -> {
            val packed = (input as Position).packed
            val filter = receiver as PanChangeFilter
            // The packed long is wrapped back into a Position before the predicate runs.
            filter.predicate.invoke(Position(packed)) as Boolean
        }
        6 -> {
            val destination = input as String
            val viewModel = receiver as NavigationViewModel
            // Navigation runs in a launched NavigateTask; invoke returns without waiting for it.
            Coroutines.launch(
                androidx.lifecycle.K_2.j(viewModel), null, null, NavigateTask(viewModel, destination, null), 3,
            )
            Unit
        }
        7 -> {
            (receiver as ServerViewModel).onAction(input as ServerAction)
            Unit
        }
        8 -> {
            val serverId = input as String
            val viewModel = receiver as ServerViewModel
            // As with navigation, the ServerTask is launched and not awaited.
            Coroutines.launch(
                androidx.lifecycle.K_2.j(viewModel), null, null, ServerTask(viewModel, serverId, null), 3,
            )
            Unit
        }
        9 -> (receiver as io.ktor.utils.io.e_2).i(input as Continuation<Any?>)
        10 -> (receiver as io.ktor.utils.io.e_2).i(input as Continuation<Any?>)
        11 -> {
            val direction = (input as Direction).value
            val node = receiver as FocusBridgeNode
            val view = ViewFocus.hostView(node)
            val result: FocusRequest
            // Focus is requested only when the view neither is focused nor contains focus. The
            // result is DEFAULT if focus is already there or requestViewFocus returns true, and
            // CANCEL otherwise.
            if (!view.isFocused && !view.hasFocus()) {
                val focusOwner = Owners.requireOwner(node).focusOwner
                val owner: Owner = Owners.requireOwner(node)
                val hostView = owner as View
                result = if (FocusInterop.requestViewFocus(
                        view,
                        FocusInterop.toAndroidDirection(direction),
                        ViewFocus.focusRect(focusOwner, hostView, view),
                    )
                ) {
                    FocusRequest.DEFAULT
                } else {
                    FocusRequest.CANCEL
                }
            } else {
                result = FocusRequest.DEFAULT
            }
            result
        }
        12 -> {
            val direction = (input as Direction).value
            val node = receiver as FocusBridgeNode
            val view = ViewFocus.hostView(node)
            val result: FocusRequest
            // A view without focus needs no change.
            if (!view.hasFocus()) {
                result = FocusRequest.DEFAULT
            } else {
                val focusOwner = Owners.requireOwner(node).focusOwner
                val owner: Owner = Owners.requireOwner(node)
                val hostView = owner as View
                // For a view that is not a ViewGroup, focus goes to the host view, and an
                // exception is thrown if the host does not take it.
                if (view !is ViewGroup) {
                    if (!hostView.requestFocus()) {
                        throw IllegalStateException("host view did not take focus")
                    }
                    result = FocusRequest.DEFAULT
                } else {
                    val rect = ViewFocus.focusRect(focusOwner, hostView, view)
                    // Falls back to View.FOCUS_DOWN.
                    val androidDirection = FocusInterop.toAndroidDirection(direction) ?: 130
                    val finder = FocusFinder.getInstance()
                    val focusedChild = node.focusedChild
                    // The search runs within the host view, starting from the node's focused child
                    // if it has one, else from the focus rect.
                    val next: View? = if (focusedChild != null) {
                        finder.findNextFocus(hostView as ViewGroup, focusedChild, androidDirection)
                    } else {
                        finder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
                    }
                    // If the candidate lies inside view, it takes focus and CANCEL is returned.
                    // Otherwise the host view must take focus, or an exception is thrown.
                    if (next != null && ViewFocus.isDescendant(view, next)) {
                        next.requestFocus(androidDirection, rect)
                        result = FocusRequest.CANCEL
                    } else {
                        if (!hostView.requestFocus()) {
                            throw IllegalStateException("host view did not take focus")
                        }
                        result = FocusRequest.DEFAULT
                    }
                }
            }
            result
        }
        13 -> {
            (receiver as DraftViewModel).putDraftContent(input as String)
            Unit
        }
        14 -> {
            (receiver as DraftViewModel).putAtCursorPosition(input as String)
            Unit
        }
        // Variants 14 and 15 behave identically.
        15 -> {
            (receiver as DraftViewModel).putAtCursorPosition(input as String)
            Unit
        }
        16 -> {
            val email = input as String
            (receiver as EmailViewModel).email.value = email
            Unit
        }
        17 -> {
            val code = input as String
            // Every non-digit is removed; for example, "12 34-56" becomes "123456".
            val digits = Regex("[^0-9]").replace(code, "")
            (receiver as TwoFactorViewModel).totpCode.value = digits
            Unit
        }
        18 -> {
            // Unlike the TOTP code, the recovery code is stored exactly as typed.
            val code = input as String
            (receiver as TwoFactorViewModel).recoveryCode.value = code
            Unit
        }
        else -> {
            // Any variant without its own branch lands here and launches a RendererToggleTask with
            // the checked value.
            val checked = input as Boolean
            val viewModel = receiver as SettingsViewModel
            Coroutines.launch(
                androidx.lifecycle.K_2.j(viewModel), null, null, RendererToggleTask(viewModel, checked, null), 3,
            )
            Unit
        }
    }

    companion object {
        /**
         * Used only by the secondary constructor. Variants 14 and 15 share one entry, and unlisted
         * variants get TextInputNode values.
         */
        private fun ownerOf(variant: Int): Class<*> = when (variant) {
            5 -> PanChangeFilter::class.java
            13, 14, 15 -> DraftViewModel::class.java
            17, 18 -> TwoFactorViewModel::class.java
            19 -> SettingsViewModel::class.java
            else -> TextInputNode::class.java
        }

        private fun nameOf(variant: Int): String = when (variant) {
            5 -> "canConsumePanChange"
            13 -> "putDraftContent"
            14, 15 -> "putAtCursorPosition"
            17 -> "setTotpCode"
            18 -> "setRecoveryCode"
            19 -> "setUseKotlinMdRendererChecked"
            else -> "onImeActionPerformed"
        }

        private fun signatureOf(variant: Int): String = when (variant) {
            // These are JVM descriptors: J is a long argument, Z a boolean, and V a void return.
            5 -> "canConsumePanChange-k-4lQ0M(J)Z"
            13 -> "putDraftContent(Ljava/lang/String;)V"
            14, 15 -> "putAtCursorPosition(Ljava/lang/String;)V"
            17 -> "setTotpCode(Ljava/lang/String;)V"
            18 -> "setRecoveryCode(Ljava/lang/String;)V"
            19 -> "setUseKotlinMdRendererChecked(Z)V"
            else -> "onImeActionPerformed-KlQnJC8(I)V"
        }
    }
}
