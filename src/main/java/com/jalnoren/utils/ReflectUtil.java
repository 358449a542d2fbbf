/*
 * Reflection helpers whose lookup and invocation errors reach the caller as exceptions.
 */
package com.jalnoren.utils;

import java.lang.reflect.Method;

/**
 * 按名称和参数调用方法，找不到或调用失败时抛出异常
 */
public class ReflectUtil {

    public static Object invokeStaticMethod(String className, String methodName) throws Exception {
        // Needs a public static method with no parameters; invoke gets null as its target because
        // the method is static.
        return Class.forName(className).getMethod(methodName).invoke(null);
    }

    public static Object invokeMethod(Object target, String methodName, Object... args) throws Exception {
        // getMethods lists public methods, inherited ones included; the first match by name and
        // arguments wins, so overloads of the same arity resolve in listing order.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && accepts(method.getParameterTypes(), args)) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + methodName);
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null argument matches any parameter type, while a primitive parameter never
            // matches, because isInstance is false for primitive classes.
            if (args[i] != null && !types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
