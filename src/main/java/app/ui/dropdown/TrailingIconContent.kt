package app.ui.dropdown

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.ComposeSupport.compose

/** A dropdown field's trailing arrow, up while [expanded] holds true ([kind] is the call site). */
class TrailingIconContent(private val expanded: MutableState<Any?>, private val kind: Int) : (Composer, Int) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = compose(composer) {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded.value == true)
    }
}
