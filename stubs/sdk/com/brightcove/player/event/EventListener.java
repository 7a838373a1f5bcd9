// Stand-in for the Brightcove player SDK (its own repository, needs an account): listener of player events.
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
