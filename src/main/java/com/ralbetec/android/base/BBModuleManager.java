/*
 * Keeps one static name-to-module map for the whole process; registering a name that already
 * exists replaces the earlier module.
 */
package com.ralbetec.android.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块管理，按名称注册和查找模块
 */
public class BBModuleManager {

    private static final Map<String, IModule> modules = new HashMap<>();

    public static void registerModule(String name, IModule module) {
        modules.put(name, module);
    }

    /**
     * @return 已注册的模块，没有时返回 null
     */
    public static IModule checkModule(String name) {
        return modules.get(name);
    }
}
