/*
 * Carries an integer action code and an optional payload through EventBus. Subscribers switch on
 * getAction and cast getData to the type they expect.
 */
package com.pritelin.easyshop.event;

/**
 * EventBus事件：action为事件码（见*EventImpl），data为可选的附带数据.
 */
public class Event<T> {
    private final int action;
    private T data;

    /**
     * data stays null with this constructor.
     */
    public Event(int action) {
        this.action = action;
    }

    public Event(int action, T data) {
        this.action = action;
        this.data = data;
    }

    public int getAction() {
        return action;
    }

    public T getData() {
        return data;
    }
}
