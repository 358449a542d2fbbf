/*
 * Stand-in for the parent centre plug-in, which this program calls but does not hold: it records
 * each page it was asked to show; the user's phone is the account's.
 */
package com.jalnoren.plugins.pao;

import android.util.Log;

import com.ralbetec.jalnoren.account.base.AccountManager;

import java.util.ArrayList;
import java.util.List;

public class ParentCenterPao {

    public static final List<String> shownPages = new ArrayList<>();

    public static void showParentCenter(String page) {
        shownPages.add(page);
        Log.i("ParentCenter", "show " + page);
    }

    public static String getUserPhone() {
        return AccountManager.getUserData().getPhone();
    }
}
