package com.ralbetec.jalnoren.base;

import com.jalnoren.app.App;

/**
 * 应用环境
 */
public class BBHelper {

    /**
     * @return 应用是否为 debug 包
     */
    public static boolean isDebug() {
        App app = App.get();
        return app != null && app.debug;
    }
}
