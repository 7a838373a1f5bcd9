// Stand-in for the Brightcove player SDK (its own repository, needs an account): an event is its type name.
package com.brightcove.player.event;

public class Event {
    private final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
