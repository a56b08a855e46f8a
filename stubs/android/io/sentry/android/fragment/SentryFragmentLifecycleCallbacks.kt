// Stand-in for the crash-report client's fragment lifecycle callbacks (sentry-android-fragment, built on androidx.fragment,
// which isn't served); the built code holds it and calls none of its members.
package io.sentry.android.fragment

class SentryFragmentLifecycleCallbacks
