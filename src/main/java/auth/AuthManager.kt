package auth

import app.chat2.KeyValueStore

/** The signed-in user's age-gate state, kept in the app's settings store. */
object AuthManager {
    /** The settings key under which a passed age gate is kept. */
    const val AGE_GATE_KEY = "ageGatePassed"

    /** Reads again whether the age gate has been passed on this device. */
    fun refreshAuth(): Boolean = KeyValueStore().getBoolean(AGE_GATE_KEY) == true
}
