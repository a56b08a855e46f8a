// ColorSchemeKt is material3's file facade, which Kotlin sources can't name; this gives its LocalColorScheme getter
// under that name to them (Java sees the facade itself).
package androidx.compose.material3

typealias ColorSchemeKt = ColorSchemeLocals

object ColorSchemeLocals {
    @JvmStatic
    fun getLocalColorScheme() = Typographies.localColorScheme()
}

/** A slider's state (value and range), as the colour picker's bars read it. */
typealias g5_2 = SliderState
