/*
 * Abstract module descriptor. Subclasses supply the implementation object, version, name,
 * description, dependency names and a release hook.
 */
package com.ralbetec.jalnoren.base;

/**
 * 模块描述，getModuleImpl 给出模块的实现
 */
public abstract class BBModule<T> {

    public abstract T getModuleImpl();

    public abstract int getVersionCode();

    public abstract String getVersionName();

    public abstract String getModuleName();

    public abstract String desc();

    public abstract String[] listDependencies();

    public abstract void release();
}
