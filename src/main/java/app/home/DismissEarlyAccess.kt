/*
 * Sets the flag that loadInitialRoute checks so the early-access sheet stops appearing.
 */
package app.home

suspend fun HomeViewModel.dismissEarlyAccess() {
    preferences.putBoolean("spark/earlyAccess/dismissed", true)
}
