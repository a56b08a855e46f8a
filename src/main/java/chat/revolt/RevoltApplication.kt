package chat.revolt

import android.app.Application

/** The Application that the manifest names; the code reads it through [instance]. */
class RevoltApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        // The store is made now, outside any snapshot: state made inside a composition's or the realtime fill's
        // snapshot is unreadable elsewhere until that snapshot is applied, and for good if it never is.
        state.AppState.hashCode()
        settings.ColourOverrides.load(this)
    }

    companion object {
        lateinit var instance: RevoltApplication
    }
}
