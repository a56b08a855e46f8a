package app.revolt.compose

import android.app.Application
import chat.revolt.RevoltApplication

/** Helpers of the app's Compose code. */
object ComposeHelpers {
    /** The running Application. */
    fun getInstance(): Application = RevoltApplication.instance
}
