/*
 * Shows one course as two swipeable tabs built from parallel lists: mTitle holds the tab labels
 * and mFragments the pages at the same index. TabLayout takes its labels from the adapter's
 * getPageTitle. Both fragments get the same goods id plus a type, "1" for class types and "2" for
 * live classes. Results of activities started from the tabs pass through onActivityResult, which
 * signals a reload over EventBus.
 */
package cn.mirifen.elephant.activity.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseFragmentMvpActivity;
import cn.mirifen.elephant.evenbus.PostDataMessage;
import cn.mirifen.elephant.zhiyun_ketang.fragment.my.MyClassTypeListFragment;
import cn.mirifen.elephant.zhiyun_ketang.fragment.my.MyLiveListFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One bought course ("goods_id", titled "course_title"): a tab of its class types and a tab of its
 * live classes. When the agreement signed from either tab comes back, the class types reload.
 */
public class ClassTypeListActivity extends BaseFragmentMvpActivity {

    TabLayout mTabLayout;
    TextView tvTitleName;
    /**
     * Public: MyClassTypeListFragment turns to the live tab when the course has no class types.
     */
    public ViewPager vpFragmentCourse;

    /**
     * Index-matched with mFragments; both lists are filled once in initView and never changed
     * afterwards, so getCount and getPageTitle stay in step.
     */
    private final List<String> mTitle = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_type_list;
    }

    @Override
    public void initView() {
        vpFragmentCourse = findViewById(R.id.vp_fragment_class);
        String goodsId = getIntent().getStringExtra("goods_id");
        String title = getIntent().getStringExtra("course_title");
        if (title != null) {
            tvTitleName.setText(title);
        }
        mTitle.add("课程");
        mTitle.add("直播");
        mFragments.add(MyClassTypeListFragment.newInstance(goodsId, "1"));
        mFragments.add(MyLiveListFragment.newInstance(goodsId, "2"));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state; the other page stays started.
        vpFragmentCourse.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        // MODE_FIXED splits the width evenly between the two tabs; setupWithViewPager then creates
        // one tab per page, named by getPageTitle.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(vpFragmentCourse);
    }

    /**
     * Only iv_back does anything; every other id is ignored.
     */
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The tabs start WebAgreementActivity themselves; the result passes through here first.
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold: RESULT_OK, a result Intent, and a "from" extra equal to
        // "ClassTypeList". A cancelled result or a result from any other source posts nothing.
        if (resultCode == Activity.RESULT_OK && data != null && "ClassTypeList".equals(data.getStringExtra("from"))) {
            // Signed: MyClassTypeListFragment asks for its list again.
            EventBus.getDefault().post(new PostDataMessage());
        }
    }
}
