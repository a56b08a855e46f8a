// The report forms' field labels (the compiled singletons the dropdowns and the details field name).
package app.report

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import resources.resolveString

private fun label(id: Int): Any {
    val content: @Composable () -> Unit = { Text(resolveString(currentComposer, id)) }
    return content
}

/** The message report's labels: the reason's field and the details' field. */
object ReportTypeComposables {
    val dropdownLabel: Any = label(R.string.report_reason)
    val messageFieldLabel: Any = label(R.string.report_details)
}

/** The user report's reason label. */
object SecondDropdownComposables {
    val dropdownLabel: Any = label(R.string.report_reason)
}

/** The server report's reason label. */
object ThirdDropdownComposables {
    val dropdownLabel: Any = label(R.string.report_reason)
}
