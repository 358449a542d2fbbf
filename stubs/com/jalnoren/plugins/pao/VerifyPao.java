/*
 * Stand-in for the parental verification plug-in, which this program calls but does not hold: a
 * small screen asks a sum an adult answers; a right answer passes, three wrong ones lock it. The
 * result goes to the VerifyListener, or for a request code back as the activity result (1 passed).
 */
package com.jalnoren.plugins.pao;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.listeners.VerifyListener;

public class VerifyPao {

    public static final int RESULT_PASSED = 1;
    static VerifyListener pendingListener;

    /**
     * The result comes back to the current page's onActivityResult.
     */
    public static void showVerify(int type, int requestCode, String source) {
        Activity activity = App.get().getCurAct();
        activity.startActivityForResult(intent(activity, source), requestCode);
    }

    public static void showVerify(int type, int requestCode, String source, VerifyListener listener) {
        pendingListener = listener;
        Activity activity = App.get().getCurAct();
        activity.startActivity(intent(activity, source));
    }

    private static Intent intent(Activity activity, String source) {
        return new Intent(activity, VerifyActivity.class).putExtra(VerifyActivity.EXTRA_SOURCE, source);
    }
}
