/*
 * Feeds a pager one QuestionListFragment per question in mList. Each fragment receives its
 * question, the total question count, the subject id, the shijuan flag and the current_position
 * given to the constructor. FragmentPagerAdapter calls getItem only for pages that have no
 * fragment yet, so the data a fragment receives is fixed when that fragment is created.
 */
package cn.mirifen.elephant.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.fragment.tiku.QuestionListFragment;

import java.util.List;

public class QuestionVP2Adapter extends FragmentPagerAdapter {
    private List<QuestionListBeen.DataBean.QuestionBean> mList;
    private FragmentManager manager;
    private String subject_id;
    boolean shijuan ;
    /**
     * The same value is passed to every page, whatever that page's own index is.
     */
    int current_position;//当前题 position

    public QuestionVP2Adapter(FragmentManager fm, List<QuestionListBeen.DataBean.QuestionBean> mList, String subject_id, boolean shijuan, int current_position) {
        super(fm);
        this.manager = fm;
        this.mList = mList;
        this.subject_id = subject_id;
        this.shijuan = shijuan;
        this.current_position = current_position;
    }

    @Override
    public Fragment getItem(int position) {
        // mList.size() is passed as the total so each fragment can show its place among all
        // questions without holding the list.
        return QuestionListFragment.newInstance(mList.get(position), mList.size(), subject_id,shijuan,current_position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
