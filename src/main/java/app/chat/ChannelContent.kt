/*
 * Draws the channel chat screen as a composable body chosen by mode. Any mode other than 0 wraps a
 * top bar and a ScaffoldBody built from the same five inputs. Mode 0 shows a progress indicator
 * until viewModel.isLoaded is true. After that it shows a column with the channel filter field,
 * the filtered channel list, the attachment block, the message composer and the picker panel. The
 * filter text lives in channelFilter and the chosen channel id in selectedChannel. Both states are
 * shared with the callbacks built here, so the list, the composer's channel type and name, and
 * SendAction all follow the same selection.
 */
package app.chat

import a0.*
import android.content.Context
import app.channel.Channel
import app.channel.ChannelType
import app.composer.MessageComposer
import app.data.ChannelStore
import app.filter.FilterCallback
import app.input.ValueCallback
import app.chat2.ErrorState
import app.ui.ChannelListContent
import app.ui.ScaffoldBody
import app.ui.ScreenAction
import app.ui.SendAction
import app.ui.nextGroupRememberedValue

class ChannelContent(
    private val viewModel: SessionViewModel,
    private val channelFilter: a0.c0_2,
    private val selectedChannel: a0.c0_2,
    private val context: Context,
    private val onAction: () -> Unit,
    private val mode: Int,
) : (a0.m_2, Int) -> Unit {

    override fun invoke(composer: a0.m_2, changed: Int) {
        when (mode) {
            0 -> {
                val composerImpl = composer as a0.q_2
                // When changed masked with 0xb equals 2 and B() returns true, the body is bypassed
                // and only O() runs. For example, changed 2 or 6 gives 2, while changed 3 gives 3
                // and always draws.
                if ((changed and 0xb) == 2 && composerImpl.B()) {
                    composerImpl.O()
                } else {
                    composerImpl.U(594243366)
                    val loaded = viewModel.isLoaded.value
                    val modifier = m0.o_2.c
                    // Until isLoaded turns true, only the indicator is drawn, inside a container
                    // built from fillSize and policy. The group opened by U(594243366) is closed
                    // by the second p call, after the indicator.
                    if (!loaded) {
                        // Progress indicator until the session has loaded
                        val fillSize = androidx.compose.foundation.layout.c_2.c
                        val policy = D.z_2.a(D.l.e, m0.b_2.n, composerImpl, 54)
                        val keyHash = composerImpl.P
                        val locals = composerImpl.m()
                        val materialized = m0.a_2.d(composerImpl, fillSize)
                        val constructor = L0.k.b
                        // Every container in this file repeats one sequence: Y(), then
                        // l(constructor) on the O branch or h0() otherwise, then the measure
                        // policy, locals, key hash and modifier written in that order, and finally
                        // a p(true) after its children.
                        composerImpl.Y()
                        if (composerImpl.O) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.h0()
                        }
                        a0.d_2.I(composerImpl, policy, L0.k.g)
                        a0.d_2.I(composerImpl, locals, L0.k.f)
                        val setKeyHash = L0.k.j
                        if (composerImpl.O || composerImpl.K() != keyHash) {
                            kotlin.text.g_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        a0.d_2.I(composerImpl, materialized, L0.k.d)
                        // The indicator gets the base modifier with 48f applied, and the value
                        // arguments after it are all zero.
                        androidx.compose.material3.S3.a(
                            androidx.compose.foundation.layout.c_2.n(modifier, 48f),
                            0L, 0.0f, 0L, 0, 0.0f, composerImpl, 6, 62,
                        )
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        // In this branch the U(594243366) group is closed before anything else is
                        // emitted, so none of the loaded layout comes between that U call and this
                        // p(false).
                        composerImpl.p(false)
                        val top = D.l.c
                        val start = m0.b_2.m
                        val columnPolicy = D.z_2.a(top, start, composerImpl, 0)
                        val keyHash = composerImpl.P
                        val locals = composerImpl.m()
                        val materialized = m0.a_2.d(composerImpl, modifier)
                        val constructor = L0.k.b
                        composerImpl.Y()
                        if (composerImpl.O) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.h0()
                        }
                        // These setter values, together with constructor, are reused unchanged by
                        // the box and the inner column further down.
                        val setMeasurePolicy = L0.k.g
                        a0.d_2.I(composerImpl, columnPolicy, setMeasurePolicy)
                        val setLocals = L0.k.f
                        a0.d_2.I(composerImpl, locals, setLocals)
                        val setKeyHash = L0.k.j
                        if (composerImpl.O || composerImpl.K() != keyHash) {
                            kotlin.text.g_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                        }
                        val setModifier = L0.k.d
                        a0.d_2.I(composerImpl, materialized, setModifier)

                        // Channel filter field
                        val filter = channelFilter.value
                        val fieldModifier = androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.foundation.layout.a_2.k(modifier, 16f),
                            1.0f,
                        )
                        // FilterCallback mode 5 over channelFilter becomes the field's change
                        // callback. It is built only when K() returns the value held in empty;
                        // otherwise the value already stored is cast and reused.
                        composerImpl.U(-705266036)
                        var filterChange = composerImpl.K()
                        val empty = a0.l.a
                        if (filterChange === empty) {
                            filterChange = FilterCallback(channelFilter, 5)
                            composerImpl.e0(filterChange)
                        }
                        val onFilterChange = filterChange as (Any?) -> Unit
                        composerImpl.p(false)
                        androidx.compose.material3.J3_2.a(
                            filter, onFilterChange, fieldModifier, false, false, null,
                            ChatComposableLambdas.channelFilterLabel, null, null, null, null, null, null,
                            false, null, null, null, false, 0, 0, null, null, null, composerImpl, 1573296, 0, 0,
                            8388536,
                        )

                        // Channel list
                        val boxModifier = D.C_2.c(modifier, 1.0f)
                        // The box is opened with its own key hash, locals and modifier, and the
                        // matching p(true) comes right after the channel list.
                        val boxPolicy = D.s_2.e(m0.b_2.a, false)
                        val boxKeyHash = composerImpl.P
                        val boxLocals = composerImpl.m()
                        val boxMaterialized = m0.a_2.d(composerImpl, boxModifier)
                        composerImpl.Y()
                        if (composerImpl.O) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.h0()
                        }
                        a0.d_2.I(composerImpl, boxPolicy, setMeasurePolicy)
                        a0.d_2.I(composerImpl, boxLocals, setLocals)
                        if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                            kotlin.text.g_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                        }
                        a0.d_2.I(composerImpl, boxMaterialized, setModifier)
                        // channels.u is turned into a lazy Sequence and filter only wraps it, so
                        // channelMatcher runs whenever visibleChannels is iterated, not at this
                        // line.
                        val channels = ChannelStore.channels
                        val allChannels = channels.u.asSequence()
                        composerImpl.U(1202355196)
                        var matcher = composerImpl.K()
                        // FilterCallback mode 6 over channelFilter is the predicate. Like the
                        // field callback, it is built only when K() returns the value held in
                        // empty.
                        if (matcher === empty) {
                            matcher = FilterCallback(channelFilter, 6)
                            composerImpl.e0(matcher)
                        }
                        val channelMatcher = matcher as (Any?) -> Boolean
                        composerImpl.p(false)
                        val visibleChannels = allChannels.filter(channelMatcher)
                        ha.k.l(
                            null, null, null, false, null, null, null, false,
                            ChannelListContent(13, visibleChannels, selectedChannel), composerImpl, 0, 255,
                        )
                        // This p(true) pairs with the box's Y(), so the inner column below is
                        // opened only after the box is closed.
                        composerImpl.p(true)

                        // Attachments, message input and the picker panel
                        val innerPolicy = D.z_2.a(top, start, composerImpl, 0)
                        val innerKeyHash = composerImpl.P
                        val innerLocals = composerImpl.m()
                        val innerMaterialized = m0.a_2.d(composerImpl, modifier)
                        composerImpl.Y()
                        if (composerImpl.O) {
                            composerImpl.l(constructor)
                        } else {
                            composerImpl.h0()
                        }
                        a0.d_2.I(composerImpl, innerPolicy, setMeasurePolicy)
                        a0.d_2.I(composerImpl, innerLocals, setLocals)
                        if (composerImpl.O || composerImpl.K() != innerKeyHash) {
                            kotlin.text.g_2.v(innerKeyHash, composerImpl, innerKeyHash, setKeyHash)
                        }
                        a0.d_2.I(composerImpl, innerMaterialized, setModifier)
                        val attachments = viewModel.attachments
                        // The attachment block receives !attachments.isEmpty() as its first
                        // argument and AnimatedContentBuilder mode 0 as its content, which reads
                        // the same attachments list.
                        androidx.compose.animation.a_2.d(
                            !attachments.isEmpty(), null, null, null, null,
                            i0.m_2.b(661877767, AnimatedContentBuilder(viewModel, 0), composerImpl),
                            composerImpl, 1572870, 30,
                        )
                        val text = viewModel.text.value
                        val hasAttachments = !attachments.isEmpty()
                        val loading = viewModel.isLoading.value
                        // The selected id is looked up in channels twice. When no Channel comes
                        // back, the type falls back to ChannelType.TextChannel and the name to "".
                        val selected = channels.get(selectedChannel.value) as Channel?
                        val channelType = selected?.type ?: ChannelType.TextChannel
                        val selectedForName = channels.get(selectedChannel.value) as Channel?
                        val channelName = selectedForName?.name ?: ""
                        val onTextChange = TextInputHandler(viewModel, 0)
                        // U(1202459580) opens a group for the onAttach and onInput callbacks, and
                        // the single p(false) after onInput closes it. onInput's stored value is
                        // read through nextGroupRememberedValue instead of K().
                        composerImpl.U(1202459580)
                        var attach = composerImpl.K()
                        if (attach === empty) {
                            attach = ScreenAction(29)
                            composerImpl.e0(attach)
                        }
                        val onAttach = attach as () -> Unit
                        var input = nextGroupRememberedValue(1202461276, composerImpl, false)
                        if (input === empty) {
                            input = ValueCallback(12)
                            composerImpl.e0(input)
                        }
                        val onInput = input as (Any?) -> Unit
                        composerImpl.p(false)
                        // ToggleStateAction mode 0 flips uiState between ErrorState and UiEvent,
                        // and that state drives the picker block below.
                        val onTogglePanel = ToggleStateAction(viewModel, 0)

                        // Message input
                        MessageComposer(
                            text, onTextChange, onAttach, onInput, onTogglePanel,
                            SendAction(context, viewModel, selectedChannel, onAction, 7), channelType, channelName,
                            null, hasAttachments, false, loading, false, null, null, false, null, null, null,
                            composerImpl, 3456, 6, 520448,
                        )
                        // The picker block receives uiState is ErrorState, the same condition the
                        // toggle flips, with AnimatedContentBuilder mode 1 as its content.
                        androidx.compose.animation.a_2.d(
                            viewModel.uiState.value is ErrorState, null, null, null, null,
                            i0.m_2.b(1981609086, AnimatedContentBuilder(viewModel, 1), composerImpl),
                            composerImpl, 1572870, 30,
                        )
                        // The first p(true) closes the inner column and the second closes the
                        // outer column opened at the top of the loaded branch.
                        composerImpl.p(true)
                        composerImpl.p(true)
                    }
                }
            }
            else -> {
                val composerImpl = composer as a0.q_2
                // This uses the same changed-and-B() check as mode 0 before building the scaffold.
                if ((changed and 0xb) == 2 && composerImpl.B()) {
                    composerImpl.O()
                } else {
                    val topBar = ChatComposableLambdas.topBar
                    // The scaffold gets topBar and a ScaffoldBody holding all five constructor
                    // inputs, so the body sees the same view model, states, context and onAction
                    // as this instance.
                    androidx.compose.material3.f4_2.a(
                        null, topBar, null, null, null, 0, 0L, 0L, null,
                        i0.m_2.b(
                            -1353852034,
                            ScaffoldBody(viewModel, channelFilter, selectedChannel, context, onAction),
                            composer,
                        ),
                        composer, 805306416, 509,
                    )
                }
            }
        }
    }
}
