// Joins the shrunk a.a_2 (activity-compose helpers) onto rememberLauncherForActivityResult.
package a

import androidx.compose.material.icons.filled.CheckCircle

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultContract
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object a_2 {
    /** rememberLauncherForActivityResult(contract, onResult) in compiled form. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Z(contract: ActivityResultContract<Any?, Any?>, onResult: Any, composer: Composer, changed: Int): ActivityResultLauncher<Any?> {
        // onResult is cast to a one-argument function each time a result arrives, so the launcher
        // hands on whatever the contract produces, untyped.
        val content: @Composable () -> ActivityResultLauncher<Any?> = { rememberLauncherForActivityResult(contract) { (onResult as (Any?) -> Unit)(it) } }
        // Called as a (Composer, Int) function, the composable lambda runs in the caller's
        // composer with changed flags 0, and the launcher it returns is Z's result.
        return (content as (Composer, Int) -> ActivityResultLauncher<Any?>)(composer, 0)
    }

    /** The check-circle icon (the push diagnostics' registered mark). */
    @JvmStatic
    fun K(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.CheckCircle
}
