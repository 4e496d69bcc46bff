package com.norlavio.cheersmall.eventbus;

/**
 * An EventBus event object; each getInstance call builds a new one holding the given message.
 */
public class EventRefreshTaskCenterUI {
    public String message;

    private EventRefreshTaskCenterUI(String message) {
        this.message = message;
    }

    public static EventRefreshTaskCenterUI getInstance(String message) {
        return new EventRefreshTaskCenterUI(message);
    }
}
