/*
 * Lists the items QuestionCollectionPresenter returns for one subject. initView keeps the
 * subject_id extra in a field, sends it with the request and passes it to the adapter along with
 * mList. onQuestionCollectionSuccess refills that same list, shows or hides the empty hint and
 * redraws. Any non-zero code only shows the server message through Utils.toastCenterMessage.
 */
package cn.mirifen.elephant.activity.ti;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.QuestionCollectionAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.QuestionCollectionBeen;
import cn.mirifen.elephant.contract.QuestionCollectionContract;
import cn.mirifen.elephant.presenter.QuestionCollectionPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollecitonActivity extends BaseMvpActivity<QuestionCollectionPresenter> implements QuestionCollectionContract.View {

    @BindView(R.id.rv_collection_list)
    RecyclerView rvCollectionList;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * Held by the adapter by reference and only ever cleared and refilled, never reassigned.
     */
    private List<QuestionCollectionBeen.DataBean> mList = new ArrayList<>();
    private QuestionCollectionAdapter questionCollectionAdapter;
    private String subject_id;

    @Override
    public void initView() {
        mPresenter = new QuestionCollectionPresenter();
        mPresenter.attachView(this);
        // Read once so the request and the adapter use the same id, which is null if the extra is
        // absent.
        subject_id = getIntent().getStringExtra("subject_id");
        mPresenter.questionCollection(subject_id);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvCollectionList.setItemAnimator(new DefaultItemAnimator());
        rvCollectionList.setLayoutManager(manager);
        questionCollectionAdapter = new QuestionCollectionAdapter(this, mList, subject_id);
        rvCollectionList.setAdapter(questionCollectionAdapter);
    }

    @Override
    public void showLoading() {
        // Skips showing when the shared dialog is already up, and hideLoading likewise dismisses
        // only a visible one.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @OnClick({R.id.iv_back})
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
    public void onQuestionCollectionSuccess(QuestionCollectionBeen been) {
        if (been.getCode() == 0) {
            // Clear then addAll swaps in the new rows; an empty response leaves the list empty and
            // makes the hint visible.
            mList.clear();
            mList.addAll(been.getData());
            if (mList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            questionCollectionAdapter.notifyDataSetChanged();
        } else {
            // Unlike the chapter screen, every non-zero code is handled alike here, with no jump
            // to the login screen.
            Utils.toastCenterMessage(this, been.getMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_colleciton;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
