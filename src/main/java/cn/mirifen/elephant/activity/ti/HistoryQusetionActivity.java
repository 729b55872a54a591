/*
 * Drives a one-question-at-a-time practice view over mList, which grows page by page from
 * questionList2 for listId(). The question types must be in typeList before any question is shown,
 * because isMore, isSubjective and typeName all read them. So initView either parses the cached
 * types, or fetches them with indexType and loads page 1 only from onIndexTypeSuccess.
 * showQuestion rebuilds the option letters and adapter for mList[current]. select and submitMore
 * write the chosen letters into the question's answer_res, and initTiNum recounts right and wrong
 * over every loaded question from those values.
 */
package cn.mirifen.elephant.activity.ti;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.Select2GVAdapter;
import cn.mirifen.elephant.adapter.SelectMore2GVAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.bean.ZiMuBeen;
import cn.mirifen.elephant.contract.QuestionList2Contract;
import cn.mirifen.elephant.presenter.QuestionList2Presenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;
import cn.mirifen.elephant.util.UtilsData;
import cn.mirifen.elephant.view.MyGridView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Past papers of the subject in the "subject_id" extra ("cert_id" when there is none), one
 * question at a time, loaded page by page through questionList2. A single-choice question is
 * marked as soon as an option is tapped; a multiple-choice one after "确定". A marked question
 * shows the right answer and the analysis, and the right and wrong counters follow.
 */
public class HistoryQusetionActivity extends BaseMvpActivity<QuestionList2Presenter> implements QuestionList2Contract.View {

    private TextView tvNum, tvType, tvQuestion, tvSubmit, tvAnswer, tvParsing, tvDuiNum, tvCuoNum;
    private MyGridView gvSelect;
    private LinearLayout llAnswer, llHint, llQuestion;

    private String cert_id, subject_id;
    /**
     * The last page that came back with questions. It rises only in onQuestionList2Success, not
     * when a request is sent, so a request that gets no success callback leaves it unchanged.
     */
    private int page = 1;
    /**
     * Set by the first empty page; after that, next stops asking the server.
     */
    private boolean noMore = false;
    /** Index in mList of the question on screen. */
    private int current = 0;
    private List<QuestionList2Been.DataBean> mList = new ArrayList<>();
    private List<IndexTypeBeen.DataBean> typeList = new ArrayList<>();
    private List<ZiMuBeen> ziMuList = new ArrayList<>();
    /**
     * A Select2GVAdapter or a SelectMore2GVAdapter to match the question on screen, or null for a
     * subjective one; select and submitMore cast it after the same isMore and isSubjective tests.
     */
    private BaseAdapter selectAdapter;
    private Gson gson = new Gson();

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_question;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        mPresenter = new QuestionList2Presenter();
        mPresenter.attachView(this);
        // Either id may be absent; listId picks the one that is sent.
        cert_id = getIntent().getStringExtra("cert_id");
        subject_id = getIntent().getStringExtra("subject_id");

