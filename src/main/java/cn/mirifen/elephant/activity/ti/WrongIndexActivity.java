/*
 * Lists a subject's wrong questions and lets the user take them off the list. Two presenters are
 * attached to this one activity. WrongIndexPresenter loads the list and ParsingPresenter removes a
 * question. When a removal succeeds, the whole list is loaded again. Any response with a non-zero
 * code goes to checkCode with its message. The parsing and collect callbacks of
 * ParsingContract.View are left empty.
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
import cn.mirifen.elephant.adapter.QuestionWrongAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.ParsingBeen;
import cn.mirifen.elephant.bean.WrongIndexBeen;
import cn.mirifen.elephant.contract.ParsingContract;
import cn.mirifen.elephant.contract.WrongIndexContract;
import cn.mirifen.elephant.presenter.ParsingPresenter;
import cn.mirifen.elephant.presenter.WrongIndexPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrong questions of the subject in the "subject_id" extra, grouped by section. An empty
 * result shows the hint. Rows open the practice of the wrong questions, and 移除 takes one off the
 * list (wrong_remove), after which the list is loaded again.
 */
public class WrongIndexActivity extends BaseMvpActivity<WrongIndexPresenter> implements WrongIndexContract.View, ParsingContract.View {

    @BindView(R.id.rv_wrong_list)
    RecyclerView rvWrongList;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled, never replaced.
     */
    private List<WrongIndexBeen.DataBean> mList = new ArrayList<>();
    private QuestionWrongAdapter questionWrongAdapter;
    /**
     * Second presenter, used only for removal; this class attaches it in initView and detaches it
     * in onDestroy.
     */
    private ParsingPresenter parsingPresenter;
    private String subject_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_index;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        mPresenter = new WrongIndexPresenter();
        mPresenter.attachView(this);
        parsingPresenter = new ParsingPresenter();
        // The activity also implements ParsingContract.View, so the same instance receives this
        // presenter's callbacks.
        parsingPresenter.attachView(this);
        subject_id = getIntent().getStringExtra("subject_id");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvWrongList.setItemAnimator(new DefaultItemAnimator());
        rvWrongList.setLayoutManager(manager);
        // The adapter also gets the subject id, in addition to the rows.
        questionWrongAdapter = new QuestionWrongAdapter(this, mList, subject_id);
        rvWrongList.setAdapter(questionWrongAdapter);

        // The list loads once here and again after each successful removal.
        mPresenter.wrongIndex(subject_id);
    }

    /**
     * Called by QuestionWrong2Adapter's 移除.
     */
    public void wrongRemove(String question_id) {
        // The result arrives in onWrongRemoveSuccess, which reloads the list.
        parsingPresenter.wrong_remove(question_id);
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
    public void onWrongIndexSuccess(WrongIndexBeen been) {
        if (been.getCode() == 0) {
            // Clearing first means a reload replaces the rows; null data leaves the list empty and
            // shows the hint.
            mList.clear();
            if (been.getData() != null) {
                mList.addAll(been.getData());
            }
            if (mList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            questionWrongAdapter.notifyDataSetChanged();
        } else {
            // Non-zero codes leave the current rows as they are.
            checkCode(been.getCode(), been.getMsg());
        }
    }

    @Override
    public void onWrongRemoveSuccess(CollectAddBeen been) {
        if (been.getCode() == 0) {
            Utils.toastCenterMessage(this, been.getMsg());
            // The list is fetched again, not edited locally, so the rows match the server after
            // removal.
            mPresenter.wrongIndex(subject_id);
        } else {
            checkCode(been.getCode(), been.getMsg());
        }
    }

    /**
     * Empty because ParsingContract.View requires it; this screen only removes questions.
     */
    @Override
    public void onParsingSuccess(ParsingBeen been) {
    }

    @Override
    public void onCollectAddSuccess(CollectAddBeen been) {
    }

    @Override
    public void onCollectRemoveSuccess(CollectAddBeen been) {
    }

    @Override
    public void showLoading() {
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

    @Override
    protected void onDestroy() {
        // The second presenter is detached before super.onDestroy runs.
        parsingPresenter.detachView();
        super.onDestroy();
    }
}
