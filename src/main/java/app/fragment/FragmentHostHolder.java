/*
 * Holds one SentryFragmentLifecycleCallbacks in a final field set only by the constructor.
 */
package app.fragment;

import io.sentry.android.fragment.SentryFragmentLifecycleCallbacks;

public final class FragmentHostHolder {
    public final SentryFragmentLifecycleCallbacks fragment;

    public FragmentHostHolder(SentryFragmentLifecycleCallbacks callbacks) {
        this.fragment = callbacks;
    }
}
