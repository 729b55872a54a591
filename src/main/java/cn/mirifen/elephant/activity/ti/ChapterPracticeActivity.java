/*
 * Shows the chapter list for one subject. initView sends the subject_id extra to
 * ChapterPracticePresenter, and the result comes back through onChapterPracticeSuccess. That
 * callback refills the one mList the adapter also holds, toggles the empty hint and redraws, or
 * reacts to a non-zero code with a toast, a jump to LoginActivity, or both. showLoading and
 * hideLoading share the ProgressDialog singleton.
 */
package cn.mirifen.elephant.activity.ti;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.ChapterPractice1Adapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.contract.ChapterPracticeContract;
import cn.mirifen.elephant.presenter.ChapterPracticePresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ChapterPracticeActivity extends BaseMvpActivity<ChapterPracticePresenter> implements ChapterPracticeContract.View {


    @BindView(R.id.rv_chapter_list)
    RecyclerView rvChapterList;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    /**
     * Shared with the adapter by reference and only refilled in place, never reassigned, so the
     * adapter always sees the current rows.
     */
    private List<ChapterPracticeBeen.DataBean> mList = new ArrayList<>();
    private ChapterPractice1Adapter practice1Adapter;


    @Override
    public void initView() {
        // attachView comes before chapterPractice so the presenter already holds this view when
        // the request starts.
        mPresenter = new ChapterPracticePresenter();
        mPresenter.attachView(this);
        // The request goes out before the adapter exists. This works because the reply is
        // delivered on the main thread, so it cannot arrive before the adapter is set below.
        mPresenter.chapterPractice(getIntent().getStringExtra("subject_id"));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvChapterList.setItemAnimator(new DefaultItemAnimator());
        rvChapterList.setLayoutManager(manager);

        // The adapter gets the same subject_id extra as the request; getStringExtra yields null
        // for both if the extra is absent.
        practice1Adapter = new ChapterPractice1Adapter(this, mList, getIntent().getStringExtra("subject_id"));
        rvChapterList.setAdapter(practice1Adapter);
    }

    @Override
    public void showLoading() {
        // Checking isShowing first keeps a repeated call from opening a second dialog on the
        // shared singleton.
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
    public void onChapterPracticeSuccess(ChapterPracticeBeen been) {
        /**
         * 对返回结果处理
         * */
        if (been.getCode() == 0) {
            // Clearing before addAll replaces the old rows instead of appending to them.
            mList.clear();
            mList.addAll(been.getData());
            // An empty data list makes ll_hint visible; any rows hide it again before the redraw.
            if (mList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            practice1Adapter.notifyDataSetChanged();
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            // Codes 11, 12, 21, 22 and 23 all open LoginActivity, but only 11 shows the server
            // message first, so code 21 goes to login without a toast.
            if (been.getCode() == 11) {
                Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // This activity is not finished, so it stays on the back stack beneath the login
            // screen.
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
        }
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
    public int getLayoutId() {
        return R.layout.activity_chapter_practice;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
