/*
 * Glide request transform that sets GifDecodeOptions.DISABLE_ANIMATION to true on the builder when
 * animate is false, and returns the builder unchanged when animate is true.
 */
package app.ui.compose

import com.bumptech.glide.RequestBuilder
import imageoptions.GifDecodeOptions

class DontAnimateTransform(
    val animate: Boolean,
) : Function1<RequestBuilder<*>, RequestBuilder<*>> {
    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        var builder = requestBuilder
        if (!animate) {
            builder = builder.set(GifDecodeOptions.DISABLE_ANIMATION, true)
        }
        return builder
    }
}
