package com.ralbetec.android.base;

/**
 * 模块
 */
public interface IModule {
}
