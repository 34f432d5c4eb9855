/*
 * Supplies pager pages by creating one fragment per position from an array of fragment classes.
 * The report list page is built through its factory so that it receives the country/state/zone
 * given to the constructor. Each fragment the pager instantiates is recorded by position in a
 * sparse array in instantiateItem and removed in destroyItem, so getFragments exposes only the
 * pages that currently exist.
 */
package io.fruitful.dorsal.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import io.fruitful.dorsal.data.entity.CountryStateZone;
import io.fruitful.dorsal.ui.fragment.ReportListFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * One entry per page, in page order; a null array gives zero pages.
     */
    private Class<? extends Fragment>[] mClasses;

    private SparseArray<Fragment> mFragments = new SparseArray<>();

    private CountryStateZone countryStateZone;

    public MainPagerAdapter(FragmentManager fm, Class<? extends Fragment>[] classes,
                            CountryStateZone countryStateZone) {
        super(fm);
        mClasses = classes;
        this.countryStateZone = countryStateZone;
    }

    @Override
    public Fragment getItem(int position) {
        Class<? extends Fragment> clazz = mClasses[position];
        try {
            // Any class other than ReportListFragment is created by reflection, so it needs an
            // accessible no-argument constructor.
            return clazz.equals(ReportListFragment.class) ?
                    ReportListFragment.newInstance(countryStateZone) :
                    clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reached only when reflection fails; the exception is printed and the pager receives
        // null.
        return null;
    }

    @Override
    public int getCount() {
        return mClasses == null ? 0 : mClasses.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (fragment instanceof Fragment) {
            mFragments.put(position, (Fragment) fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Dropping the entry here keeps getFragments from returning a page the pager has
        // destroyed.
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public SparseArray<Fragment> getFragments() {
        return mFragments;
    }

    /**
     * Only empties the tracking map; the fragments themselves are not touched.
     */
    public void destroy() {
        mFragments.clear();
    }
}
