/*
 * Starts the game. It records the activity on App, fixes a landscape screen size and attaches the
 * engine's GL view, then starts the director on a scene that holds the welcome layer. The pay
 * module hears about home page creation and destruction, and about leaving with back.
 */
package com.ralbetec.jalnoren.magichouse;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.jalnoren.app.App;
import com.jalnoren.plugin.paybase.IPaySDKApi;
import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;
import com.ralbetec.jalnoren.magichouse.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

/**
 * 启动页（首页）：承载游戏引擎的视图，从欢迎页开始；返回键离开游戏。
 * 首页创建、销毁和离开游戏时告诉支付模块
 */
public class MagicHouseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.get().mainActivity = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The long side always becomes WIDTH and the short side HEIGHT, whatever the orientation:
        // a 1080×1920 portrait report gives WIDTH 1920 and HEIGHT 1080.
        Const.WIDTH = Math.max(metrics.widthPixels, metrics.heightPixels);
        Const.HEIGHT = Math.min(metrics.widthPixels, metrics.heightPixels);
        setContentView(new WYGLSurfaceView(this));
        Director.getInstance().setBaseSize(Const.BASE_WIDTH, Const.BASE_HEIGHT);
        Textures.loadWelcomeLayer();
        Scene scene = Scene.make();
        scene.addChild(new WelcomeLayer());
        Director.getInstance().runWithScene(scene);
        payModule().onHomePageCreate();
    }

    @Override
    protected void onDestroy() {
        payModule().onHomePageDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The director is ended before super finishes the activity, and the pay module gets onExit
        // in between.
        Director.getInstance().end();
        payModule().onExit();
        super.onBackPressed();
    }

    private static BaseAppModule payModule() {
        // Looks up the pay SDK module by name and casts it to BaseAppModule; each lifecycle call
        // fetches it afresh instead of holding a reference.
        return (BaseAppModule) ModuleManager.getModule(IPaySDKApi.MODULE_NAME);
    }
}
