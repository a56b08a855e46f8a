/*
 * Builds the content of two animated blocks in ChannelContent, chosen by mode. Mode 0 passes the
 * view model's attachments, loading flag and progress to StringResources. Any other mode draws a
 * search bar and a column holding a channel selector. Both modes read the shared SessionViewModel,
 * and the selector's picks flow back through TextInputHandler into the same text state the message
 * composer shows.
 */
package app.chat

import a0.*
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import app.input.ValueCallback
import app.preview.StringResources
import app.util.AppHelpers
import app.selector.ChannelSelectorContent
import app.chat2.ErrorState

class AnimatedContentBuilder(
    private val viewModel: SessionViewModel,
    private val mode: Int,
) : (u.t_2, a0.m_2, Int) -> Unit {

    override fun invoke(scope: u.t_2, composer: a0.m_2, changed: Int) {
        when (mode) {
            0 -> {
                val attachments = viewModel.attachments
                val loading = viewModel.isLoading.value
                val progress = viewModel.progress.k()
                val composerImpl = composer as a0.q_2
                composerImpl.U(-1352779013)
                var remembered = composerImpl.K()
                // The callback is built only when the value read back is identical to a0.l.a;
                // otherwise whatever K() returned is cast and passed on, and p(false) pairs with
                // the U call above.
                if (remembered === a0.l.a) {
                    remembered = ValueCallback(15)
                    composerImpl.e0(remembered)
                }
                val onItemAction = remembered as (Any?) -> Unit
                composerImpl.p(false)
                StringResources(attachments, loading, progress, onItemAction, false, false, composerImpl, 27648, 32)
            }
            else -> {
                // The bar gets true only while uiState equals ErrorState, and its action is
                // ToggleStateAction mode 1, which always sets uiState back to UiEvent.
                AppHelpers.SearchBarContent(viewModel.uiState.value == ErrorState, ToggleStateAction(viewModel, 1), composer, 0)
                val panelModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.d(m0.o_2.c, 1.0f),
                    0.5f,
                )
                val composerImpl = composer as a0.q_2
                // surfaceContainer from the current ColorScheme is passed along with the 0.5f
                // panel modifier, and the result is wrapped with 4f.
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(
                        panelModifier,
                        (composerImpl.k(LocalColorScheme) as ColorScheme).surfaceContainer,
                        t0.P_2.a,
                    ),
                    4f,
                )
                // Column holding the picker panel
                val columnPolicy = D.z_2.a(D.l.c, m0.b_2.m, composer, 0)
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = m0.a_2.d(composer, paddedModifier)
                val constructor = L0.k.b
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.h0()
                }
                a0.d_2.I(composer, columnPolicy, L0.k.g)
                a0.d_2.I(composer, locals, L0.k.f)
                val setKeyHash = L0.k.j
                // The key hash is written only on the O branch, or when K() returns something
                // other than keyHash.
                if (composerImpl.O || composerImpl.K() != keyHash) {
                    kotlin.text.g_2.v(keyHash, composerImpl, keyHash, setKeyHash)
                }
                a0.d_2.I(composer, materialized, L0.k.d)
                // Picks go to TextInputHandler mode 1, which appends to the current text with a
                // space, so "hi" plus "you" gives "hi you".
                ChannelSelectorContent(null, 0.0f, TextInputHandler(viewModel, 1), composer, 0, 3)
                composerImpl.p(true)
            }
        }
    }
}
