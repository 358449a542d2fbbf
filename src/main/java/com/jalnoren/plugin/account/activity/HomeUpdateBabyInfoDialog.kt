/*
 * Shows a full-screen dialog-style activity where a parent picks a baby's birthday and sex,
 * previews the daily play time that follows from the age, and saves the result when the screen
 * closes. The listeners set up in initListener change the shared baby bean and the views, while
 * changeRestTime and hideTip keep the shown time and the warning tip in step with that bean. The
 * save button only validates and then calls finish. The actual write happens in the overridden
 * finish through saveBabyInfo, so any path that calls finish also hands baby to AccountManager and
 * posts a bus event. Every method first runs a PatchProxy check; when a patch claims the call, the
 * method returns early and skips its own body.
 */
package com.jalnoren.plugin.account.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.plugin.account.R
import com.jalnoren.plugin.account.common.AccountConstants
import com.jalnoren.plugin.account.dialog.DatePickerDialog
import com.jalnoren.plugins.pao.ParentCenterPao
import com.jalnoren.plugins.pao.VerifyPao
import com.jalnoren.umeng.UmengAnalytics
import com.jalnoren.utils.DateUtil
import com.jalnoren.utils.LayoutUtil
import com.jalnoren.utils.UserUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper
import com.ralbetec.jalnoren.utils.RxBus
import kotlinx.android.synthetic.main.dialog_home_update_baby_info.*
import java.text.SimpleDateFormat

class HomeUpdateBabyInfoDialog : BaseAppActivity() {

    /**
     * Bean that the listeners edit in place and saveBabyInfo writes out; throughout the class a
     * birthday of 0L is treated as not yet chosen.
     */
    var baby: BabyInfoBean = BabyInfoBean()
        set(value) {
            // When a patch handles setBaby, the assignment below is skipped and the field keeps
            // its old value.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, "setBaby(BabyInfoBean)", arrayOf(BabyInfoBean::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    private var sf = SimpleDateFormat("yyyy-MM-dd")
    var babyInfoLayY: Float = 0f
    var duration: Long = 300L
    override fun initContentView(): View {
        // A supported patch result supplies the root view instead of inflating the layout.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "initContentView()", arrayOf<Class<*>>(), View::class.java)
        if (result.isSupported) {
            return result.result as View
        }
        return View.inflate(this@HomeUpdateBabyInfoDialog, R.layout.dialog_home_update_baby_info, null)
    }

    override fun initView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "initView()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Stretches the window to fill the screen in both directions, so the shadow and panel
        // sizes below are laid out against the full display.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The LayoutUtil calls size, pad and set text sizes for each view from fixed design
        // values; they touch only layout, not the bean.
        LayoutUtil.initRelView(shadow_view, 1202f, 0f, 0f, 0f,0f,-15f)
        LayoutUtil.initRelWH(lay_baby_info, 1202f, 0f)
        LayoutUtil.initPadding(lay_baby_info, 70f, 92f, 70f, 24f)
        LayoutUtil.initTs(tv_baby_title, 50)
        LayoutUtil.initRelWH(img_baby_head, 286f, 286f)
        LayoutUtil.initRelMargins(img_baby_head, 0f, 133f, 0f, 0f)


        LayoutUtil.initRelView(lin_right, 0f, 405f, 52f, 76f, 0f, 0f)
        LayoutUtil.initLinWH(lin_right1, 0f, 134f)


        LayoutUtil.initTs(tv_baby_birthday, 44)
        LayoutUtil.initLinMargins(tv_baby_birthday, 42f, 0f, 0f, 0f)
        LayoutUtil.initTs(et_baby_birthday, 38)
        LayoutUtil.initLinMargins(et_baby_birthday, 56f, 0f, 0f, 0f)

        LayoutUtil.initLinWH(lin_right2, 0f, 134f)

        LayoutUtil.initTs(tv_baby_age, 44)
        LayoutUtil.initLinMargins(tv_baby_age, 42f, 0f, 0f, 0f)

        LayoutUtil.initLinView(img_baby_male, 78f, 78f, 56f, 0f, 0f, 0f)
        LayoutUtil.initTs(tv_baby_male, 38)
        LayoutUtil.initLinMargins(tv_baby_male, 26f, 0f, 0f, 0f)
        LayoutUtil.initLinView(img_baby_female, 78f, 78f, 64f, 0f, 0f, 0f)
        LayoutUtil.initTs(tv_baby_female, 38)
        LayoutUtil.initLinMargins(tv_baby_female, 26f, 0f, 0f, 0f)

        LayoutUtil.initLinWH(lin_right3, 0f, 134f)
        LayoutUtil.initLinMargins(tv_baby_game_time_tip1, 42f, 0f, 0f, 0f)
        LayoutUtil.initTs(tv_baby_game_time_tip1, 44)

        LayoutUtil.initLinMargins(tv_baby_game_time_tip2, 52f, 0f, 0f, 0f)
        LayoutUtil.initTs(tv_baby_game_time_tip2, 38)
        LayoutUtil.initTs(tv_baby_game_time, 38)
        LayoutUtil.initLinMargins(tv_baby_game_time, 56f, 0f, 34f, 0f)
        LayoutUtil.initLinWH(img_baby_game_time, 36f, 36f)

        LayoutUtil.initTs(tv_baby_tip, 32)
        LayoutUtil.initRelMargins(tv_baby_tip, 42f,10f, 0f, 0f)

        LayoutUtil.initRelView(tv_baby_save, 432f, 152f, 0f, 70f, 0f, 0f)
        LayoutUtil.initTs(tv_baby_save, 50)

        LayoutUtil.initRelView(img_baby_close, 99f, 101f, 0f, -18f, -18f, 0f)

        // Sends the exposure event on each initView call, under the same event id that the close,
        // edit and save actions reuse with other labels.
        UmengAnalytics.get().sendEvent("3D35EE4FD134898C9D53902C6746F126", "曝光")
    }

