package chat.revolt.activities

import android.app.Activity
import android.os.Bundle

/** The launcher Activity that the manifest names. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
