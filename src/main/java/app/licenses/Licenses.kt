// The licences page: the libraries the app is built on (licenses.json beside this class), each opening its licence in a sheet.
package app.licenses

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.chat.composer.ComposerLambda
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class LicenseMap(val libraries: List<Library>, val licenses: Map<String, License>)

@Serializable
class Library(val name: String, val license: String)

@Serializable
class License(val text: String? = null)

fun loadLicenses(): LicenseMap =
    Json.decodeFromString(LicenseMap::class.java.getResourceAsStream("licenses.json")!!.use { it.readBytes().decodeToString() })

/** The libraries listed; a click opens that library's licence. */
@Composable
fun LicensesList(padding: PaddingValues) {
    val licenses = remember { mutableStateOf<LicenseMap?>(loadLicenses()) }
    val selected = remember { mutableStateOf("") }
    val open = remember { mutableStateOf(false) }
    val info = remember { mutableStateOf<InfoState?>(null) }
    // The first commit's list: its header, the libraries by name, then the "cat" item.
    LazyColumn(contentPadding = padding) { ComposerLambda(licenses.value!!, info, open, selected)(E.k(this)) }
    if (open.value) LicenseSheet(selected, licenses) { open.value = false }
}

/** What the licences page's header names: the library in [details]. */
class InfoState(val details: Library?)

/** The libraries in name order, whatever their case. */
class LicenseComparator : Comparator<Library> {
    override fun compare(a: Library, b: Library) = a.name.compareTo(b.name, ignoreCase = true)
}

/** The list's last item, "cat": its picture is in no file, so a plain round shape. */
object CatItemContent : @Composable (androidx.compose.foundation.lazy.LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope) = androidx.compose.foundation.layout.Box(
        Modifier.padding(16.dp).size(48.dp)
            .background(androidx.compose.material3.MaterialTheme.colorScheme.secondary, androidx.compose.foundation.shape.CircleShape),
    )
}
