package chat.revolt

import android.app.Application

/** The Application that the manifest names; the code reads it through [instance]. */
class RevoltApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: RevoltApplication
    }
}
