package io.fruitful.dorsal.data.eventbus;

/**
 * Switch from this fragment to another fragment
 *
 */

public class SwitchFragmentEvent {
    public int fragmentCode;
    public Object[] args;

    /**
     * Called with no extra arguments, args is an empty array, not null.
     */
    public SwitchFragmentEvent(int fragmentCode, Object... args) {
        this.fragmentCode = fragmentCode;
        this.args = args;
    }
}
