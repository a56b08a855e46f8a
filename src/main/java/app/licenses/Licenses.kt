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
    LazyColumn(contentPadding = padding) {
        items(licenses.value?.libraries.orEmpty(), contentType = NullResultLambda.INSTANCE) { library ->
            ListItem(
                headlineContent = { Text(library.name) },
                supportingContent = { Text(library.license) },
                modifier = Modifier.clickable { selected.value = library.license; open.value = true },
            )
        }
    }
    if (open.value) LicenseSheet(selected, licenses) { open.value = false }
}
