/*
 * Supplies the two pages of an orders screen to a FragmentPagerAdapter. Page 0 builds a
 * CurrentOrdersFragment and page 1 a CompletedOrdersFragment. Each is given its page index and the
 * same OrderActivityFragmentInterface passed to the constructor. Tab titles come from
 * OrdersActivity.TAB_TITLES by the same index.
 */
package com.zenraria.merchantmatebump.view.main.ui.main;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenraria.merchantmatebump.view.main.CompletedOrdersFragment;
import com.zenraria.merchantmatebump.view.main.CurrentOrdersFragment;
import com.zenraria.merchantmatebump.view.main.OrderActivityFragmentInterface;
import com.zenraria.merchantmatebump.view.main.OrdersActivity;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    /**
     * Passed unchanged into every fragment this adapter creates, so both pages report to the same
     * listener.
     */
    private OrderActivityFragmentInterface orderActivityFragmentInterface;

    public SectionsPagerAdapter(Context context, FragmentManager fm, OrderActivityFragmentInterface orderActivityFragmentInterface) {
        super(fm);
        mContext = context;
        this.orderActivityFragmentInterface = orderActivityFragmentInterface;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        switch (position){

            case 0:
                return CurrentOrdersFragment.newInstance(position,orderActivityFragmentInterface);
            case 1:
                return CompletedOrdersFragment.newInstance(position,orderActivityFragmentInterface);
            // Not reached while getCount returns 2; any other position would fall back to a
            // current-orders page.
            default:
                return CurrentOrdersFragment.newInstance(position,orderActivityFragmentInterface);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the activity's title array directly, so that array needs at least getCount
        // entries, or an out-of-range index throws.
        return OrdersActivity.TAB_TITLES[position];
    }

    /**
     * Must stay in step with the cases in getItem and the length of TAB_TITLES.
     */
    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }
}
