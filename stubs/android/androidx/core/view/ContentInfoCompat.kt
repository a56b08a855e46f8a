// Stand-in for AndroidX core's content-receiving compat types (not served): on the platform this app targets
// they are the platform's own, so the names are joined onto those.
package androidx.core.view

/** Content handed to a view (paste, drop, keyboard image): the platform's ContentInfo. */
typealias ContentInfoCompat = android.view.ContentInfo

/** Receives content for a view: the platform's listener. */
typealias OnReceiveContentListener = android.view.OnReceiveContentListener
