/*
 * Provides one process-wide event bus: post pushes any object into a shared subject, and
 * toObservable gives subscribers only the events of a requested type. The subject is a
 * PublishSubject, so a subscriber receives only events posted after it subscribes.
 */
package com.norlavio.net.util;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * RxJava消息总线单例
 */
public class RxBus {
    private static volatile RxBus instance;

    // 创建Subject实例
    private final Subject<Object, Object> subject;

    private RxBus() {
        // SerializedSubject lets post be called from several threads at once without overlapping
        // onNext calls.
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    // 获取单例对象
    public static RxBus getInstance() {
        if (instance == null) {
            // Double-checked locking; the volatile field makes the fully built instance visible to
            // threads that skip the lock.
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * getInstance under the name that other callers use.
     */
    public static RxBus getDefault() {
        return getInstance();
    }

    // 发送数据
    public void post(Object object) {
        subject.onNext(object);
    }

    // 获取Observable
    public <T> Observable<T> toObservable(Class<T> eventType) {
        return subject.filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object object) {
                // isInstance also matches subclasses, so subscribing to a supertype receives
                // events of its subtypes too.
                return eventType.isInstance(object); // 过滤事件类型
            }
        }).cast(eventType); // 转换为特定类型
    }
}
