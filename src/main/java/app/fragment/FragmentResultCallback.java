/*
 * Sends results of launched requests back to the fragment that started them. The request is taken
 * from the FragmentManager's mLaunchedFragments queue, and the fragment is found in mFragmentStore
 * by the request's who key. Type 0 takes a map of permission results, type 1 an activity result,
 * and any other type an intent-sender result. Types 0 and 2 take the oldest request with
 * pollFirst, while type 1 takes the newest with pollLast, so the queue's order decides which
 * request a result is matched to. If the queue is empty or no fragment matches, a warning is
 * logged and the result is dropped.
 */
package app.fragment;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.ArrayList;
import java.util.Map;

import result.ResultCallback;
import result.ResultPayload;

public final class FragmentResultCallback implements ResultCallback {
    public final int type;
    public final FragmentManager fragmentManager;

    public FragmentResultCallback(FragmentManager fragmentManager, int i) {
        this.type = i;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.type) {
            case 0:
                Map map = (Map) obj;
                String[] strArr = (String[]) map.keySet().toArray(new String[0]);
                ArrayList arrayList = new ArrayList(map.values());
                int[] iArr = new int[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    // Each Boolean becomes 0 when true and -1 when false, so values [true, false]
                    // give [0, -1].
                    iArr[i] = ((Boolean) arrayList.get(i)).booleanValue() ? 0 : -1;
                }
                // The request is removed before the fragment lookup, so it is used up even when no
                // fragment is found.
                PendingRequest pendingRequest = (PendingRequest) this.fragmentManager.mLaunchedFragments.pollFirst();
                if (pendingRequest == null) {
                    SentryLogcatAdapter.w("FragmentManager", "No permissions were requested for " + this);
                    return;
                }
                String str = pendingRequest.who;
                Fragment fragment0 = this.fragmentManager.mFragmentStore.findFragmentByWho(str);
                if (fragment0 == null) {
                    SentryLogcatAdapter.w("FragmentManager", "Permission request result delivered for unknown Fragment " + str);
                    return;
                }
                // The requestCode comes from the stored request, not from the map, so the fragment
                // sees the code it launched with.
                fragment0.onRequestPermissionsResult(pendingRequest.requestCode, strArr, iArr);
                return;
            case 1:
                ResultPayload resultPayload = (ResultPayload) obj;
                // Unlike the other two branches, this takes the most recently added request.
                PendingRequest pendingRequest2 = (PendingRequest) this.fragmentManager.mLaunchedFragments.pollLast();
                if (pendingRequest2 == null) {
                    SentryLogcatAdapter.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                String str2 = pendingRequest2.who;
                Fragment fragment = this.fragmentManager.mFragmentStore.findFragmentByWho(str2);
                if (fragment == null) {
                    SentryLogcatAdapter.w("FragmentManager", "Activity result delivered for unknown Fragment " + str2);
                    return;
                }
                fragment.onActivityResult(pendingRequest2.requestCode, resultPayload.resultCode, resultPayload.data);
                return;
            default:
                ResultPayload resultPayload2 = (ResultPayload) obj;
                PendingRequest pendingRequest3 = (PendingRequest) this.fragmentManager.mLaunchedFragments.pollFirst();
                if (pendingRequest3 == null) {
                    SentryLogcatAdapter.w("FragmentManager", "No IntentSenders were started for " + this);
                    return;
                }
                String str3 = pendingRequest3.who;
                Fragment fragment2 = this.fragmentManager.mFragmentStore.findFragmentByWho(str3);
                if (fragment2 == null) {
                    SentryLogcatAdapter.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str3);
                    return;
                }
                // Intent-sender results reach the fragment through onActivityResult, just as
                // activity results do in type 1.
                fragment2.onActivityResult(pendingRequest3.requestCode, resultPayload2.resultCode, resultPayload2.data);
                return;
        }
    }
}
