// Stand-in for Glide's Option (com.bumptech.glide.load), not served for the JVM: a named request option
// with its value when a request doesn't set it.
package com.bumptech.glide.load

class Option<T>(val key: String, val defaultValue: T)
