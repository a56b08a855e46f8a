package app.chat

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.attachment.Attachment
import app.chat2.BottomPanel
import app.chat2.UiEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import state.AppState

/**
 * The share screen's state: the text and files to send, the emoji panel (open while [uiState] is ErrorState), whether
 * the user's channels are loaded, and the send in flight with its upload progress.
 */
class SessionViewModel : ViewModel() {
    val attachments = mutableStateListOf<Attachment>()
    val text = mutableStateOf("")
    val uiState = mutableStateOf<BottomPanel>(UiEvent)
    val isLoaded = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    val progress = mutableFloatStateOf(0f)

    /** Waits for the realtime connection to fill the store with the user's channels. */
    suspend fun load() {
        AppState.awaitReady()
        isLoaded.value = true
    }

    companion object {
        /** [load] in compiled form: [continuation] resumes with its result when it suspends. */
        @JvmStatic
        fun load(owner: SessionViewModel, continuation: Continuation<Any?>): Any? =
            (suspend { owner.load() }).startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The view model the share screen's panel jobs and its load run on. */
typealias ViewModelHolder = SessionViewModel
