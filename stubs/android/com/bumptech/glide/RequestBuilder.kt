// Stand-in for Glide's RequestBuilder (com.bumptech.glide), not served for the JVM: the request for one
// image ([model], its URL) with the options set on it; the server image loader reads them back.
package com.bumptech.glide

import com.bumptech.glide.load.Option

class RequestBuilder<T>(val model: Any?) {
    private val options = HashMap<Option<*>, Any?>()

    fun <Y> set(option: Option<Y>, value: Y): RequestBuilder<T> {
        options[option] = value
        return this
    }

    /** The option's value on this request, else its default. */
    @Suppress("UNCHECKED_CAST")
    fun <Y> get(option: Option<Y>): Y = if (option in options) options[option] as Y else option.defaultValue
}
