// Stand-in for Icepick (not available here): Icepick saves and restores a target's @State fields
// through generated X$$Icepick helpers. This app declares no @State fields and has no such helpers,
// so there is nothing to write to or read from the bundle and both calls leave it unchanged. Only
// the members this app calls.
package icepick;

import android.os.Bundle;

public final class Icepick {

    private Icepick() {
    }

    /**
     * Writes the target's @State fields into the bundle; the app's targets have none.
     */
    public static <T> void saveInstanceState(T target, Bundle state) {
    }

    /**
     * Reads the target's @State fields back from the bundle; the app's targets have none.
     */
    public static <T> void restoreInstanceState(T target, Bundle state) {
    }
}
