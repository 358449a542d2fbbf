/*
 * Stand-in for the pay SDK's analytics hook.
 */
package com.ralbetec.jalnoren.pay.http;

public interface IAnalyticsCallback {
    void recordEvent(String eventname);

    void recordEvent(String eventname, String label);

    void recordEvent(String eventname, String name, String value);
}