    override fun initListener() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "initListener()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Closing goes through the overridden finish, so the current bean is saved here even
        // though no validation runs.
        img_baby_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, "onClick(View)", arrayOf(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                UmengAnalytics.get().sendEvent("3D35EE4FD134898C9D53902C6746F126", "关闭")
                finish()
            }

        })

        et_baby_birthday.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, "onClick(View)", arrayOf(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                // The picker opens on the bean's current birthday, which is 0L for the default
                // bean.
                var dpd = DatePickerDialog(this@HomeUpdateBabyInfoDialog, baby.birthday)
                dpd.setOnDatePickerListeners(object : DatePickerDialog.OnDatePickerListeners {
                    override fun onSaveDate(time: Long, birthday: String, year: String, month: String, day: String) {
                        if (PatchProxy.proxy(arrayOf(time, birthday, year, month, day), this, changeQuickRedirect, false, "onSaveDate(long,String,String,String,String)", arrayOf(java.lang.Long.TYPE, String::class.java, String::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        // Order matters: the bean is updated before changeRestTime and hideTip
                        // read baby.birthday.
                        baby.birthday = time
                        et_baby_birthday.text = birthday
                        et_baby_birthday.setTextColor(resources.getColor(R.color.baby_dialog_birthday))
                        changeRestTime(baby.birthday)
                        hideTip()
                    }
                })
                dpd.show()
            }
        })
        lin_baby_male.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, "onClick(View)", arrayOf(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Sex code 1 goes with the boy images here and with the male label sent by the
                // save handler and by saveBabyInfo.
                baby.sex = 1
                img_baby_head.setImageResource(R.mipmap.boy_head)
                img_baby_male.setImageResource(R.mipmap.boy_click)
                tv_baby_male.setTextColor(resources.getColor(R.color.baby_dialog_male_color))
                img_baby_female.setImageResource(R.mipmap.girl_unclick)
                tv_baby_female.setTextColor(resources.getColor(R.color.baby_dialog_gray_color))
                hideTip()
            }
        })
        lin_baby_female.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, "onClick(View)", arrayOf(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Code 2 is the female counterpart; highlighting is swapped by hand, so both image
                // pairs and both text colors must change together.
                baby.sex = 2
                img_baby_head.setImageResource(R.mipmap.girl_head)
                img_baby_male.setImageResource(R.mipmap.boy_unclick)
                tv_baby_male.setTextColor(resources.getColor(R.color.baby_dialog_gray_color))
                img_baby_female.setImageResource(R.mipmap.girl_click)
                tv_baby_female.setTextColor(resources.getColor(R.color.baby_dialog_female_color))
                hideTip()
            }
        })
        lin_baby_game_time.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, "onClick(View)", arrayOf(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                UmengAnalytics.get().sendEvent("3D35EE4FD134898C9D53902C6746F126", "修改")
                // The 9006 passed here is the request code that onActivityResult checks before
                // closing this screen and opening the parent center.
                VerifyPao.showVerify(2, 9006, "家长中心")
            }
        })
        tv_baby_save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, "onClick(View)", arrayOf(View::class.java), Void.TYPE).isSupported) {
                    return
                }
                UmengAnalytics.get().sendEvent("3D35EE4FD134898C9D53902C6746F126", "保存")
                // Birthday is checked first, so with both fields unset only the birthday prompt
                // shows; the screen stays open until both checks pass.
                if (baby.birthday == 0L) {
                    tv_baby_tip.text = "请填写宝宝生日"
                    tv_baby_tip.visibility = View.VISIBLE
                } else if (baby.isNotSetSex()) {
                    tv_baby_tip.text = "请填写宝宝性别"
                    tv_baby_tip.visibility = View.VISIBLE
                } else {
                    // Reaching this branch means isNotSetSex returned false; any sex code other
                    // than 2 is then reported with the male label.
                    AiolosAnalytics.get().recordEvent("10a2b586-9593-4d2e-8b84-27817f977cc6", DateUtil.getDateByTimeStamp(baby.birthday), if (baby.sex == 2) "女" else "男")
                    finish()
                }
            }
        })
    }

    /**
     * Previews the daily time for a birthday: if UserUtil.calculateAge returns 2, the < 3 branch
     * shows TIMELIST[2] plus a minutes suffix, while 3 or more shows TIMELIST[3]. It then makes
     * the time row visible and hides the second tip so the computed value takes its place.
     */
    fun changeRestTime(birthday: Long) {
        if (PatchProxy.proxy(arrayOf(birthday), this, changeQuickRedirect, false, "changeRestTime(long)", arrayOf(java.lang.Long.TYPE), Void.TYPE).isSupported) {
            return
        }
        if (UserUtil.calculateAge(birthday) < 3) {
            tv_baby_game_time.text = AccountConstants.TIMELIST[2] + " 分钟"
        } else {
            tv_baby_game_time.text = AccountConstants.TIMELIST[3] + " 分钟"
        }
        lin_baby_game_time.visibility = View.VISIBLE
        tv_baby_game_time_tip2.visibility = View.GONE
    }

    fun hideTip() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "hideTip()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Hides the tip only when the message on screen belongs to a field that is now filled, so
        // choosing a sex while the birthday prompt is up leaves that prompt in place.
        if (tv_baby_tip.visibility == View.VISIBLE &&
            (("请填写宝宝生日" == tv_baby_tip.text && baby.birthday != 0L) ||
            ("请填写宝宝性别" == tv_baby_tip.text && !baby.isNotSetSex()))) {
            tv_baby_tip.visibility = View.GONE
        }
    }

    /**
     * Writes the bean out; it is called from finish, so it runs on every close path that reaches
     * that override, whether or not the save button's checks passed.
     */
    private fun saveBabyInfo() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "saveBabyInfo()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        //生日
        if (baby.birthday != 0L) {
            UserUtil.getUmAge()
            UmengAnalytics.get().sendEventWithMap("BCDB49A84BEDFFE1C70CF4742A22C117", "生日", UserUtil.calculateAgeE(baby.birthday))
            // Uses the same age threshold as changeRestTime, so the stored daily time matches the
            // value the row previewed.
            if (UserUtil.calculateAge(baby.birthday) < 3) {
                RestTimeHelper.setDailyUseTime(AccountConstants.TIMELIST[2])
                UmengAnalytics.get().sendEventWithMap("BCDB49A84BEDFFE1C70CF4742A22C117", "游戏时间", AccountConstants.TIMELIST[2])
            } else {
                RestTimeHelper.setDailyUseTime(AccountConstants.TIMELIST[3])
                UmengAnalytics.get().sendEventWithMap("BCDB49A84BEDFFE1C70CF4742A22C117", "游戏时间", AccountConstants.TIMELIST[3])
            }
        }
        //性别
        if (!baby.isNotSetSex())
            // Sex codes other than 1 and 2 send no event here.
            when (baby.sex) {
                1 -> UmengAnalytics.get().sendEventWithMap("BCDB49A84BEDFFE1C70CF4742A22C117", "性别", "男")
                2 -> UmengAnalytics.get().sendEventWithMap("BCDB49A84BEDFFE1C70CF4742A22C117", "性别", "女")
            }

        // Hands the bean to the account data even when neither field is set, since only the
        // analytics and time steps above are guarded.
        AccountManager.getBabyData().updateBabyInfo(baby)
    }

    override fun finish() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "finish()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Saving runs before super.finish and the bus event is posted after it, so the update call
        // has already been made when the event goes out.
        saveBabyInfo()
        super.finish()
        RxBus.get().post("StartWindowsLinksManger", "finish_babyinfo_window")
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "onResume()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onResume()
        // Logs the page view on every resume, not only on first show.
        AiolosAnalytics.get().viewActivating("宝宝信息页面")
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "onBackPressed()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Sends the same close label as the close icon before the default back handling runs.
        UmengAnalytics.get().sendEvent("3D35EE4FD134898C9D53902C6746F126", "关闭")
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf(requestCode, resultCode, data), this, changeQuickRedirect, false, "onActivityResult(int,int,Intent)", arrayOf(Integer.TYPE, Integer.TYPE, Intent::class.java), Void.TYPE).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and a result code of 1 must match; the screen finishes first,
        // which saves the bean, and the parent center is then opened with the "5" argument.
        if (9006 == requestCode && resultCode == 1) {
            finish()
            ParentCenterPao.showParentCenter("5")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
