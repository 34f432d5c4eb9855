/*
 * Backs a two-tab profile pager, with the report tab at position 0 and the message tab at position
 * 1. Both fragments are created once with the adapter, and every getItem call returns the same
 * instance from the array.
 */
package io.fruitful.dorsal.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.fruitful.dorsal.ui.fragment.MyMessageFragment;
import io.fruitful.dorsal.ui.fragment.MyReportFragment;

public class ProfileTabsAdapter extends FragmentStatePagerAdapter {

    public static final int NUMBER_OF_PAGES = 2;
    public static final int POSITION_TAB_ALERT = 0;
    public static final int POSITION_TAB_MESSAGE = 1;

    /**
     * Indexed by the POSITION_TAB constants, so its order must match them.
     */
    private Fragment[] fragments = new Fragment[]{
            new MyReportFragment(),
            new MyMessageFragment()
    };

    public ProfileTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case POSITION_TAB_ALERT:
                return fragments[POSITION_TAB_ALERT];
            case POSITION_TAB_MESSAGE:
                return fragments[POSITION_TAB_MESSAGE];
        }

        // Only positions other than 0 and 1 reach here; getCount keeps the pager within that
        // range.
        return null;
    }

    @Override
    public int getCount() {
        return NUMBER_OF_PAGES;
    }
}
