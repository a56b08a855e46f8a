// Joins Composer.materializeModifier, which compiled-form layouts import, onto Compose's public Composer.materialize
// (the same modifier expansion; the library keeps its own materializeModifier hidden from Kotlin callers).
package androidx.compose.ui

import androidx.compose.runtime.Composer

fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)
