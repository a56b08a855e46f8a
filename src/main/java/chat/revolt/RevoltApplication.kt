package chat.revolt

import android.app.Application

/** The Application that the manifest names; the code reads it through [instance]. */
class RevoltApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // The store and the other objects of global state are made now, outside any snapshot: state made inside a
        // composition's or the realtime fill's snapshot is unreadable elsewhere (the socket's thread) until that
        // snapshot is applied, and for good if it never is.
        listOf(state.AppState, state.EmojiCache, websocket.RealtimeSocket, settings.AppSettings, app.gesture.SettingsStore,
            cache.ChannelCache, app.ui.screens.ComposerConfig).forEach { it.hashCode() }
        settings.ColourOverrides.load(this)
    }

    companion object {
        lateinit var instance: RevoltApplication
    }
}
