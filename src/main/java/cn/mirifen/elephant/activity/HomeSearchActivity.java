/*
 * Drives a two-state screen: either the tag panels (hot words and history) or the paged result
 * grid, switched by showTags and search. Every request goes through the presenter attached in
 * initView. Its answers come back through the HotSearchContract.View callbacks below, which
 * rebuild the tags or merge pages into mList. The fields page and keyword are shared between the
 * request side (search, refresh, load more) and onHomeListSuccess, which reads page to choose
 * between replacing and appending. The visibility of rlHotSearchGoods doubles as the flag that
 * tells whether the tags are on screen.
 */
package cn.mirifen.elephant.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.FineSelectXfdAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.HotSearchBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;
import cn.mirifen.elephant.contract.HotSearchContract;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.presenter.HotSearchListPresenter;
import cn.mirifen.elephant.util.ItemOffsetDecoration;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.view.WordWrapView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Course search. Before a search it shows the hot words and the user's search history as tags;
 * a tag or a typed keyword searches the course list (pull to refresh, load more), an empty result
 * shows the hint, and a result opens CourseDetailActivity. Clearing the field goes back to the
 * tags; the delete icon empties the history on the server.
 */
public class HomeSearchActivity extends BaseMvpActivity<HotSearchListPresenter> implements HotSearchContract.View {

    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.wwv_view_resou)
    WordWrapView wwViewResou;
    @BindView(R.id.wwv_view)
    WordWrapView wwView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_hot_search_goods)
    RelativeLayout rlHotSearchGoods;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.iv_home_search_delete)
    ImageView ivHomeSearchDelete;

    /**
     * Number of the last list request: search and pull-to-refresh reset it to 1, load more raises
     * it, and an empty later page lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent with every list request, turned into a string as page is.
     */
    private int limit = 20;
    private String keyword = "";
    /**
     * Backing list shared with the adapter. onHomeListSuccess changes it in place and then
     * notifies the adapter, and item clicks index into it.
     */
    private ArrayList<HomeListBeen.DataBean> mList = new ArrayList<>();
    private FineSelectXfdAdapter fineSelectXfdAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initView() {
        // The presenter is created and attached here, before the first requests at the end of this
        // method.
        mPresenter = new HotSearchListPresenter();
        mPresenter.attachView(this);

        rvCourseList.setItemAnimator(new DefaultItemAnimator());
        rvCourseList.setLayoutManager(new GridLayoutManager(this, 2));
        rvCourseList.addItemDecoration(new ItemOffsetDecoration(this, R.dimen.item_offset));
        fineSelectXfdAdapter = new FineSelectXfdAdapter(this, mList);
        fineSelectXfdAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(HomeSearchActivity.this, CourseDetailActivity.class);
                // The tapped item's id goes to the detail screen as "good_id".
                intent.putExtra("good_id", mList.get(position).getId());
                startActivity(intent);
            }
        });
        rvCourseList.setAdapter(fineSelectXfdAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes onHomeListSuccess clear the old results
                // instead of appending to them.
                page = 1;
                // Same request as search() except for the second flag, which only search() sets to
                // true; keyword is the last searched word.
                mPresenter.homeList(true, false, "", "", keyword, "", page + "", limit + "");
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // The first flag is false only here; refresh and search send true.
                mPresenter.homeList(false, false, "", "", keyword, "", page + "", limit + "");
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search or done action, or a physical Enter key-down, starts the
                // search and is consumed; any other action returns false so the field handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field leaves the results and shows the tags again, with the
                // history as the server now has it.
                if (s.length() == 0 && rlHotSearchGoods.getVisibility() != View.VISIBLE) {
                    // showTags makes rlHotSearchGoods visible, so later empty edits skip this
                    // block until a search hides the tags again; the history is fetched once per
                    // return.
                    showTags();
                    mPresenter.historyList();
                }
            }
        });
        ivHomeSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.removeHistoryList();
            }
        });

        // Start in the tag state and fill both panels.
        showTags();
        mPresenter.hotSearchList();
        mPresenter.historyList();
    }

    /**
     * Searches page 1 for the keyword; a blank keyword only asks for one.
     */
    private void search(String word) {
        // Keyboard text is trimmed before it arrives, so a field of only spaces is refused here as
        // well.
        if (word.isEmpty()) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        keyword = word;
        // A tapped tag writes its word into the field, and a trimmed keyboard entry replaces
        // padded text, e.g. " java " becomes "java". The cursor goes to the end, and the new text
        // is non-empty, so the text watcher does not switch back to the tags.
        if (!etSearch.getText().toString().equals(word)) {
            etSearch.setText(word);
            etSearch.setSelection(word.length());
        }
        // The panels are hidden before the request so that the answer fills the visible grid; the
        // hint's state waits for that answer.
        rlHotSearchGoods.setVisibility(View.GONE);
        rlSearchHistory.setVisibility(View.GONE);
        llHint.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        page = 1;
        mPresenter.homeList(true, true, "", "", keyword, "", page + "", limit + "");
    }

    private void showTags() {
        rlHotSearchGoods.setVisibility(View.VISIBLE);
        rlSearchHistory.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
        llHint.setVisibility(View.GONE);
    }

    /**
     * The hot-word and history data are lists of words.
     */
    private List<String> words(Object data) {
        List<String> words = new ArrayList<>();
        // Data that is not a List gives an empty list, which just clears the panel. Null entries
        // are skipped and every other entry becomes its string form.
        if (data instanceof List) {
            for (Object item : (List<?>) data) {
                if (item != null) {
                    words.add(String.valueOf(item));
                }
            }
        }
        return words;
    }

    private void setTags(WordWrapView wordWrapView, List<String> words) {
        // Old tags are removed first, so each answer replaces the panel rather than adding to it.
        wordWrapView.removeAllViews();
        // 12dp and 5dp in pixels, truncated by the cast: at density 2.75 that is 33 and 13 (13.75
        // cut down).
        int padH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int padV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (final String word : words) {
            TextView tag = new TextView(this);
            tag.setText(word);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(getResources().getColor(R.color.color_333333));
            tag.setBackgroundResource(R.drawable.defefef_r16);
            tag.setPadding(padH, padV, padH, padV);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // word is captured per tag, so each tag searches its own text.
                    search(word);
                }
            });
            wordWrapView.addView(tag);
        }
    }

    @Override
    public void onHotSearchListSuccess(HotSearchBeen been) {
        if (been.getCode() == 0) {
            setTags(wwViewResou, words(been.getData()));
        } else {
            checkCode(been.getCode(), been.getMsg());
        }
    }

    @Override
    public void onHistoryListSuccess(HistoryBeen been) {
        if (been.getCode() == 0) {
            setTags(wwView, words(been.getData()));
        } else {
            checkCode(been.getCode(), been.getMsg());
        }
    }

    @Override
    public void onRemoveHistoryListSuccess(RemoveHistoryBeen been) {
        if (been.getCode() == 0) {
            // Only the local panel is emptied, and only after the server reports code 0.
            wwView.removeAllViews();
        } else {
            checkCode(been.getCode(), been.getMsg());
        }
    }

    @Override
    public void onHomeListSuccess(HomeListBeen been) {
        if (been.getCode() == 0) {
            // page is the number of the request just answered, so page 1 (from search or refresh)
            // replaces the list and later pages append to it.
            if (page == 1) {
                mList.clear();
            }
            if (been.getData() != null && been.getData().size() > 0) {
                mList.addAll(been.getData());
            } else if (page > 1) {
                // Nothing more on this page: the next load asks for it again.
                page--;
            }
            fineSelectXfdAdapter.notifyDataSetChanged();
            // The hint shows only when nothing is listed at all; an empty later page keeps the
            // earlier results and no hint.
            llHint.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            checkCode(been.getCode(), been.getMsg());
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the pull-to-refresh header and reports success to it.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void showLoading() {
        // The progress dialog is one shared instance, so it is shown only if it is not already up,
        // and dismissed only if it is.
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
    public void onError(Throwable throwable) {

    }

    /**
     * The cancel text closes the screen.
     */
    @OnClick(R.id.tv_quxiao)
    public void onclick(View view) {
        finish();
    }
}
