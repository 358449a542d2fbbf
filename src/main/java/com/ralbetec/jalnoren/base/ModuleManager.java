/*
 * Static registry of modules by name, synchronized on the class. getModule hands back the
 * implementation, not the descriptor.
 */
package com.ralbetec.jalnoren.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名称注册的模块
 */
public class ModuleManager {

    private static final Map<String, BBModule<?>> modules = new HashMap<>();

    public static synchronized void addModule(String name, BBModule<?> module) {
        // Adding under an existing name replaces the earlier module.
        modules.put(name, module);
    }

    /**
     * @return 该名称下模块的实现，未注册时为 null
     */
    public static synchronized Object getModule(String name) {
        BBModule<?> module = modules.get(name);
        return module == null ? null : module.getModuleImpl();
    }
}
