/*
 * Renders a session screen whose body cross-fades between a loading spinner and a lazy list,
 * depending on whether SessionViewModel.currentSession holds a session; fetchState fills that
 * state. The default variant takes the padding scope and creates a variant 0 instance as the
 * Crossfade content. That instance receives whichever session Crossfade is showing.
 */
package app.profile

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.composer.ColorSelectedListener
import model.Session

class ListContentLambda(
    private val state: SessionViewModel,
    private val toggleState: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val variant: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(scope: Any?) {
        when (variant) {
            0 -> {
                // Crossfade passes each target, old and new, to this slot, so a null session draws
                // a 200 dp box with a spinner while a loaded one draws the list.
                val session = scope as Session?
                if (session == null) {
                    Box(modifier = Modifier.fillMaxWidth().height(200.dp)) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                } else {
                    LazyColumn(content = ColorSelectedListener(state, toggleState, textState, 9))
                }
            }
            else -> {
                // Any variant other than 0 needs PaddingValues as scope; the toggle and text
                // states are only passed on to the list content.
                val pv = scope as PaddingValues
                Column(modifier = Modifier.padding(pv).fillMaxSize()) {
                    Crossfade(
                        targetState = state.currentSession.value,
                        label = "index has items",
                        content = ListContentLambda(state, toggleState, textState, 0)
                    )
                }
            }
        }
    }
}
