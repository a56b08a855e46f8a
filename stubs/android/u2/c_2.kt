// Stand-in for Media3's Consumer (androidx.media3.common.util), under the shrunk name the code uses.
package u2

interface c_2 {
    /** accept */
    fun b(value: Any?)
}
