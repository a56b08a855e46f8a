/*
 * Builds the Compose UI for one server's sheet and a servers screen, alongside helpers for view
 * model lookup, offset mapping, clipping and bit-stream reading. ServerSheet looks up its entry in
 * AppState.servers and shows a spinner until the entry exists. Its menu actions go to the
 * onReportServer and onHideSheet callbacks, and hiding first goes through a dialog with a block
 * checkbox. ServerScreen refreshes its view model once and shows a dialog while loading.
 * obtainViewModel and obtainDefaultViewModel both delegate to getViewModel. readEscapedValue
 * decodes the escape-coded speaker count that skipSpeakerConfig needs to know how many bits to
 * pass over.
 */
package app.server.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import bits.BitReader
import checks.ArgumentChecks
import com.bumptech.glide.c_2
import components.SheetMenuItem
import components.SheetSection
import factory.ViewModelFactory
import kotlin.math.max
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import math.SafeMath
import model.ChannelEntry
import app.lambdas.AppNavigator
import state.AppState

@Composable
fun ServerSheet(serverId: String, onReportServer: () -> Unit, onHideSheet: (Boolean) -> Unit) {
    val server: ChannelEntry? = AppState.servers[serverId]
    if (server == null) {
        // The server is not known yet, show a progress indicator instead of the sheet
        Box(modifier = Modifier.fillMaxWidth().height(200.dp)) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        return
    }
    // These remembered values are only created once the entry exists, because the early return
    // above skips every call below it.
    val scope = rememberCoroutineScope()
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // showAlert is set by the Hide menu item and opens the dialog; blockServer holds the checkbox
    // and is handed to onHideSheet on confirm.
    var showAlert by remember { mutableStateOf(false) }
    var blockServer by remember { mutableStateOf(false) }

    if (showAlert) {
        AlertDialog(
            onDismissRequest = { showAlert = false },
            confirmButton = {
                TextButton(onClick = { scope.launch { onHideSheet(blockServer) } }) {
                    Text("Hide")
                }
            },
            dismissButton = {
                TextButton(onClick = { showAlert = false }) {
                    Text("Cancel")
                }
            },
            title = { Text(text = server.name) },
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = blockServer, onCheckedChange = { blockServer = it })
                    Text("Block this server")
                }
            }
        )
    }

    Column(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        c_2.j(server)
        SheetSection(content = { Text(text = server.description) })
        HorizontalDivider()
    }

    SheetMenuItem(
        { Icon(Icons.Default.Share, contentDescription = null) },
        { Text("Copy server name") },
        {
            // Copying puts only the server name on the clipboard, shows a short toast, then hides
            // the sheet without blocking.
            clipboardManager.setText(AnnotatedString(server.name))
            Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
            scope.launch { onHideSheet(false) }
        }
    )
    SheetMenuItem(
        { Icon(Icons.Default.Info, contentDescription = null) },
        { Text("Open server") },
        { scope.launch { onHideSheet(false) } }
    )
    // Reporting and hiding are only offered for servers of other users
    if (server.ownerId != AppState.userId) {
        // Reporting calls onReportServer directly and does not hide the sheet itself.
        SheetMenuItem(
            { Icon(Icons.Default.Warning, contentDescription = null) },
            { Text("Report server") },
            { onReportServer() },
            isDestructive = true
        )
        // Hiding does not act at once; it only opens the confirmation dialog above.
        SheetMenuItem(
            { Icon(Icons.Default.Delete, contentDescription = null) },
            { Text("Hide server") },
            { showAlert = true },
            isDestructive = true
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServerScreen(navController: AppNavigator, viewModel: ServersViewModel = viewModel()) {
    // Keyed on Unit, the refresh runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    if (viewModel.loading.value) {
        // Every way out of this dialog (outside tap, OK, Cancel) calls dismiss; it stays while
        // loading.value is true.
        AlertDialog(
            onDismissRequest = { viewModel.dismiss() },
            confirmButton = {
                TextButton(onClick = { viewModel.dismiss() }) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.dismiss() }) {
                    Text("Cancel")
                }
            },
            title = { Text("Refreshing") }
        )
    }

    // Passing this behavior to both the Scaffold's nestedScroll and the TopAppBar lets the bar
    // collapse as content scrolls.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = { Text("Servers") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize())
    }
}

// Maps an offset into the range [start, end), counting from the start or, when reversed, from the end
fun computeOffset(offset: Int, start: Int, end: Int, reverse: Boolean): Int {
    // When start is not below end, a reversed call returns 0 and a forward call falls through to
    // end - start, which is zero or negative.
    if (start < end) {
        // With start 2, end 10 and offset 5, a forward call passes start <= offset and returns 5 -
        // 2 = 3. A reversed call passes 8 > 5 and returns 5 unchanged.
        if (if (!reverse) start <= offset else end - start > offset) {
            return if (reverse) offset else offset - start
        }
        if (if (reverse) start <= offset else end - start > offset) {
            return if (!reverse) offset else offset - start
        }
        // A forward offset that fails both tests, meaning it is below start and at least end -
        // start, gives 0.
        if (!reverse) {
            return 0
        }
    } else if (reverse) {
        return 0
    }
    return end - start
}

/**
 * Clipping in a graphics layer confines drawing to the shape's outline.
 */
fun Modifier.clipToShape(shape: Shape): Modifier {
    return graphicsLayer(shape = shape, clip = true)
}

/**
 * With no shape given, the layer keeps its default rectangle, so content is clipped to the layer's
 * own bounds.
 */
