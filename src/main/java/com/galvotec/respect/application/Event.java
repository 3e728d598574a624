package com.galvotec.respect.application;

/**
 * Wraps a LiveData value that must be acted on once: the first getContentIfNotHandled returns it,
 * later calls return null.
 */
public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (handled) return null;
        handled = true;
        return content;
    }
}
