package cn.mirifen.elephant.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.mirifen.elephant.bean.IndexBeen;

import java.util.List;

/**
 * Pages of the home tab, one per category; the page titles are the categories' titles, so
 * TabLayout.setupWithViewPager shows them as tabs.
 */
public class HomeVPAdapter extends FragmentPagerAdapter {

    private List<IndexBeen.DataBean> mTitle;
    private List<Fragment> mFragments;

    public HomeVPAdapter(FragmentManager fm, List<IndexBeen.DataBean> title, List<Fragment> fragments) {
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
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position).getTitle();
    }
}
