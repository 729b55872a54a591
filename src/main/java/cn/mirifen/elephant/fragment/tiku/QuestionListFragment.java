/*
 * Builds one question page from a QuestionBean and keeps its look in step with the bean's
 * answer_res. initView reads the arguments and makes one lettered ZiMuBeen per option. It hands
 * these and the bean to a select adapter, whose rows fillOptions copies into a plain LinearLayout
 * and rebuilds on every change. A tap goes through choose, which respects isLocked, and then to
 * answer, which writes the bean and posts the events. sync runs at start and on each matching
 * ResetMessage; it rebuilds the flags from the bean and then calls showAnswer or hideAnswer. The
 * analysis text and the collect flag come back through the presenter callbacks.
 */
package cn.mirifen.elephant.fragment.tiku;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.SelectGVAdapter;
import cn.mirifen.elephant.adapter.SelectMoreGVAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.ParsingBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.ZiMuBeen;
import cn.mirifen.elephant.contract.ParsingContract;
import cn.mirifen.elephant.evenbus.JumpMessage;
import cn.mirifen.elephant.evenbus.LastMessage;
import cn.mirifen.elephant.evenbus.RefreshNumMessage;
import cn.mirifen.elephant.evenbus.ResetMessage;
import cn.mirifen.elephant.presenter.ParsingPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One page of QuestionListActivity: the stem of one question and its options (single choice through
 * SelectGVAdapter, multiple choice through SelectMoreGVAdapter and 确定), the right/wrong marks, the
 * analysis loaded through ParsingPresenter, and collect/uncollect.
 * <p>
 * The question object is the one in the activity's list, so the answer written here (answer_res,
 * select_position) is what the activity counts, shows in the answer sheet and submits. After an
 * answer RefreshNumMessage tells the activity to recount; in exam mode it carries the index of the
 * next page, which the activity moves to. ResetMessage for this page's position makes the page show
 * the question's state again (the activity clears the answers on redo).
 */
public class QuestionListFragment extends BaseMvpFragment<ParsingPresenter> implements ParsingContract.View {

    /**
     * Option letters by index, so option 0 is A. At most 26 options get letters, and indexOf maps
     * a stored letter back to its index.
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private TextView tvType;
    private TextView tvPosition;
    private TextView tvTitle;
    private LinearLayout llSelect;
    private TextView tvSure;
    private TextView tvLookParsing;
    private LinearLayout llAnswer;
    private ImageView ivResult;
    private TextView tvResult;
    private TextView tvRightAnswer;
    private TextView tvMyAnswer;
    private TextView tvParsing;
    private TextView tvCollect;

    /**
     * Set directly by newInstance, so the answer is written into the object the activity holds.
     * initView reads the arguments only when this field is null.
     */
    private QuestionListBeen.DataBean.QuestionBean bean;
    /**
     * Number of questions. Positions run from 1 to total, and position == total marks the last
     * page.
     */
    private int total;
    private String subject_id;
    private boolean shijuan;
    /**
     * The 0-based index of the page the activity opened on. initView compares it with position -
     * 1.
     */
    private int current_position;

    /** Review of handed-in answers: the answers are shown and nothing can be chosen. */
    private boolean lookAnswer;
    /** The page shows an answer given to the question. */
    private boolean answered;
    /** Subjective questions: the analysis was asked for with 查看解析. */
    private boolean parsingShown;
    /** The analysis once loaded; kept while the pager keeps this fragment. */
    private String parsingText;

    /**
     * One entry per option letter. isSelect holds what is chosen and is what 确定 reads. The list is
     * empty for subjective questions.
     */
    private List<ZiMuBeen> ziMuList = new ArrayList<>();
    /**
     * Null for subjective questions, which is why showAnswer and hideAnswer test it before use.
     */
    private BaseAdapter selectAdapter;