        tvNum = findViewById(R.id.tv_num);
        tvType = findViewById(R.id.tv_type);
        tvQuestion = findViewById(R.id.tv_question);
        tvSubmit = findViewById(R.id.tv_submit);
        tvAnswer = findViewById(R.id.tv_answer);
        tvParsing = findViewById(R.id.tv_parsing);
        tvDuiNum = findViewById(R.id.tv_dui_num);
        tvCuoNum = findViewById(R.id.tv_cuo_num);
        gvSelect = findViewById(R.id.gv_select);
        llAnswer = findViewById(R.id.ll_answer);
        llHint = findViewById(R.id.ll_hint);
        llQuestion = findViewById(R.id.ll_question);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_last).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back moves only within loaded questions; no earlier page is fetched.
                if (current > 0) {
                    current--;
                    showQuestion();
                } else {
                    Utils.toastCenterMessage(HistoryQusetionActivity.this, "已经是第一题");
                }
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitMore();
            }
        });
        gvSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });

        // The question types (which of them are multiple choice) are cached by the question
        // screens; they are fetched first when missing.
        String cached = UtilsData.getPreference(this, "question").getString("question_type");
        // With no cached types, indexType runs first, and onIndexTypeSuccess asks for the first
        // page once it has cached them.
        if (cached == null) {
            mPresenter.indexType();
        } else {
            readTypes(cached);
            mPresenter.questionList2(listId(), page + "");
        }
    }

    private String listId() {
        // A missing or empty subject_id falls back to cert_id, which may itself be null.
        return subject_id != null && !subject_id.isEmpty() ? subject_id : cert_id;
    }

    private void readTypes(String json) {
        // Cleared first so a second parse replaces the types instead of adding to them.
        typeList.clear();
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (JsonElement jsonElement : array) {
            typeList.add(gson.fromJson(jsonElement, IndexTypeBeen.DataBean.class));
        }
    }

    private int choiceOf(QuestionList2Been.DataBean bean) {
        // Linear search by type_id. A question whose type is not listed gets choice 1 and is
        // handled as single choice.
        for (IndexTypeBeen.DataBean t : typeList) {
            if (t.getType_id() == bean.getType_id()) {
                return t.getChoice();
            }
        }
        return 1;
    }

    /** Choice 2 (multiple) takes several options, confirmed with "确定". */
    private boolean isMore(QuestionList2Been.DataBean bean) {
        return choiceOf(bean) == 2;
    }

    /** Choice 5 and questions without options: the answer is shown on request. */
    private boolean isSubjective(QuestionList2Been.DataBean bean) {
        return choiceOf(bean) == 5 || bean.getSelect_num() <= 0;
    }

    private String typeName(QuestionList2Been.DataBean bean) {
        // A type name from the server wins. Otherwise the label follows the choice, with
        // subjective checked first, so a choice-2 question without options is labelled 简答题.
        if (bean.getType_name() != null && !bean.getType_name().isEmpty()) {
            return bean.getType_name();
        } else if (isSubjective(bean)) {
            return "简答题";
        } else if (isMore(bean)) {
            return "多选题";
        } else if (choiceOf(bean) == 3) {
            return "判断题";
        }
        return "单选题";
    }

    private void next() {
        // Example: with 20 questions loaded and current at 19, the last branch asks for page 2
        // instead of moving.
        if (current < mList.size() - 1) {
            current++;
            showQuestion();
        } else if (noMore) {
            Utils.toastCenterMessage(this, "已经是最后一题");
        } else {
            // This only requests the next page; onQuestionList2Success raises page and moves
            // current onto the first new question.
            mPresenter.questionList2(listId(), (page + 1) + "");
        }
    }

    private void showQuestion() {
        // Reached only while no question has ever loaded, so the hint replaces the question area
        // and the counter reads 0/0.
        if (mList.size() == 0) {
            llHint.setVisibility(View.VISIBLE);
            llQuestion.setVisibility(View.GONE);
            tvNum.setText("0/0");
            return;
        }
        llHint.setVisibility(View.GONE);
        llQuestion.setVisibility(View.VISIBLE);
        QuestionList2Been.DataBean bean = mList.get(current);
        // One-based position over the loaded count, e.g. "21/40" after two pages of 20.
        tvNum.setText((current + 1) + "/" + mList.size());
        tvType.setText(typeName(bean));
        // The stem, then each option's letter and text.
        StringBuilder stem = new StringBuilder(bean.getTitle() == null ? "" : bean.getTitle());
        if (bean.getOptions() != null) {
            for (QuestionList2Been.DataBean.OptionsBean option : bean.getOptions()) {
                stem.append("\n").append(option.getK()).append(". ").append(option.getV());
            }
        }
        tvQuestion.setText(stem.toString());
        // A question counts as answered once answer_res holds any letters; this decides whether
        // the answer and analysis show on arrival.
        boolean answered = !bean.getAnswer_res().isEmpty();

        // A new list for each question, so letters from the previous question never carry over.
        ziMuList = new ArrayList<>();
        if (isSubjective(bean)) {
            selectAdapter = null;
            gvSelect.setAdapter(null);
            tvSubmit.setText("查看答案");
            tvSubmit.setVisibility(View.VISIBLE);
        } else {
            // Builds select_num letters from A, e.g. 4 gives A, B, C, D. A stored answer "AC"
            // pre-selects A and C when the question is revisited.
            for (int i = 0; i < bean.getSelect_num(); i++) {
                ZiMuBeen ziMu = new ZiMuBeen();
                ziMu.ziMu = String.valueOf((char) ('A' + i));
                ziMu.isSelect = bean.getAnswer_res().contains(ziMu.ziMu);
                ziMuList.add(ziMu);
            }
            if (isMore(bean)) {
                SelectMore2GVAdapter adapter = new SelectMore2GVAdapter(this, ziMuList, bean);
                adapter.lookAnswer(answered);
                selectAdapter = adapter;
            } else {
                Select2GVAdapter adapter = new Select2GVAdapter(this, ziMuList, bean);
                adapter.lookAnswer(answered);
                selectAdapter = adapter;
            }
            gvSelect.setAdapter(selectAdapter);
            tvSubmit.setText("确定");
            // Only an unanswered multiple-choice question needs 确定; a single-choice one is marked
            // on tap.
            tvSubmit.setVisibility(isMore(bean) && !answered ? View.VISIBLE : View.GONE);
        }
        showAnswer(bean, answered);
    }

    private void showAnswer(QuestionList2Been.DataBean bean, boolean show) {
        if (!show) {
            llAnswer.setVisibility(View.GONE);
            return;
        }
        llAnswer.setVisibility(View.VISIBLE);
        String text = "正确答案：" + bean.getAnswer();
        if (!isSubjective(bean)) {
            // Subjective questions have no chosen letters, so only the correct answer is shown for
            // them.
            text = text + "    你的答案：" + bean.getAnswer_res();
        }
        tvAnswer.setText(text);
        tvParsing.setText("解析：" + (bean.getAnalysis() == null ? "" : bean.getAnalysis()));
    }

    private void select(int position) {
        QuestionList2Been.DataBean bean = mList.get(current);
        // Taps are ignored on answered and subjective questions, so an answer cannot change once
        // it is marked.
        if (!bean.getAnswer_res().isEmpty() || isSubjective(bean)) {
            return;
        }
        if (isMore(bean)) {
            // Multiple choice only toggles the ZiMuBeen objects the adapter was given; nothing is
            // recorded until submitMore.
            ziMuList.get(position).isSelect = !ziMuList.get(position).isSelect;
            selectAdapter.notifyDataSetChanged();
        } else {
            bean.setSelect_position(position);
            // The tapped letter becomes the answer at once, e.g. position 2 stores "C", and the
            // counters are recomputed.
            bean.setAnswer_res(ziMuList.get(position).ziMu);
            ((Select2GVAdapter) selectAdapter).lookAnswer(true);
            showAnswer(bean, true);
            initTiNum();
        }
    }

    private void submitMore() {
        QuestionList2Been.DataBean bean = mList.get(current);
        // For a subjective question the button only reveals the answer. answer_res stays empty, so
        // the question is not counted and the button returns on a revisit.
        if (isSubjective(bean)) {
            tvSubmit.setVisibility(View.GONE);
            showAnswer(bean, true);
            return;
        }
        StringBuilder answer = new StringBuilder();
        // Letters are read in list order, so selecting C and then A still gives "AC".
        for (ZiMuBeen ziMu : ziMuList) {
            if (ziMu.isSelect) {
                answer.append(ziMu.ziMu);
            }
        }
        if (answer.length() == 0) {
            Utils.toastCenterMessage(this, "请选择答案");
            return;
        }
        // initTiNum compares this by exact string equality, so "AC" is right only if answer is
        // exactly "AC".
        bean.setAnswer_res(answer.toString());
        ((SelectMore2GVAdapter) selectAdapter).lookAnswer(true);
        tvSubmit.setVisibility(View.GONE);
        showAnswer(bean, true);
        initTiNum();
    }

    private void initTiNum() {
        int dui = 0;
        int cuo = 0;
        // Recounts over all loaded questions, not just the current one, so the counts stay right
        // after paging and going back.
        for (QuestionList2Been.DataBean bean : mList) {
            if (!bean.getAnswer_res().isEmpty()) {
                if (bean.getAnswer_res().equals(bean.getAnswer())) {
                    dui++;
                } else {
                    cuo++;
                }
            }
        }
        tvDuiNum.setText(dui + "");
        tvCuoNum.setText(cuo + "");
    }

    @Override
    public void onQuestionList2Success(QuestionList2Been been) {
        if (been.getCode() == 0) {
            List<QuestionList2Been.DataBean> data = been.getData();
            if (data == null || data.size() == 0) {
                noMore = true;
                if (mList.size() != 0) {
                    Utils.toastCenterMessage(this, "已经是最后一题");
                } else {
                    showQuestion();
                }
                return;
            }
            // The first page opens on question 1; a later page keeps the loaded questions and
            // steps onto the first new one.
            boolean first = mList.size() == 0;
            if (!first) {
                // page rises only for a non-empty later page; the first load keeps it at 1.
                page++;
            }
            mList.addAll(data);
            if (!first) {
                // current still points at the old last question, so one step lands on the first
                // appended one.
                current++;
            }
            showQuestion();
            initTiNum();
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            if (been.getCode() == 11) {
                Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onIndexTypeSuccess(IndexTypeBeen been) {
        if (been.getCode() == 0) {
            // Stored as a JSON array under the same preference and key that initView reads, so a
            // later initView with that cache skips indexType.
            String json = gson.toJson(been.getData());
            UtilsData.getPreference(this, "question").put("question_type", json);
            readTypes(json);
            // Page 1 is requested only now, after typeList is filled.
            mPresenter.questionList2(listId(), page + "");
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            if (been.getCode() == 11) {
                Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
        // Shown only when the shared dialog is not already up.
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
}
