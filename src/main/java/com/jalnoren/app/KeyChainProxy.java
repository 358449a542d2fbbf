/*
 * Gives the app access to a key/value store and lifecycle hooks on an AKeyChain class that it
 * reaches only by class name through reflection. Every method first offers the call to PatchProxy
 * and returns early with its result when the patch reports the call as supported. Otherwise, calls
 * are gated by a SharedPreferences switch. Data and lifecycle calls are also gated by
 * isAKeyChainUsable, which stays false until init has succeeded once. frameInit is the entry
 * point: it optionally enables debug mode and then runs init. Any reflection failure is printed
 * and turned into a no-op or a default return value. The platform* methods add a prefix to each
 * key, so each platform gets its own set of entries in the same store.
 */
package com.jalnoren.app;

import android.app.Application;

import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.ReflectUtil;
import com.jalnoren.utils.SpUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;

/**
 * A钥匙 代理类
 *
 * 用来动态加载器中AKey的 AKeyChain类
 */
public class KeyChainProxy {


    //平台  1：2d游戏、2：3d游戏、3：web、4、APP其它
    public static final String PLATFORM_GAME_2D = "1";
    /**
     * Any platform string other than these four, including null, is treated like PLATFORM_APP by
     * the platform* methods and gets the "app-" prefix.
     */
    public static final String PLATFORM_GAME_3D = "2";
    public static final String PLATFORM_WEB = "3";
    public static final String PLATFORM_APP = "4";

    /**
     * Passed to every PatchProxy.proxy call below. This class never assigns it, so it is only
     * non-null if something outside sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Eager singleton created when the class loads. The constructor is private, so get() always
     * returns this one instance.
     */
    private static KeyChainProxy keyChainProxy = new KeyChainProxy();


    /**
     * Set to true only after the reflective init call returns without throwing, and it is never
     * reset. While it is false, isAKeyChainUsable returns false, so every data and lifecycle call
     * is skipped.
     */
    private boolean isInit = false;//确保仅init一次


    private KeyChainProxy() {
    }

