/*
 * Starts activities through one headless fragment per activity and hands each result to the
 * Callback given for its request code. The constructor reuses the fragment tagged "AvoidOnResult"
 * or adds one. startForResult stores the callback before starting, and the fragment's
 * onActivityResult takes it back out and calls it.
 */
package com.jalnoren.utils.avoidonresult;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.util.SparseArray;

/**
 * 通过一个无界面的 Fragment 打开页面并取回结果，结果交给 Callback 而不是页面的 onActivityResult
 */
public class AvoidOnResult {

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    private static final String TAG = "AvoidOnResult";
    private final ResultFragment fragment;

    public AvoidOnResult(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        ResultFragment found = (ResultFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new ResultFragment();
            manager.beginTransaction().add(found, TAG).commitAllowingStateLoss();
            // Runs the add at once, so the fragment is attached before startForResult asks it to
            // start an activity.
            manager.executePendingTransactions();
        }
        fragment = found;
    }

    public void startForResult(Intent intent, int requestCode, Callback callback) {
        // Every AvoidOnResult for the same activity shares this map, so reusing a request code
        // replaces the callback still waiting under it.
        fragment.callbacks.put(requestCode, callback);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static class ResultFragment extends Fragment {
        private final SparseArray<Callback> callbacks = new SparseArray<>();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = callbacks.get(requestCode);
            // The entry is removed before the call, so each callback fires at most once, and a
            // code with no stored callback is ignored.
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
