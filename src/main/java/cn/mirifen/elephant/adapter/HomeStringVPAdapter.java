/*
 * Gives a ViewPager one fragment per page, with the title at the same index as its page title.
 */
package cn.mirifen.elephant.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with plain string titles, which TabLayout.setupWithViewPager shows as tabs.
 */
public class HomeStringVPAdapter extends FragmentPagerAdapter {

    private List<String> mTitle;
    private List<Fragment> mFragments;

    public HomeStringVPAdapter(FragmentManager fm, List<String> title, List<Fragment> fragments) {
        super(fm);
        mTitle = title;
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list, so the title list must have at least that
        // many entries or getPageTitle throws.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
