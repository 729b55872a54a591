/*
 * Serves ready-made Fragments to a ViewPager by index and names each tab from the title list at
 * the same index. Both lists are kept by reference; the page count comes from the fragment list
 * alone, so the title list must be at least as long and in the same order.
 */
package cn.mirifen.elephant.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.mirifen.elephant.bean.QuestionTitleBeen;

import java.util.List;

/**
 * Question bank pages, one per category; the tab titles are the categories' titles.
 */
public class TikuVPAdapter extends FragmentPagerAdapter {
    private List<QuestionTitleBeen.DataBean> mTitle;
    private List<Fragment> mFragments;

    public TikuVPAdapter(FragmentManager fm, List<QuestionTitleBeen.DataBean> mTitle, List<Fragment> mFragments) {
        super(fm);
        this.mTitle = mTitle;
        this.mFragments = mFragments;
    }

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
