// Stands in for the captcha SDK's configuration and its builder (not served): the builder's fields as the
// code sets them under their shrunk names, and a() building the configuration.
package com.hcaptcha.sdk

import x8.o_2
import x8.p_2

class HCaptchaConfig(val siteKey: String, val theme: p_2?, val size: o_2?, val u: Boolean, val q: Boolean) {
    class Builder {
        /** The site key. */
        var a: String? = null
        var v: p_2? = null
        var u: Boolean = false
        var r: o_2? = null
        var q: Boolean = false

        fun a(): HCaptchaConfig =
            HCaptchaConfig(a ?: throw NullPointerException("siteKey is marked non-null but is null"), v, r, u, q)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
