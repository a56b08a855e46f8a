package app.chat2

// a0.c0_2 is MutableState<Any?>; the sheet's flag is a MutableState<Boolean>.
import androidx.compose.runtime.MutableState as c0_2
import androidx.compose.material3.I4_2

internal class DismissLambda(private val source: I4_2, private val visibleState: c0_2<Boolean>) {
    suspend operator fun invoke() {
        val source = source
        // The source is called first; visibility is cleared only after it returns.
        source.b()
        visibleState.value = false
    }
}
