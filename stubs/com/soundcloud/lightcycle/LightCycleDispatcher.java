// Stand-in for SoundCloud LightCycle (not available here): a host that light cycles are bound to.
// Only the members this app calls.
package com.soundcloud.lightcycle;

public interface LightCycleDispatcher<LightCycle> {

    void bind(LightCycle lightCycle);
}
