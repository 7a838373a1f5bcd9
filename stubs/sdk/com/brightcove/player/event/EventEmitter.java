// Stand-in for the Brightcove player SDK (its own repository, needs an account): keeps listeners per event name and calls them on emit.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public int on(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
        return list.size();
    }

    public void emit(String type) {
        List<EventListener> list = listeners.get(type);
        if (list == null) return;
        for (EventListener listener : new ArrayList<>(list)) {
            listener.processEvent(new Event(type));
        }
    }

    public void off() {
        listeners.clear();
    }
}
