// Stand-in for Glide's GifOptions (com.bumptech.glide.load.resource.gif), not served for the JVM, under the
// name the code uses: the option that shows an animated image's first frame only.
package imageoptions

import com.bumptech.glide.load.Option

object GifDecodeOptions {
    @JvmField
    val DISABLE_ANIMATION = Option("DisableAnimation", false)
}
