/*
 * Opens account-management dialogs, and each call builds a new dialog and shows it right away. The
 * style argument only chooses between the normal and member variants of the password and phone
 * dialogs, and the logout dialog is the same for every style.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository

import android.content.Context

import com.ralbetec.jalnoren.account.jalnoren.login.LogoutDialog
import com.ralbetec.jalnoren.account.jalnoren.login.member.MemberChangePhoneCheckDialog
import com.ralbetec.jalnoren.account.jalnoren.login.member.MemberModifyPasswordDialog
import com.ralbetec.jalnoren.account.jalnoren.login.member.MemberSetupPasswordDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.ChangePhoneCheckDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.ModifyPasswordDialog
import com.ralbetec.jalnoren.account.jalnoren.login.normal.SetupPasswordDialog
import com.ralbetec.jalnoren.account.base.base.BaseWindow
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.base.interfaces.ILogoutListener
import com.ralbetec.jalnoren.account.base.interfaces.IModifyPasswordListener
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener

object CommonWindow : BaseWindow() {

    /**
     * The listener may be null and is handed straight to the dialog, which decides what it
     * receives.
     */
    override fun showLogoutDialog(
        context: Context,
        @Style style: Int,
        listener: ILogoutListener?
    ) {
        LogoutDialog(context, listener).show()
    }

    override fun showModifyPasswordDialog(
        context: Context,
        @Style style: Int,
        listener: IModifyPasswordListener?
    ) {
        // Any value other than Style.Member, including ones outside the annotated set, falls back
        // to the normal dialog, so a dialog is always shown.
        when (style) {
            Style.Normal -> {
                ModifyPasswordDialog(context, listener).show()
            }
            Style.Member -> {
                MemberModifyPasswordDialog(context, listener).show()
            }
            else -> {
                ModifyPasswordDialog(context, listener).show()
            }
        }
    }

    override fun showSetupPasswordDialog(
        context: Context,
        @Style style: Int,
        listener: ISetupPasswordListener?
    ) {
        // Makes the same choice as the modify-password case: only Style.Member yields the member
        // variant.
        when (style) {
            Style.Normal -> {
                SetupPasswordDialog(context, listener).show()
            }
            Style.Member -> {
                MemberSetupPasswordDialog(context, listener).show()
            }
            else -> {
                SetupPasswordDialog(context, listener).show()
            }
        }
    }

    override fun showChangePhoneDialog(
        context: Context,
        @Style style: Int,
        listener: IChangePhoneListener?
    ) {
        // Member style opens MemberChangePhoneCheckDialog, while Normal and unknown styles open
        // ChangePhoneCheckDialog. The listener is passed on as given.
        when (style) {
            Style.Normal -> {
                ChangePhoneCheckDialog(context, listener).show()
            }
            Style.Member -> {
                MemberChangePhoneCheckDialog(context, listener).show()
            }
            else -> {
                ChangePhoneCheckDialog(context, listener).show()
            }
        }
    }
}