    /**
     * 初始化入口
     */
    public static void frameInit() {
        // The static method passes null as the target and true as the static flag, unlike the
        // instance methods, which pass this and false.
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "frameInit()", new Class[0], void.class).isSupported) {
            return;
        }
        // International builds and a closed switch skip setup entirely. setDebug runs before init
        // because it only checks the switch, not isInit.
        if (!ApkUtil.isInternationalApp() && get().isSwitchOpen()) {
            if (App.get().debug) {
                get().setDebug();
            }
            get().init(App.get());
        }
    }

    public static KeyChainProxy get() {
        return keyChainProxy;
    }

    /**
     * Resolved by name on every call through ReflectUtil. If the class cannot be found or invoked,
     * each method catches the exception and falls back.
     */
    private static final String AKEYCHAIN_CLASSNAME = "com.jalnoren.sharedspace.AKeyChain";

    /**
     * A钥匙开关
     */
    private boolean isSwitchOpen() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isSwitchOpen()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The default "1" means a missing preference counts as open. Any stored value other than
        // exactly "1" (for example "0" or "") closes the switch.
        return "1".equals(SpUtil.getString("sharedspace_state_switch", "1"));
    }

    /**
     * 初始化 A钥匙
     *
     * @param application
     */
    public void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, "init(Application)", new Class[]{Application.class}, void.class).isSupported) {
            return;
        }

        if (!isSwitchOpen()){
            return;
        }

        // Repeated init calls after a success do nothing, so frameInit can run more than once
        // without initialising AKeyChain twice.
        if (isInit) {
            return;
        }

        try {
            Object obj = ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get");
            // The method is looked up with an exact Application parameter type, so the target must
            // declare init(Application) as public. If the lookup or invoke throws, isInit stays
            // false and a later init call will retry.
            Method meth = obj.getClass().getMethod("init", Application.class);
            meth.invoke(obj, application);

            isInit = true;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        BBLogUtil.e("====KeyChainProxy====", "init()");
    }

    public boolean isAKeyChainUsable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isAKeyChainUsable()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Before a successful init, this answers false without touching reflection at all.
        if (!isInit) {
            return false;
        }
        boolean isUsable = false;
        try {
            Object keyChainObj = ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get");
            Object resultValue = ReflectUtil.invokeMethod(keyChainObj, "isAKeyChainUsable");
            if (resultValue != null) {
                // A null result leaves isUsable false. A non-Boolean result throws
                // ClassCastException on unboxing, which the catch below absorbs, so the method
                // also returns false in that case.
                isUsable = (boolean) resultValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isUsable;
    }

    /**
     * 通知 AKeyChain 进入前台
     */
    public void onForeground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onForeground()", new Class[0], void.class).isSupported) {
            return;
        }
        // isAKeyChainUsable makes a fresh reflective call each time, so every lifecycle or data
        // call costs at least two reflective round trips.
        if (!isSwitchOpen() || !isAKeyChainUsable()) {//如果是 true，就不走原来的判断
            return;
        }

        try {
            ReflectUtil.invokeMethod(ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get"), "onForeground");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        BBLogUtil.e("====KeyChainProxy====", "onForeground()");
    }

    /**
     * 通知 AKeyChain 停止
     */
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onStop()", new Class[0], void.class).isSupported) {
            return;
        }
        if (!isSwitchOpen() || !isAKeyChainUsable()) {//如果是 true，就不走原来的判断
            return;
        }

        try {
            ReflectUtil.invokeMethod(ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get"), "onStop");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        BBLogUtil.e("====KeyChainProxy====", "onStop()");
    }

    /**
     * debug环境调用的方法
     */
    public void setDebug() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "setDebug()", new Class[0], void.class).isSupported) {
            return;
        }

        // Unlike the other calls, this does not require isInit, so it can reach AKeyChain before
        // init has been called.
        if (!isSwitchOpen()){
            return;
        }

        try {
            ReflectUtil.invokeMethod(ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get"), "setDebug");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        BBLogUtil.e("====KeyChainProxy====", "setDebug()");
    }

    /**
     * 获取所有的 key/value (字符串类型)
     *
     * @return
     */
    public String getAllData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getAllData()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!isSwitchOpen() || !isAKeyChainUsable()) {//如果是 true，就不走原来的判断
            // When gated off, the caller gets an empty string rather than null, which matches the
            // failure path below.
            return "";
        }

        String resultValue = "";
        try {

            Object keyChainObj = ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get");
            Object objectValue = ReflectUtil.invokeMethod(keyChainObj, "getAllData");
            // A non-String result is ignored, so the return value stays "".
            if (objectValue != null && objectValue instanceof String) {
                resultValue = (String) objectValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        BBLogUtil.e("====KeyChainProxy====", "getAllData()" + "-->resultValue=" + resultValue);

        return resultValue;
    }


    /**
     * 根据key获取value
     *
     * @param key      要获取的数据的key
     * @param defValue 默认值
     * @return
     */
    public String getExtra(String key, String defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defValue}, this, changeQuickRedirect, false, "getExtra(String,String)", new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!isSwitchOpen() || !isAKeyChainUsable()) {//如果是 true，就不走原来的判断
            // defValue is both forwarded to AKeyChain and used as the fallback when the call is
            // gated off, throws, or returns null or a non-String.
            return defValue;
        }

        String resultValue = defValue;
        try {

            Object keyChainObj = ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get");
            Object objectValue = ReflectUtil.invokeMethod(keyChainObj, "getExtra", new Object[]{key, defValue});
            if (objectValue != null && objectValue instanceof String) {
                resultValue = (String) objectValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }

        BBLogUtil.e("====KeyChainProxy====", "getExtra()" + "-->key=" + key + "  resultValue=" + resultValue);

        return resultValue;
    }

    /**
     * 添加或更新一条（key/value）数据到A钥匙
     *
     * @param key
     * @param value
     */
    public void putExtra(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, "putExtra(String,String)", new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }

        if (!isSwitchOpen() || !isAKeyChainUsable()) {//如果是 true，就不走原来的判断
            return;
        }

        try {
            // The key and value are passed through unchanged. The plain methods and the platform*
            // methods therefore share one store, and a plain key such as "web-x" overlaps the
            // prefixed entry made by platformPutExtra("x", v, "3").
            ReflectUtil.invokeMethod(ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get"), "putExtra", new Object[]{key, value});
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        BBLogUtil.e("====KeyChainProxy====", "putExtra()-->key=" + key + "  value=" + value);
    }

    /**
     * 移除一条（key/value）数据
     *
     * @param key 要删除的数据的key
     */
    public void removeKey(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "removeKey(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        if (!isSwitchOpen() || !isAKeyChainUsable()) {//如果是 true，就不走原来的判断
            return;
        }

        try {
            ReflectUtil.invokeMethod(ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get"), "removeKey", new Object[]{key});
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        BBLogUtil.e("====KeyChainProxy====", "removeKey()-->key=" + key);
    }

    /**
     * 【和 getExtra 区分开 】
     * <p>
     * 根据key获取value
     *
     * @param key         要获取的数据的key
     * @param defValue    默认值
     * @param platformStr 平台  1：2d游戏、2：3d游戏、3：web、4、APP其它
     * @return
     */
    public String platformGetExtra(String key, String defValue, String platformStr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defValue, platformStr}, this, changeQuickRedirect, false, "platformGetExtra(String,String,String)", new Class[]{String.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!isSwitchOpen() || !isAKeyChainUsable()) {//如果是 true，就不走原来的判断
            return defValue;
        }

        //修改key前缀进行区分 【 1 = 2d， 2 = 3d， 3 = web， 4 = app)】
        String newKey = "";
        // Example: key "score" with platformStr "2" becomes "3dgame-score". With "1" it becomes
        // "2dgame-score", with "3" it becomes "web-score", and with "4", null or "9" it becomes
        // "app-score".
        if (PLATFORM_GAME_3D.equals(platformStr)) {//3d游戏记录
            newKey = "3dgame-" + key;
        } else if (PLATFORM_GAME_2D.equals(platformStr)) {//2d游戏记录
            newKey = "2dgame-" + key;
        } else if (PLATFORM_WEB.equals(platformStr)) {//web记录
            newKey = "web-" + key;
        } else {
            newKey = "app-" + key;
        }

        String resultValue = defValue;
        try {
            Object keyChainObj = ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get");
            // The prefixed key goes through the same reflective getExtra used by the plain
            // getExtra method. Only newKey differs between the two.
            Object objectValue = ReflectUtil.invokeMethod(keyChainObj, "getExtra", new Object[]{newKey, defValue});
            if (objectValue != null && objectValue instanceof String) {
                resultValue = (String) objectValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }

        // The log shows the caller's unprefixed key, not newKey.
        BBLogUtil.e("====KeyChainProxy====", "gameGetExtra()" + "-->key=" + key + "  resultValue=" + resultValue);

        return resultValue;
    }

    /**
     * 【和 putExtra 区分开 】
     * <p>
     * 添加或更新一条（key/value）数据到A钥匙
     *
     * @param key
     * @param value
     * @param platformStr 平台  1：2d游戏、2：3d游戏、3：web、4、APP其它
     */
    public void platformPutExtra(String key, String value, String platformStr) {
        if (PatchProxy.proxy(new Object[]{key, value, platformStr}, this, changeQuickRedirect, false, "platformPutExtra(String,String,String)", new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }

        if (!isSwitchOpen() || !isAKeyChainUsable()) {//如果是 true，就不走原来的判断
            return;
        }

        //修改key前缀进行区分 【 1 = 2d， 2 = 3d， 3 = web， 4 = app)】
        String newKey = "";
        // This prefix mapping must match platformGetExtra and platformRemoveKey exactly. Otherwise
        // a value written here could not be read or removed through the other two methods.
        if (PLATFORM_GAME_3D.equals(platformStr)) {//3d游戏记录
            newKey = "3dgame-" + key;
        } else if (PLATFORM_GAME_2D.equals(platformStr)) {//2d游戏记录
            newKey = "2dgame-" + key;
        } else if (PLATFORM_WEB.equals(platformStr)) {//web记录
            newKey = "web-" + key;
        } else {
            newKey = "app-" + key;
        }

        try {
            // The caller's value is written unchanged under the prefixed key, and the success log
            // below is reached only if no exception was thrown.
            ReflectUtil.invokeMethod(ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get"), "putExtra", new Object[]{newKey, value});
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        BBLogUtil.e("====KeyChainProxy====", "gamePutExtra()" + "-->key=" + key + "  value=" + value);
    }

    /**
     * 【和 removeKey 区分开 】
     * <p>
     * 移除一条（key/value）数据
     *
     * @param key 要删除的数据的key
     * @param platformStr 平台  1：2d游戏、2：3d游戏、3：web、4、APP其它
     */
    public void platformRemoveKey(String key, String platformStr) {
        if (PatchProxy.proxy(new Object[]{key, platformStr}, this, changeQuickRedirect, false, "platformRemoveKey(String,String)", new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        if (!isSwitchOpen() || !isAKeyChainUsable()) {//如果是 true，就不走原来的判断
            return;
        }

        //修改key前缀进行区分 【 1 = 2d， 2 = 3d， 3 = web， 4 = app)】
        String newKey = "";
        // Same prefix table as the other two platform* methods, so removing ("score", "2") deletes
        // the "3dgame-score" entry written by platformPutExtra.
        if (PLATFORM_GAME_3D.equals(platformStr)) {//3d游戏记录
            newKey = "3dgame-" + key;
        } else if (PLATFORM_GAME_2D.equals(platformStr)) {//2d游戏记录
            newKey = "2dgame-" + key;
        } else if (PLATFORM_WEB.equals(platformStr)) {//web记录
            newKey = "web-" + key;
        } else {
            newKey = "app-" + key;
        }

        try {
            // A failed removal is only printed. The caller gets no signal either way, because the
            // method returns void.
            ReflectUtil.invokeMethod(ReflectUtil.invokeStaticMethod(AKEYCHAIN_CLASSNAME, "get"), "removeKey", new Object[]{newKey});
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        BBLogUtil.e("====KeyChainProxy====", "platformRemoveKey()-->key=" + key);
    }

}
