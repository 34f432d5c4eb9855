/*
 * Wraps a single State, set in the constructor and exposed through getState.
 */
package io.fruitful.dorsal.data.eventbus;

import io.fruitful.dorsal.data.entity.State;

/**
 * User current state event change
 *
 */
public class SingleStateEvent {
    State state;

    public SingleStateEvent(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