fun Modifier.clipToLayerBounds(): Modifier {
    return graphicsLayer(clip = true)
}

fun equalsValue(first: Int, second: Int): Boolean {
    return first == second
}

fun <VM : ViewModel> ViewModelStoreOwner.getViewModel(
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    // An explicit factory wins. Otherwise the owner's default factory is used if it offers one,
    // else a plain provider built from the owner alone, which ignores extras.
    val provider = if (factory != null) {
        ViewModelProvider.create(viewModelStore, factory, extras)
    } else if (this is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider.create(this)
    }
    // A key lets several instances of the same class live in one store; without it the provider's
    // default class-based key applies.
    return if (key != null) {
        provider[key, modelClass]
    } else {
        provider[modelClass]
    }
}

// Reads a value that escapes into further fields when a field holds its maximum; -1 when the data runs out
fun readEscapedValue(reader: BitReader, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
    // Keeping each width at most 31 keeps 1 shl width inside Int.
    ArgumentChecks.checkArgument(max(max(firstBits, secondBits), thirdBits) <= 31)
    val firstMax = (1 shl firstBits) - 1
    val secondMax = (1 shl secondBits) - 1
    SafeMath.checkedAdd(SafeMath.checkedAdd(firstMax, secondMax), 1 shl thirdBits)
    // Each field is length-checked before reading, so a short stream yields -1 instead of a
    // partial read.
    if (reader.bitsLeft() < firstBits) {
        return -1
    }
    // With widths 5, 8 and 16, a first field of 7 gives 7. A first field of 31 (its maximum) then
    // 10 gives 41. Only 31 and then 255 read the 16-bit field as well.
    var value = reader.readBits(firstBits)
    if (value == firstMax) {
        if (reader.bitsLeft() < secondBits) {
            return -1
        }
        val second = reader.readBits(secondBits)
        value += second
        if (second == secondMax) {
            if (reader.bitsLeft() < thirdBits) {
                return -1
            }
            value += reader.readBits(thirdBits)
        }
    }
    return value
}

/**
 * Reads 13 bits in all, plus 5 and 6 when flagged. Both flags come before either optional field,
 * so field order follows flag order.
 */
fun skipHeaderFields(reader: BitReader) {
    reader.skipBits(3)
    reader.skipBits(8)
    val hasFirstField = reader.readBit()
    val hasSecondField = reader.readBit()
    if (hasFirstField) {
        reader.skipBits(5)
    }
    if (hasSecondField) {
        reader.skipBits(6)
    }
}

// Skips a speaker layout, whose size depends on the layout type and the angle precision
fun skipSpeakerConfig(reader: BitReader) {
    // Type 0 has a fixed 6-bit body. Type 1 uses 7 bits per speaker and type 2 a variable entry
    // per speaker. Type 3 only consumes the count.
    val layoutType = reader.readBits(2)
    var azimuthBits = 6
    if (layoutType == 0) {
        reader.skipBits(6)
        return
    }
    var elevationBits = 5
    // For example, a 5-bit count field of 4 gives 5 speakers, so type 1 skips 35 bits. If the data
    // runs out, -1 + 1 leaves a count of 0.
    val speakerCount = readEscapedValue(reader, 5, 8, 16) + 1
    if (layoutType == 1) {
        reader.skipBits(speakerCount * 7)
    } else if (layoutType == 2) {
        val highPrecision = reader.readBit()
        val precision: Int
        // High precision uses step 1 with 7-bit elevation and 8-bit azimuth; otherwise step 5 with
        // 5-bit elevation and 6-bit azimuth.
        if (highPrecision) {
            precision = 1
        } else {
            precision = 5
        }
        if (highPrecision) {
            elevationBits = 7
        }
        if (highPrecision) {
            azimuthBits = 8
        }
        var index = 0
        while (index < speakerCount) {
            var azimuth: Int
            // A set flag means a 7-bit entry with azimuth taken as 0, so no pair bit follows.
            if (reader.readBit()) {
                reader.skipBits(7)
                azimuth = 0
            } else {
                // Short-circuiting means the elevation is read only after a 2-bit field of 3, and
                // an extra bit follows only when the scaled elevation is nonzero.
                if (reader.readBits(2) == 3 && reader.readBits(elevationBits) * precision != 0) {
                    reader.skipBit()
                }
                // At low precision a field of 36 scales to 180, which is one of the two azimuths
                // that skip the next bit.
                azimuth = reader.readBits(azimuthBits) * precision
                if (azimuth != 0 && azimuth != 180) {
                    reader.skipBit()
                }
                reader.skipBit()
            }
            // A symmetric pair counts as two speakers
            if (azimuth != 0 && azimuth != 180 && reader.readBit()) {
                index++
            }
            index++
        }
    }
}

/**
 * The Nothing return type lets callers use this call inside expressions that need a value.
 */
fun throwUnspecifiedSize(): Nothing {
    throw IllegalStateException("Size is unspecified")
}

@Composable
fun <VM : ViewModel> obtainViewModel(
    modelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelFactory?,
    extras: CreationExtras
): VM {
    // Converts the Java class to a KClass and never passes a key, so one instance per class is
    // shared in the owner's store.
    return owner.getViewModel(modelClass.kotlin, null, factory, extras)
}

@Composable
fun <VM : ViewModel> obtainDefaultViewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    extras: CreationExtras
): VM {
    // The null factory makes getViewModel fall back to the owner's default factory or a plain
    // provider.
    return owner.getViewModel(modelClass, null, null, extras)
}
