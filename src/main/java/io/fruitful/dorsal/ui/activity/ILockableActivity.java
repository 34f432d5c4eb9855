package io.fruitful.dorsal.ui.activity;

/**
 * Activity whose sliding pane can be locked by the fragment on screen (see BaseFragment).
 */
public interface ILockableActivity {

    void setLock(boolean isLock);

    boolean isLock();
}
