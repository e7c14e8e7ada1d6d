// Stand-in for the loader API's Event.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> callbacks = new ArrayList<>();
    private final T invoker;

    /** The invoker is made over the live list of callbacks. */
    public Event(Function<List<T>, T> invokerFactory) { invoker = invokerFactory.apply(callbacks); }

    public void register(T callback) { callbacks.add(callback); }

    public T invoker() { return invoker; }
}