    public static QuestionListFragment newInstance(QuestionListBeen.DataBean.QuestionBean bean, int total, String subject_id, boolean shijuan, int current_position) {
        QuestionListFragment fragment = new QuestionListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("total", total);
        bundle.putString("subject_id", subject_id);
        bundle.putBoolean("shijuan", shijuan);
        bundle.putInt("current_position", current_position);
        fragment.setArguments(bundle);
        fragment.bean = bean;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_list;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new ParsingPresenter();
        mPresenter.attachView(this);
        // Null when the fragment was made without newInstance setting the field, as when the
        // framework re-creates it.
        if (bean == null) {
            bean = (QuestionListBeen.DataBean.QuestionBean) getArguments().getSerializable("bean");
        }
        total = getArguments().getInt("total");
        subject_id = getArguments().getString("subject_id");
        shijuan = getArguments().getBoolean("shijuan");
        current_position = getArguments().getInt("current_position");
        // Review mode starts from the activity's intent. A ResetMessage for this page may change
        // it later.
        if (getActivity() != null) {
            lookAnswer = getActivity().getIntent().getBooleanExtra("is_look_answer", false);
        }

        tvType = view.findViewById(R.id.tv_type);
        tvPosition = view.findViewById(R.id.tv_position);
        tvTitle = view.findViewById(R.id.tv_title);
        llSelect = view.findViewById(R.id.ll_select);
        tvSure = view.findViewById(R.id.tv_sure);
        tvLookParsing = view.findViewById(R.id.tv_look_parsing);
        llAnswer = view.findViewById(R.id.ll_answer);
        ivResult = view.findViewById(R.id.iv_result);
        tvResult = view.findViewById(R.id.tv_result);
        tvRightAnswer = view.findViewById(R.id.tv_right_answer);
        tvMyAnswer = view.findViewById(R.id.tv_my_answer);
        tvParsing = view.findViewById(R.id.tv_parsing);
        tvCollect = view.findViewById(R.id.tv_collect);

        tvType.setText(typeName());
        // For example, position 3 of 20 shows "3/20".
        tvPosition.setText(bean.getPosition() + "/" + total);
        tvTitle.setText(bean.getTitle());
        showCollect();

        ziMuList.clear();
        if (!isSubjective()) {
            // A select_num of 4 gives A, B, C and D. A count above 26 stops at Z.
            for (int i = 0; i < bean.getSelect_num() && i < LETTERS.length(); i++) {
                ZiMuBeen ziMu = new ZiMuBeen();
                ziMu.ziMu = String.valueOf(LETTERS.charAt(i));
                ziMuList.add(ziMu);
            }
            if (isMore()) {
                selectAdapter = new SelectMoreGVAdapter(getActivity(), ziMuList, bean);
            } else {
                selectAdapter = new SelectGVAdapter(getActivity(), ziMuList, bean);
            }
            // The rows are not inside an AdapterView, so this observer is what re-runs
            // fillOptions. Without it, notifyDataSetChanged would never reach the screen.
            selectAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    fillOptions();
                }
            });
            fillOptions();
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Letters are joined in list order, so choosing C and then A still gives "AC".
                // answer and showAnswer then compare this text with the right answer as it stands.
                StringBuilder res = new StringBuilder();
                for (ZiMuBeen ziMu : ziMuList) {
                    if (ziMu.isSelect) {
                        res.append(ziMu.ziMu);
                    }
                }
                if (res.length() == 0) {
                    Utils.toastCenterMessage(getActivity(), "请选择答案");
                    return;
                }
                answer(res.toString());
            }
        });
        tvLookParsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parsingShown = true;
                showAnswer();
            }
        });
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag itself changes only when the presenter reports success, in
                // onCollectAddSuccess or onCollectRemoveSuccess.
                if (bean.getIs_collect() == 1) {
                    mPresenter.collect_remove(bean.getId());
                } else {
                    mPresenter.collect_add(bean.getId(), subject_id);
                }
            }
        });
        view.findViewById(R.id.tv_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getPosition() <= 1) {
                    Utils.toastCenterMessage(getActivity(), "已经是第一题");
                } else {
                    // JumpMessage takes the 0-based page index; position is 1-based.
                    EventBus.getDefault().post(new JumpMessage(bean.getPosition() - 2));
                }
            }
        });
        view.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getPosition() >= total) {
                    // The last page opens the answer sheet.
                    EventBus.getDefault().post(new LastMessage());
                } else {
                    EventBus.getDefault().post(new JumpMessage(bean.getPosition()));
                }
            }
        });

        // Registered only once the views and the adapter exist, since onResetMessage uses them.
        EventBus.getDefault().register(this);
        // The page the activity opens on gets no ResetMessage, so it counts as on screen here.
        sync(bean.getPosition() - 1 == current_position);
    }

    private boolean isMore() {
        // typeName names choice 2 as 多选题. Toggling and 确定 apply only to this value.
        return bean.getChoice() == 2;
    }

    private boolean isSubjective() {
        // Choice 5, or no options at all, counts as subjective. Because typeName tests this before
        // isMore, a choice-2 question with no options shows as 简答题.
        return bean.getChoice() == 5 || bean.getSelect_num() <= 0;
    }

    private String typeName() {
        if (isSubjective()) {
            return "简答题";
        } else if (isMore()) {
            return "多选题";
        } else if (bean.getChoice() == 3) {
            return "判断题";
        }
        // Any choice value other than 2, 3 and 5 shows as 单选题, as long as it has options.
        return "单选题";
    }

    /**
     * Lays out one row per option from the select adapter, each row choosing its option.
     */
    private void fillOptions() {
        // Rows are rebuilt from scratch with no convertView, so nothing is recycled and each row
        // gets a fresh listener for its own index.
        llSelect.removeAllViews();
        for (int i = 0; i < selectAdapter.getCount(); i++) {
            View row = selectAdapter.getView(i, null, llSelect);
            final int index = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(index);
                }
            });
            llSelect.addView(row);
        }
    }

    private boolean isLocked() {
        // Review shows answers only; practice keeps the first answer. Exams may change answers
        // until they are handed in.
        return lookAnswer || (!shijuan && answered);
    }

    private void choose(int index) {
        // While locked, taps on options do nothing.
        if (isLocked()) {
            return;
        }
        // Multiple choice only toggles the letter and waits for 确定. Single choice and true/false
        // answer at once with the tapped letter and store its index as select_position.
        if (isMore()) {
            ziMuList.get(index).isSelect = !ziMuList.get(index).isSelect;
            selectAdapter.notifyDataSetChanged();
        } else {
            bean.setSelect_position(index);
            answer(ziMuList.get(index).ziMu);
        }
    }

    private void answer(String res) {
        // The answer goes into the shared bean before any event is posted, so the activity already
        // sees it when RefreshNumMessage arrives.
        bean.setAnswer_res(res);
        answered = true;
        if (shijuan) {
            // In an exam no marks are shown; only the selection is redrawn.
            selectAdapter.notifyDataSetChanged();
            // In an exam the activity moves to the page index carried here after 400 ms: the
            // 1-based position of this page is the 0-based index of the next one.
            EventBus.getDefault().post(new RefreshNumMessage(bean.getPosition()));
            // On the last question the answer sheet opens too, as tv_next does on that page.
            if (bean.getPosition() >= total) {
                EventBus.getDefault().post(new LastMessage());
            }
        } else {
            // Outside an exam the marks show at once and the analysis is requested.
            showAnswer();
            EventBus.getDefault().post(new RefreshNumMessage(bean.getPosition()));
        }
    }

    /**
     * Shows the page from the question's state: its answer, the selection and, where due, the
     * marks and the analysis. onScreen loads the analysis when it is shown.
     */
    private void sync(boolean onScreen) {
        if (bean.getAnswer_res().isEmpty()) {
            if (answered) {
                // The answer was cleared (redo): clear the page too.
                answered = false;
                parsingShown = false;
                for (ZiMuBeen ziMu : ziMuList) {
                    ziMu.isSelect = false;
                }
            }
        } else {
            // A non-empty answer_res marks the page as answered, even when the answer was set
            // elsewhere, such as on another visit to this page.
            answered = true;
            for (ZiMuBeen ziMu : ziMuList) {
                // contains checks letter by letter, so "AC" selects A and C.
                ziMu.isSelect = bean.getAnswer_res().contains(ziMu.ziMu);
            }
            if (!isMore() && !isSubjective()) {
                // A single-choice answer is one letter, and its index restores select_position;
                // for example, "C" gives 2.
                bean.setSelect_position(LETTERS.indexOf(bean.getAnswer_res().charAt(0)));
            }
        }
        // Marks show in review, outside an exam once answered, or after 查看解析. In an exam, an
        // answer alone keeps them hidden.
        if (lookAnswer || (!shijuan && answered) || parsingShown) {
            showAnswer(onScreen);
        } else {
            hideAnswer();
        }
    }

    private void showAnswer() {
        showAnswer(true);
    }

    /**
     * With loadParsing false the marks show without a request. initView passes false for pages
     * that are not the opening one.
     */
    private void showAnswer(boolean loadParsing) {
        tvSure.setVisibility(View.GONE);
        tvLookParsing.setVisibility(View.GONE);
        llAnswer.setVisibility(View.VISIBLE);
        if (selectAdapter != null) {
            if (selectAdapter instanceof SelectMoreGVAdapter) {
                ((SelectMoreGVAdapter) selectAdapter).lookAnswer(true);
            } else {
                ((SelectGVAdapter) selectAdapter).lookAnswer(true);
            }
        }
        // A null right answer is treated as empty, so any given answer is then marked wrong.
        String right = bean.getAnswer() == null ? "" : bean.getAnswer();
        String mine = bean.getAnswer_res();
        tvRightAnswer.setText("正确答案：" + right);
        // Subjective questions hide tvMyAnswer below, so "未作答" appears only for choice questions.
        tvMyAnswer.setText("你的答案：" + (mine.isEmpty() ? "未作答" : mine));
        if (isSubjective()) {
            ivResult.setVisibility(View.GONE);
            tvResult.setVisibility(View.GONE);
            tvMyAnswer.setVisibility(View.GONE);
        } else {
            ivResult.setVisibility(View.VISIBLE);
            tvResult.setVisibility(View.VISIBLE);
            tvMyAnswer.setVisibility(View.VISIBLE);
            if (mine.isEmpty()) {
                ivResult.setVisibility(View.GONE);
                tvResult.setText("未作答");
                tvResult.setTextColor(getResources().getColor(R.color.color_999999));
            } else if (mine.equals(right)) {
                ivResult.setImageResource(R.drawable.icon_ti_dui);
                tvResult.setText("回答正确");
                tvResult.setTextColor(getResources().getColor(R.color.color_16B45D));
            } else {
                ivResult.setImageResource(R.drawable.icon_ti_cuo);
                tvResult.setText("回答错误");
                tvResult.setTextColor(getResources().getColor(R.color.color_F91D1A));
            }
        }
        // A loaded analysis is reused; otherwise a request goes out only when loadParsing is true.
        if (parsingText != null) {
            tvParsing.setText(parsingText);
        } else if (loadParsing) {
            mPresenter.parsing(bean.getId());
        }
    }

    private void hideAnswer() {
        llAnswer.setVisibility(View.GONE);
        if (selectAdapter != null) {
            if (selectAdapter instanceof SelectMoreGVAdapter) {
                ((SelectMoreGVAdapter) selectAdapter).lookAnswer(false);
            } else {
                ((SelectGVAdapter) selectAdapter).lookAnswer(false);
            }
        }
        // 确定 shows for multiple choice unless the page is in review.
        tvSure.setVisibility(isMore() && !lookAnswer ? View.VISIBLE : View.GONE);
        // Subjective questions have nothing to choose; outside an exam their analysis is one tap away.
        tvLookParsing.setVisibility(isSubjective() && !shijuan ? View.VISIBLE : View.GONE);
    }

    private void showCollect() {
        tvCollect.setText(bean.getIs_collect() == 1 ? "已收藏" : "收藏");
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onResetMessage(ResetMessage event) {
        // The message carries a 1-based position and is matched against this bean. It also sets
        // review mode, so the page can switch between answering and review.
        if (event.getMessage() == bean.getPosition()) {
            lookAnswer = event.isLookAnswer();
            // Passes true, so the analysis loads if the marks are shown.
            sync(true);
        }
    }

    @Override
    public void onParsingSuccess(ParsingBeen been) {
        if (been.getCode() == 0) {
            // Cached so that showAnswer can reuse it without another request.
            parsingText = parsingText(been.getData());
            if (tvParsing != null) {
                tvParsing.setText(parsingText);
            }
        } else {
            checkCode(been.getCode(), been.getMsg());
        }
    }

    /**
     * data is the analysis itself, or an object holding it under "parsing".
     */
    private String parsingText(Object data) {
        Object text = data;
        if (data instanceof Map) {
            text = ((Map) data).get("parsing");
        }
        // For example, a map whose "parsing" entry is empty or missing shows 暂无解析.
        if (text == null || String.valueOf(text).isEmpty()) {
            return "暂无解析";
        }
        return String.valueOf(text);
    }

    @Override
    public void onCollectAddSuccess(CollectAddBeen been) {
        if (been.getCode() == 0) {
            // Written into the bean, so showCollect and a later tap read the new state.
            bean.setIs_collect(1);
            showCollect();
            Utils.toastCenterMessage(getActivity(), been.getMsg());
        } else {
            checkCode(been.getCode(), been.getMsg());
        }
    }

    @Override
    public void onCollectRemoveSuccess(CollectAddBeen been) {
        if (been.getCode() == 0) {
            bean.setIs_collect(0);
            showCollect();
            Utils.toastCenterMessage(getActivity(), been.getMsg());
        } else {
            checkCode(been.getCode(), been.getMsg());
        }
    }

    @Override
    public void onWrongRemoveSuccess(CollectAddBeen been) {

    }

    /**
     * Codes 11, 12, 21, 22 and 23 open LoginActivity, and only 11 shows the message first; any
     * other code only shows the message. Nothing happens once the fragment is detached.
     */
    private void checkCode(int code, String msg) {
        if (getActivity() == null) {
            return;
        }
        if (code == 11 || code == 12 || code == 21 || code == 22 || code == 23) {
            if (code == 11) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        // getActivity is checked because the dialog is shown in the activity.
        if (getActivity() != null && !ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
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

    @Override
    public void onDestroyView() {
        // Unregisters only a subscriber that EventBus holds, so ResetMessage no longer reaches a
        // page without views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
