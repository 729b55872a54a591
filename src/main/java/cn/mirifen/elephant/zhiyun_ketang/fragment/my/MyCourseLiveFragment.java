/*
 * Supplies the fragment_my_course_live layout to BaseMvpFragment, with no presenter and with empty
 * view setup, error and loading callbacks.
 */
package cn.mirifen.elephant.zhiyun_ketang.fragment.my;

import android.view.View;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpFragment;

public class MyCourseLiveFragment extends BaseMvpFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_live;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
