/*
 * Function objects that, when invoked, push a fixed route onto the given navigation controller.
 */
package app.ui.screens2

import androidx.navigation.NavHostController

/**
 * Navigation actions for the login screen buttons.
 */
class LoginNavAction(private val loginNav: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        loginNav.navigate("login")
    }
}

/**
 * Same pattern, targeting the greet route.
 */
class SignupNavAction(private val loginNav: NavHostController) : () -> Unit {
    override fun invoke() {
        loginNav.navigate("greet")
    }
}
