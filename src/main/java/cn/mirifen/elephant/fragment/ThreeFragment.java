/*
 * Shows a tab strip and pager of question-bank pages, one TiKuFragment per category returned by
 * the QuestionTitlePresenter. initView attaches the presenter and requests the category list;
 * onQuestionTitleSuccess builds the child fragments and tabs from it. Response codes follow the
 * same scheme as the home screen: 0 is success, 11, 12, 21, 22 and 23 open login (11 also toasts),
 * and others toast the message. A login event requests the list again only while no pages have
 * been built.
 */
package cn.mirifen.elephant.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.TikuVPAdapter;
import cn.mirifen.elephant.apps.Constants;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.QuestionTitleBeen;
import cn.mirifen.elephant.contract.QuestionTitleContract;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.fragment.tiku.TiKuFragment;
import cn.mirifen.elephant.presenter.QuestionTitlePresenter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreeFragment extends BaseMvpFragment<QuestionTitlePresenter> implements QuestionTitleContract.View {
    TabLayout mTabLayout;
    ViewPager viewPager;
    private List<Fragment> mFragments;
    private TextView tvToolbar;
    private ArrayList<QuestionTitleBeen.DataBean> mTitle;
    private TikuVPAdapter tikuVPAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }


    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        // Attached before questionTitle is called below, since the result comes back through this
        // view.
        mPresenter=new QuestionTitlePresenter();
        mPresenter.attachView(this);
        mTabLayout=view.findViewById(R.id.tl_fragment_three);
        viewPager=view.findViewById(R.id.vp_fragment_three);
        tvToolbar=view.findViewById(R.id.tvToolbar);
        mFragments = new ArrayList<>();
        mPresenter.questionTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the status-bar height that OneFragment's insets listener stored in Constants, read
        // again on each resume.
        tvToolbar.getLayoutParams().height = Constants.TOOLBAR_HEIGHT;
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

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginMessage(LoginMessage loginMessage) {
        // An empty list means no category list has loaded yet, so login retries it; pages already
        // built are left as they are.
        if(mFragments.size()==0){
            mPresenter.questionTitle();
        }

    }
    @Override
    public void onQuestionTitleSuccess(QuestionTitleBeen questionTitleBeen) {
        if (questionTitleBeen.getCode() == 0) {
            mFragments.clear();
            mTitle = new ArrayList<>();
            for (QuestionTitleBeen.DataBean data : questionTitleBeen.getData()) {
                mTitle.add(data);
            }
            for (int i = 0; i < mTitle.size(); i++) {
                // Each page gets the category's title, id, auth value and group id; ids are turned
                // into strings with + "".
                mFragments.add(TiKuFragment.newInstance(mTitle.get(i).getTitle(), mTitle.get(i).getId()+"",mTitle.get(i).getAuth(),mTitle.get(i).getGroup_id()+""));
                mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(i).getTitle()));
            }
            tikuVPAdapter = new TikuVPAdapter(getChildFragmentManager(), mTitle, mFragments);
            viewPager.setAdapter(tikuVPAdapter);
            // Links the tab strip to the pager so that selecting a tab or swiping a page keeps the
            // two in step.
            mTabLayout.setupWithViewPager(viewPager);
        } else if (questionTitleBeen.getCode() == 11 || questionTitleBeen.getCode() == 12 || questionTitleBeen.getCode() == 21 || questionTitleBeen.getCode() == 22 || questionTitleBeen.getCode() == 23) {
            if (questionTitleBeen.getCode() == 11) {
                Toast.makeText(getActivity(), questionTitleBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), questionTitleBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView; the isRegistered check keeps unregister from
        // running for an instance not registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
