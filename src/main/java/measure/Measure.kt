package measure

/** How an image is scaled into its bounds (ContentScale), under the name the server image takes. */
typealias ImageStyle = androidx.compose.ui.layout.ContentScale

typealias Density = androidx.compose.ui.unit.Density
