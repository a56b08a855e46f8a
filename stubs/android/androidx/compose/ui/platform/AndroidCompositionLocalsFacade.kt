// Stand-in for Android Compose's facade class AndroidCompositionLocals_androidKt (androidx.compose.ui.platform),
// under the field name the compiled code reads: b is LocalContext.
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField
    val b = LocalContext
}
