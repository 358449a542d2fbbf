/*
 * Asks the account server for the latest app version. Network work runs on the IO scheduler, and
 * the result arrives on the main thread. A dialog appears when the server's version code is above
 * the installed one. A failed request arrives as a failed BBResponse, so it shows nothing.
 */
package com.ralbetec.jalnoren.box.bo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.POST;

/**
 * 检查应用更新：服务器上的版本比本机新时提示
 */
public class NetBo {

    /**
     * Gson fills this from the reply's data field, so the field names must match the JSON.
     */
    public static class VersionBean {
        int versionCode;
        String versionName;
    }

    interface VersionService {
        @POST("app/version")
        Observable<BBResponse<VersionBean>> getLatestVersion();
    }

    public void checkSingleAppUpdate(Node layer) {
        Context context = Director.getInstance().getContext();
        BBNetWorkHelper.getAccountNetWorkManager().create(VersionService.class).getLatestVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BBResponseObserver<BBResponse<VersionBean>>() {
                    @Override
                    public void onSuccess(BBResponse<VersionBean> response) {
                        VersionBean latest = response.getData();
                        // For example, server 12 against installed 10 shows the dialog; equal
                        // codes, a failure code or missing data show nothing.
                        if (response.isSuccess() && latest != null && latest.versionCode > versionCode(context)) {
                            new AlertDialog.Builder(context)
                                    .setMessage("发现新版本 " + latest.versionName + "，请到应用商店更新")
                                    .setPositiveButton("知道了", null)
                                    .show();
                        }
                    }
                });
    }

    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the installed code counts as 0, so any positive server
            // code brings up the prompt.
            return 0;
        }
    }
}
