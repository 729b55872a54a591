/*
 * Shows the user's learning records in a vertical list, requesting them from
 * LearningRecordPresenter when the screen is set up. The presenter's result arrives in
 * onLearningRecordSuccess. That method either builds a MyLearingCourseAdapter over the returned
 * data or reveals the ll_hint layout when the data is null. Loading is shown through the shared
 * ProgressDialog singleton.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.MyLearingCourseAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.LearningRecordBeen;
import cn.mirifen.elephant.contract.LearningRecordContract;
import cn.mirifen.elephant.presenter.LearningRecordPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

public class LearningRecordActivity extends BaseMvpActivity<LearningRecordPresenter> implements LearningRecordContract.View {

    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    @Override
    public void initView() {
        mPresenter = new LearningRecordPresenter();
        mPresenter.attachView(this);
        // The request goes out before the layout manager is set. The list gets an adapter only
        // later, when the result arrives.
        mPresenter.learningRecord();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourseList.setItemAnimator(new DefaultItemAnimator());
        rvCourseList.setLayoutManager(layoutManager);
    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable err) {

    }

    @Override
    public void onLearningRecordSuccess(LearningRecordBeen been) {
        // A nonzero code leaves both the list and the hint untouched. A null data field shows the
        // hint. A non-null one, even an empty list, sets a fresh adapter.
        if (been.getCode() == 0) {
            if (been.getData() != null) {
                MyLearingCourseAdapter myLearingCourseAdapter = new MyLearingCourseAdapter(this, been.getData());
                rvCourseList.setAdapter(myLearingCourseAdapter);
            } else {
                llHint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning_record;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @OnClick(R.id.iv_back)
    public void OnClick(View view) {
        // Only iv_back is handled here; a click on it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
