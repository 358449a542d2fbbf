/*
 * A process-wide event bus. post wraps a tag and an event into a pair on one subject, and register
 * filters that stream by tag and type.
 */
package com.ralbetec.jalnoren.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 按 tag 发送和接收事件
 */
public class RxBus {

    private static final RxBus instance = new RxBus();

    /**
     * Serialized, so posts from several threads reach subscribers one at a time; as a publish
     * subject it delivers only events posted after subscribing.
     */
    private final Subject<Object[], Object[]> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus get() {
        return instance;
    }

    public void post(String tag, Object event) {
        bus.onNext(new Object[]{tag, event});
    }

    /**
     * @return tag 下类型为 type 的事件
     */
    public <T> Observable<T> register(String tag, Class<T> type) {
        // A String posted under a tag registered for Integer is dropped, and a null event never
        // passes isInstance.
        return bus.filter(pair -> tag.equals(pair[0]) && type.isInstance(pair[1])).map(pair -> type.cast(pair[1]));
    }
}
