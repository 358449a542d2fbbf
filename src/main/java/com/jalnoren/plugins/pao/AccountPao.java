/*
 * Static entry points of the account plugin: isPaid reads membership from AccountManager, and
 * showSetupBabyInfoDialog returns a screen object whose show() starts HomeUpdateBabyInfoDialog
 * from the current foreground activity.
 */
package com.jalnoren.plugins.pao;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.plugin.account.activity.HomeUpdateBabyInfoDialog;
import com.ralbetec.jalnoren.account.base.AccountManager;

/**
 * 账号插件对外的入口
 */
public class AccountPao {

    public static final String EXTRA_FROM = "from";

    /**
     * 填写宝宝信息的页面
     */
    public static class SetupBabyInfoScreen {
        private final String from;

        /**
         * Package-private, so it is obtained through showSetupBabyInfoDialog.
         */
        SetupBabyInfoScreen(String from) {
            this.from = from;
        }

        public void show() {
            // Uses App's last resumed activity; when none is tracked, show() does nothing.
            Activity activity = App.get().getCurAct();
            if (activity != null) {
                activity.startActivity(new Intent(activity, HomeUpdateBabyInfoDialog.class).putExtra(EXTRA_FROM, from));
            }
        }
    }

    /**
     * @param from 打开页面的入口，统计用
     */
    public static SetupBabyInfoScreen showSetupBabyInfoDialog(String from) {
        // Nothing opens until show() is called on the result.
        return new SetupBabyInfoScreen(from);
    }

    /**
     * @return 账号当前是否是会员（会员已过期时为 false）
     */
    public static boolean isPaid() {
        return AccountManager.getUserData().isMembers();
    }
}
