// Joins the shrunk Ha.k (a merged class) by the roles that the code calls here: the sheet action row,
// Tasks.forResult (Play services tasks stand in stubs/android/k7), and kotlinx.serialization's serializerOrNull.
package Ha

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.serializerOrNull

object k {
    /** One action row of a sheet: a headline over a supporting line, clicked as a whole. */
    @Composable
    fun L(headlineContent: @Composable () -> Unit, supportingContent: @Composable () -> Unit, onClick: () -> Unit) {
        ListItem(
            headlineContent = headlineContent,
            supportingContent = supportingContent,
            modifier = Modifier.clickable(onClick = onClick)
        )
    }

    /** L in compiled form, as ListItem is called: the trailing slots (bits 3–7) at their defaults. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun L(
        headlineContent: Any, supportingContent: Any, onClick: Any, a3: Any?, a4: Any?, a5: Any?, b6: Boolean, b7: Boolean,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            L(headlineContent as @Composable () -> Unit, supportingContent as @Composable () -> Unit, onClick as () -> Unit)
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    /** Tasks.forResult: a task already complete with [result]. */
    fun a0(result: Any?): k7.m_2 = k7.h_2().also { it.b(result) }.a

    /** KClass.serializerOrNull(): the class's generated or built-in serializer, null where it has none. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun u0(kClass: kotlin.reflect.KClass<*>): kotlinx.serialization.KSerializer<*>? = kClass.serializerOrNull()
}
