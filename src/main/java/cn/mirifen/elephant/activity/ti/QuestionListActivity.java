/*
 * Shows a set of practice or exam questions in a ViewPager, with a slide-in panel that lists them
 * by type in two RecyclerView layouts, plus running counts of right and wrong answers. initView
 * reads the intent and either fetches question types first (onIndexTypeSuccess caches them, then
 * requests the list) or requests the list directly. onQuestionListSuccess copies type settings
 * onto each question, flattens the questions into mList in page order and builds the pager.
 * EventBus messages from the pages and panel lists drive page jumps, panel display and recounts,
 * and all of these share mList and dataList. In exam mode a Runnable counts total_time down once a
 * second and at zero scores each type and hands the results to ShiJuanEndActivity; otherwise the
 * exit dialog either submits saved answers or closes.
 */
package cn.mirifen.elephant.activity.ti;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.QuestionType1Adapter;
import cn.mirifen.elephant.adapter.QuestionType3Adapter;
import cn.mirifen.elephant.adapter.QuestionVP2Adapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubmitBeen;
import cn.mirifen.elephant.bean.SubmitAnswerBeen;
import cn.mirifen.elephant.contract.QuestionListContract;
import cn.mirifen.elephant.evenbus.JumpMessage;
import cn.mirifen.elephant.evenbus.LastMessage;
import cn.mirifen.elephant.evenbus.RefreshNumMessage;
import cn.mirifen.elephant.evenbus.ResetMessage;
import cn.mirifen.elephant.evenbus.TiKuOutRefreshMessage;
import cn.mirifen.elephant.evenbus.TiKuPositionMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.QuestionListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;
import cn.mirifen.elephant.util.UtilsData;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter is created and attached in initView, so every presenter callback below arrives after
 * the intent extras have been read.
 */
public class QuestionListActivity extends BaseMvpActivity<QuestionListPresenter> implements QuestionListContract.View {

    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Slide-in panel holding both question lists; isTypeShow mirrors whether it is showing.
     */
    @BindView(R.id.rl_type)
    RelativeLayout rlType;

    @BindView(R.id.vp_ti_list)
    ViewPager vpTiList;


    /**
     * Backed by QuestionType3Adapter; it is visible when isGVType is false.
     */
    @BindView(R.id.rv_question_type_2)
    RecyclerView rvQuestionType_2;
    /**
     * Backed by QuestionType1Adapter; it is visible when isGVType is true.
     */
    @BindView(R.id.rv_question_type_1)
    RecyclerView rvQuestionType_1;
    @BindView(R.id.tv_title_type_2)
    TextView tvTitleType_2;
    @BindView(R.id.tv_again_type_2)
    TextView tvAgainType_2;

    /**
     * Countdown display, shown only in exam mode while not reviewing answers.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dui_num)
    TextView tvDuiNum;
    @BindView(R.id.tv_cuo_num)
    TextView tvCuoNum;

    /**
     * Built once in dialogOver, which reads shijuan at build time, so shijuan must already be set
     * from the intent.
     */
    private Dialog dialog_over;
    /**
     * Handed to both list adapters at construction, so dialogAgain must run before initType.
     */
    private Dialog dialog_again;

    /**
     * myAnimLeft plays when the panel opens and myAnimRight when it closes.
     */
    private Animation myAnimLeft;
    private Animation myAnimRight;

    private QuestionType1Adapter questionType1Adapter;
    private QuestionType3Adapter questionType3Adapter;
    QuestionVP2Adapter questionVPAdapter;

    /**
     * Question groups as returned by the server, shared by reference with both adapters; it is
     * only cleared and refilled, never reassigned, so the adapters keep seeing the same list.
     */
    private List<QuestionListBeen.DataBean> dataList = new ArrayList<>();
    /**
     * Answered questions passed in as JSON under "mQList" in review mode; their answers are copied
     * onto mList once the list loads.
     */
    List<QuestionListBeen.DataBean.QuestionBean> mQueslist;
    /**
     * All questions flattened in page order: index i is pager page i, and that question's position
     * field is i + 1.
     */
    private List<QuestionListBeen.DataBean.QuestionBean> mList = new ArrayList<>();

    private List<Fragment> mFragments;

    private String item_id, section_id, type_id, subject_id;
    String exam_type;
    /**
     * Whether the type panel is showing.
     */
    private boolean isTypeShow = false;
    /**
     * True while rvQuestionType_1 is the visible list.
     */
    private boolean isGVType = false;
    /**
     * The first opening of the panel forces rvQuestionType_1 to show.
     */
    private boolean isFirst = true;
    /**
     * Toggled by the save button in the exit dialog; it decides whether leaving submits answers.
     */
    private boolean isSave = false;

    private boolean shijuan = false;        //试卷模式
    private boolean is_look_answer = false;       //是否是解析

    /**
     * Seconds left in exam mode, computed from the exam's minutes times 60.
     */
    private int total_time = 0;
    private String showTime = "";

    /**
     * Zero-based index of the last question whose current flag is 1; it is the page shown after
     * loading and stays 0 if no question has the flag.
     */
    int current_position = 0;

    /**
     * Delivers the delayed page jumps scheduled in onRefreshNumMessage.
     */
    private final MyHandler mHandler = new MyHandler(this);

    private Context mContext;

    /**
     * Page index from the latest RefreshNumMessage, read by MyHandler 400 ms later.
     */
    private int message_position;
    Gson gson = new Gson();

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        mContext = this;
        EventBus.getDefault().register(this);
        mPresenter = new QuestionListPresenter();
        mPresenter.attachView(this);
        mFragments = new ArrayList<>();
        // The mode flags are read before dialogOver and initType, because the dialog and both
        // adapters capture them when they are built.
        shijuan = getIntent().getBooleanExtra("shijuan", false);
        is_look_answer = getIntent().getBooleanExtra("is_look_answer", false);

        item_id = getIntent().getStringExtra("item_id");
        section_id = getIntent().getStringExtra("section_id");
        type_id = getIntent().getStringExtra("type_id");
        subject_id = getIntent().getStringExtra("subject_id");
        exam_type = getIntent().getStringExtra("exam_type");

        // onQuestionListSuccess parses the cached "question_type" JSON, so the list is requested
        // only once that cache exists; otherwise indexType runs first and its callback requests
        // the list.
        if (UtilsData.getPreference(this, "question").getString("question_type") == null) {
            mPresenter.indexType();
        } else {
            mPresenter.questionList(item_id, type_id, subject_id, exam_type);
        }

        myAnimLeft = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
        myAnimRight = AnimationUtils.loadAnimation(this, R.anim.out_to_right);

        // dialog_again has to exist before initType passes it to the adapters.
        dialogOver();
        dialogAgain();
        initType();

        // Exam mode hides the re-practice action and the right and wrong counts and shows the
        // timer instead.
        if (shijuan) {
            tvAgainType_2.setVisibility(View.INVISIBLE);
            tvCuoNum.setVisibility(View.GONE);
            tvDuiNum.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            examInfoBeen = (ExamInfoBeen) getIntent().getSerializableExtra("examInfoBeen");
            // For example, an exam_time of 90 gives 5400 seconds, which shows as 01:30:00; without
            // examInfoBeen, total_time stays 0.
            if (examInfoBeen != null)
                total_time = examInfoBeen.getData().getExam_time() * 60;
            timeSet();
            tvTime.setText(showTime);
            // Reviewing a finished exam shows the counts passed in as "dui" and "cuo" instead of
            // the timer.
            if (is_look_answer) {
                tvTime.setVisibility(View.GONE);
                tvCuoNum.setVisibility(View.VISIBLE);
                tvDuiNum.setVisibility(View.VISIBLE);
                tvDuiNum.setText(getIntent().getStringExtra("dui") + "");
                tvCuoNum.setText(getIntent().getStringExtra("cuo") + "");

                mQueslist = new ArrayList<>();
                JsonParser parser = new JsonParser();  //创建json解析器
                // Reads the same JSON array of QuestionBean that is written as "mQList" when the
                // exam ends.
                JsonArray array = parser.parse(getIntent().getStringExtra("mQList")).getAsJsonArray();
                for (JsonElement jsonElement : array) {
                    QuestionListBeen.DataBean.QuestionBean entity = gson.fromJson(jsonElement, QuestionListBeen.DataBean.QuestionBean.class);
                    mQueslist.add(entity);
                }
            }
        } else {
            tvTime.setVisibility(View.GONE);
            tvCuoNum.setVisibility(View.VISIBLE);
            tvDuiNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Splits total_time into hours, minutes and seconds, padding each to two digits; for example,
     * 3725 gives hour 1, minute 2 and second 5, which is "01:02:05". Hours of 100 or more print
     * with more digits.
     */
    public void timeSet() {
        int hour = total_time / 3600;
        int minute = (total_time - hour * 3600) / 60;
        int second = (total_time - hour * 3600 - minute * 60);
        String h = hour < 10 ? "0" + hour : hour + "";
        String m = minute < 10 ? "0" + minute : minute + "";
        String s = second < 10 ? "0" + second : second + "";
        showTime = h + ":" + m + ":" + s;
    }

    /**
     * Builds the exit dialog. In exam mode its main button finishes and scores the exam; otherwise
     * it submits the answers when save is on, or just leaves.
     */
    private void dialogOver() {
        dialog_over = new Dialog(this, R.style.ExitDialog);
        View dialogWindow = View.inflate(this, R.layout.dialog_over, null);
        TextView tv_cancel = dialogWindow.findViewById(R.id.tv_cancel);
        TextView tv_again = dialogWindow.findViewById(R.id.tv_again);
        TextView tv_save = dialogWindow.findViewById(R.id.tv_save);
        TextView tv_hint = dialogWindow.findViewById(R.id.tv_hint);

        // In exam mode a hint replaces the save toggle.
        if (shijuan) {
            tv_save.setVisibility(View.GONE);
            tv_hint.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.GONE);
            tv_save.setVisibility(View.VISIBLE);
        }

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shijuan) {
                    Utils.toastCenterMessage(mContext, "试卷保存待开放");
                } else {
                    // Flips isSave and swaps the left icon to match; setBounds is needed because
                    // setCompoundDrawables draws nothing for a drawable without bounds.
                    if (isSave) {
                        isSave = false;
                        Drawable leftDrawable = getResources().getDrawable(R.drawable.d666666_oval_out_15);
                        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                        tv_save.setCompoundDrawables(leftDrawable, null, null, null);
                    } else {
                        isSave = true;
                        Drawable leftDrawable = getResources().getDrawable(R.drawable.d16b45d_oval_15);
                        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                        tv_save.setCompoundDrawables(leftDrawable, null, null, null);
                    }
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_over.dismiss();
            }
        });

        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For each type in examInfoBeen, counts the questions in mList with the same
                // type_id that are answered, have sort 0 and choice other than 5, and whose
                // answer_res equals answer; for example, 3 such questions with 2 matching answers
                // set number_dui to 2.
                if (shijuan) {
                    dialog_over.dismiss();
                    for (int i = 0; i < examInfoBeen.getData().getQuestions().size(); i++) {
                        int dui = 0;
                        for (int j = 0; j < mList.size(); j++) {
                            if (examInfoBeen.getData().getQuestions().get(i).getType_id() == mList.get(j).getType_id()) {
                                if (!mList.get(j).getAnswer_res().isEmpty() && mList.get(j).getSort() == 0 && mList.get(j).getChoice() != 5) {
                                    if (mList.get(j).getAnswer_res().equals(mList.get(j).getAnswer())) {
                                        dui++;
                                    }
                                }
                            }
                        }
                        examInfoBeen.getData().getQuestions().get(i).setNumber_dui(dui);
                    }

                    // The dui and cuo strings come from the count views that initTiNum and
                    // onRefreshNumMessage keep up to date.
                    Intent intent = new Intent(mContext, ShiJuanEndActivity.class);
                    intent.putExtra("examInfoBeen", examInfoBeen);
                    intent.putExtra("total_time", total_time);
                    intent.putExtra("item_id", item_id);
                    intent.putExtra("type_id", type_id);
                    intent.putExtra("subject_id", subject_id);
                    intent.putExtra("dui", tvDuiNum.getText().toString());
                    intent.putExtra("cuo", tvCuoNum.getText().toString());

                    // Only answered questions are serialized; review mode reads them back through
                    // "mQList".
                    List<QuestionListBeen.DataBean.QuestionBean> qes = new ArrayList<>();
                    for (QuestionListBeen.DataBean.QuestionBean mData : mList) {
                        if (!mData.getAnswer_res().isEmpty()) {
                            qes.add(mData);
                        }
                    }
                    intent.putExtra("mQList", gson.toJson(qes));
                    startActivity(intent);
                    // Finishing keeps Back from returning to the exam once it has been handed in.
                    finish();
                } else {
                    // When isSave is on and questions were loaded, the dialog stays open until
                    // onQuestionSubmitSuccess gets code 0 and finishes. Any other code only shows
                    // the message. With no questions there is nothing to submit.
                    if (isSave && !mList.isEmpty()) {
                        List<SubmitAnswerBeen> subList = new ArrayList<>();
                        for (QuestionListBeen.DataBean.QuestionBean mData : mList) {
                            // Sends every answered question plus the one on screen, even when that
                            // one has no answer.
                            if (!mData.getAnswer_res().isEmpty() || mData.getId().equals(mList.get(vpTiList.getCurrentItem()).getId())) {
                                subList.add(new SubmitAnswerBeen(mData.getId(), mData.getAnswer_res()));
                            }
                        }

                        // question_id is the question on the current page, and answer holds the
                        // JSON list of id and answer_res pairs built above.
                        Map<String, String> map = new HashMap<>();
                        map.put("question_id", mList.get(vpTiList.getCurrentItem()).getId());
                        map.put("subject_id", subject_id);
                        map.put("section_id", section_id);
                        map.put("know_id", item_id);
                        map.put("answer", gson.toJson(subList));

                        // RetrofitClient.isSubmit is a static flag raised only around the signing
                        // and submit calls and then lowered; the results of the getInstance calls
                        // are not used.
                        RetrofitClient.getInstance();
                        RetrofitClient.isSubmit = true;
                        mPresenter.questionSubmit(RetrofitClient.getSignMap(map));
                        RetrofitClient.getInstance();
                        RetrofitClient.isSubmit = false;
                    } else {
                        // With save off or no questions loaded, the dialog closes and the screen
                        // leaves without submitting.
                        dialog_over.dismiss();
                        finish();
                    }
                }
            }
        });

        // The dialog is neither cancelable nor closed by an outside touch, so only its buttons
        // close it.
        dialog_over.setContentView(dialogWindow);
        dialog_over.setCanceledOnTouchOutside(false);
        dialog_over.setCancelable(false);
    }

    /**
     * Opens the panel in the same way as a first tap on tv_num, and only while it is hidden;
     * POSTING mode runs this on the poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLastMessage(LastMessage event) {
        if (!isTypeShow) {
            isTypeShow = true;
            rlType.setVisibility(View.VISIBLE);
            rlType.startAnimation(myAnimLeft);
            if (isFirst) {
                isFirst = false;
                if (!isGVType) {
                    isGVType = true;
                    Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_ti_type_2);
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                    tvNum.setCompoundDrawables(leftDrawable, null, null, null);
                    rvQuestionType_1.setVisibility(View.VISIBLE);
                    rvQuestionType_2.setVisibility(View.INVISIBLE);
                    tvTitleType_2.setVisibility(View.GONE);
                    tvAgainType_2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The message is a zero-based page index; values outside mList are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onJumpMessage(JumpMessage event) {
        if (event.getMessage() >= 0 && event.getMessage() < mList.size()) {
            vpTiList.setCurrentItem(event.getMessage());
        }
    }


    /**
     * The message is a one-based question position, so 3 selects page 2; only a nonzero value
     * clears isTypeShow.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTiKuPositionMessage(TiKuPositionMessage event) {
        if (event.getMessage() != 0) {
            isTypeShow = false;
        }
        rlType.startAnimation(myAnimRight);
        rlType.setVisibility(View.GONE);
        vpTiList.setCurrentItem(event.getMessage() - 1);
    }

    /**
     * Refreshes both lists, schedules a jump to the event's page after 400 ms in exam mode, then
     * recounts right and wrong answers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRefreshNumMessage(RefreshNumMessage event) {
        questionType1Adapter.notifyDataSetChanged();
        questionType3Adapter.notifyDataSetChanged();

        if (shijuan) {
            message_position = event.getMessage();
            mHandler.sendMessageDelayed(Message.obtain(), 400);
        }

        // Only answered questions with sort 0 and choice other than 5 are counted; an exact string
        // match counts as right, so answer_res "A" against answer "A" is right and "B" is wrong.
        // Other questions count as neither.
        int dui = 0;
        int cuo = 0;
        for (QuestionListBeen.DataBean.QuestionBean bean : mList) {
            if (!bean.getAnswer_res().isEmpty() && bean.getSort() == 0 && bean.getChoice() != 5) {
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


    /**
     * Same count as onRefreshNumMessage without refreshing lists or jumping; called after a load
     * and after a reset.
     */
    public void initTiNum() {
        int dui = 0;
        int cuo = 0;
        for (QuestionListBeen.DataBean.QuestionBean bean : mList) {
            if (!bean.getAnswer_res().isEmpty() && bean.getSort() == 0 && bean.getChoice() != 5) {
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

    /**
     * Each list gets its own LinearLayoutManager because a layout manager can be attached to only
     * one RecyclerView; both adapters share dataList, dialog_again and the mode flags.
     */
    private void initType() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestionType_1.setItemAnimator(new DefaultItemAnimator());
        rvQuestionType_1.setLayoutManager(manager);
        questionType1Adapter = new QuestionType1Adapter(this, dataList, dialog_again, shijuan, is_look_answer);
        rvQuestionType_1.setAdapter(questionType1Adapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestionType_2.setItemAnimator(new DefaultItemAnimator());
        rvQuestionType_2.setLayoutManager(manager2);
        questionType3Adapter = new QuestionType3Adapter(this, dataList, dialog_again, shijuan, is_look_answer);
        rvQuestionType_2.setAdapter(questionType3Adapter);
    }

    /**
     * Review mode and exam_type "2" leave directly; every other case asks through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (is_look_answer) {
            super.onBackPressed();
        } else {
            if (exam_type != null && exam_type.equals("2")) {
                super.onBackPressed();
            } else {
                dialog_over.show();
            }
        }
    }


    /**
     * The isShowing check keeps repeated calls from stacking the shared progress dialog.
     */
    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing())
            ProgressDialog.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing())
            ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Code 0 rebuilds mList and dataList, merges type settings, restores review answers, sets up
     * the pager and starts the countdown in exam mode; the login-related codes open LoginActivity,
     * and any other code shows the server message.
     */
    @Override
    public void onQuestionListSuccess(QuestionListBeen bean) {
        if (bean.getCode() == 0) {
            // Clearing first keeps a repeated load from duplicating questions.
            mList.clear();
            dataList.clear();
            List<IndexTypeBeen.DataBean> list = new ArrayList<>();
            JsonParser parser = new JsonParser();  //创建json解析器
            // Cached type settings supply each question's sort and choice by type_id, and the
            // counting rules depend on those two fields.
            JsonArray array = parser.parse(UtilsData.getPreference(this, "question").getString("question_type")).getAsJsonArray();
            for (JsonElement jsonElement : array) {
                IndexTypeBeen.DataBean entity = gson.fromJson(jsonElement, IndexTypeBeen.DataBean.class);
                list.add(entity);
            }

            // current_position takes the zero-based index, and setPosition the one-based one after
            // the increment; for example, the second question with current 1 gives
            // current_position 1 and position 2.
            int position = 0;
            for (QuestionListBeen.DataBean data : bean.getData()) {
                for (QuestionListBeen.DataBean.QuestionBean q : data.getQuestion()) {
                    for (IndexTypeBeen.DataBean t : list) {
                        if (q.getType_id() == t.getType_id()) {
                            q.setSort(t.getSort());
                            q.setChoice(t.getChoice());
                        }
                    }
                    if (q.getCurrent() == 1) {
                        current_position = position;
                    }
                    position++;
                    q.setPosition(position);
                    mList.add(q);
                }
            }

            // Copies non-empty answers from mQueslist onto matching ids in mList; if mQueslist is
            // null it returns before dataList, the adapters and the pager are set up.
            if (is_look_answer) {
                if (mQueslist == null) {
                    return;
                }
                for (int j = 0; j < mQueslist.size(); j++) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mQueslist.get(j).getId().equals(mList.get(i).getId())) {
                            if (!mQueslist.get(j).getAnswer_res().isEmpty()) {
                                mList.get(i).setAnswer_res(mQueslist.get(j).getAnswer_res());
                            }
                        }
                    }
                }
            }

            // The title shows the name of the first group.
            dataList.addAll(bean.getData());
            if (dataList.size() != 0) {
                tvTitleType_2.setText(dataList.get(0).getType_name());
            }
            questionType1Adapter.notifyDataSetChanged();
            questionType3Adapter.notifyDataSetChanged();

            //矫正滑动位置
            questionVPAdapter = new QuestionVP2Adapter(getSupportFragmentManager(), mList, subject_id, shijuan, current_position);
            // The pager adapter receives the same mList, so answers set on its pages are what the
            // counts and the scoring read.
            vpTiList.setAdapter(questionVPAdapter);

            // Starts at "1/N"; onPageSelected updates it as pages change.
            tvNum.setText("1/" + mList.size());
            initTiNum();

            rvQuestionType_2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private int scrollState;//获取当前滑动状态
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    scrollState = newState;
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    }
                }
            });

            vpTiList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The counter and ResetMessage both use the one-based position; ResetMessage
                    // also carries the review flag.
                    tvNum.setText((position + 1) + "/" + mList.size());
                    EventBus.getDefault().post(new ResetMessage(position + 1, is_look_answer));
                    // A toast marks the last page.
                    if (mList.size() - 1 == position) {
                        Utils.toastCenterMessage(mContext, "最后一题");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Set after the listener is added, so the listener sees the jump to a nonzero start
            // page.
            vpTiList.setCurrentItem(current_position);

            // run() is called directly, so the first tick happens immediately; 5400 seconds shows
            // 01:29:59 at once. In review mode the current page is reset explicitly instead.
            if (shijuan) {
                if (!is_look_answer) {
                    runnable.run();
                } else {
                    EventBus.getDefault().post(new ResetMessage(vpTiList.getCurrentItem() + 1, is_look_answer));
                }
            }
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            // Codes 11, 12, 21, 22 and 23 open LoginActivity, only 11 also shows its message, and
            // this screen stays open.
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onQuestionAgainSuccess(AgainBeen bean) {

    }

    /**
     * Code 0 tells other screens to refresh and closes both the dialog and the screen; the server
     * message is shown whatever the code.
     */
    @Override
    public void onQuestionSubmitSuccess(QuestionSubmitBeen bean) {
        if (bean.getCode() == 0) {
            EventBus.getDefault().post(new TiKuOutRefreshMessage(0));
            dialog_over.dismiss();
            finish();
        }
        Utils.toastCenterMessage(this, bean.getMsg());
    }

    @Override
    public void onIndexTypeSuccess(IndexTypeBeen bean) {
        // Caches the type list as JSON under "question_type", which onQuestionListSuccess parses,
        // then requests the questions.
        if (bean.getCode() == 0) {
            UtilsData.getPreference(this, "question").put("question_type", "" + gson.toJson(bean.getData()));
            mPresenter.questionList(item_id, type_id, subject_id, exam_type);
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_again_type_2, R.id.tv_num, R.id.iv_close_type, R.id.iv_over_ti})
    public void onclick(View view) {
        switch (view.getId()) {
            // Both icons share the exit path used by onBackPressed.
            case R.id.iv_over_ti:
            case R.id.iv_back:
                if (is_look_answer) {
                    finish();
                } else {
                    if (exam_type != null && exam_type.equals("2")) {
                        finish();
                    } else {
                        dialog_over.show();
                    }
                }
                break;
            // Closes the panel; the next tv_num tap opens it again.
            case R.id.iv_close_type:
                isTypeShow = false;
                rlType.startAnimation(myAnimRight);
                rlType.setVisibility(View.GONE);
                break;
            // When the panel is closed, a tap opens it and the first opening forces
            // rvQuestionType_1. When it is open, a tap switches lists, and the icon shows which
            // list is visible.
            case R.id.tv_num:
                if (!isTypeShow) {
                    isTypeShow = true;
                    rlType.setVisibility(View.VISIBLE);
                    rlType.startAnimation(myAnimLeft);
                    if (isFirst) {
                        isFirst = false;
                        if (!isGVType) {
                            isGVType = true;
                            Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_ti_type_2);
                            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                            tvNum.setCompoundDrawables(leftDrawable, null, null, null);
                            rvQuestionType_1.setVisibility(View.VISIBLE);
                            rvQuestionType_2.setVisibility(View.INVISIBLE);
                            tvTitleType_2.setVisibility(View.GONE);
                            tvAgainType_2.setVisibility(View.GONE);

                        }
                    }
                } else {
                    if (isGVType) {
                        isGVType = false;
                        Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_ti_type_1);
                        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                        tvNum.setCompoundDrawables(leftDrawable, null, null, null);
                        rvQuestionType_1.setVisibility(View.GONE);
                        rvQuestionType_2.setVisibility(View.VISIBLE);

                    } else {
                        isGVType = true;
                        Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_ti_type_2);
                        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                        tvNum.setCompoundDrawables(leftDrawable, null, null, null);
                        rvQuestionType_1.setVisibility(View.VISIBLE);
                        rvQuestionType_2.setVisibility(View.INVISIBLE);
                        tvTitleType_2.setVisibility(View.GONE);
                        tvAgainType_2.setVisibility(View.GONE);
                    }
                }
                break;
            // Asks before clearing every answer.
            case R.id.tv_again_type_2:
                dialog_again.show();
                break;
        }
    }


    /**
     * Holds the activity weakly so a pending delayed message does not keep it reachable; onDestroy
     * also removes those messages.
     */
    private static final class MyHandler extends Handler {
        private WeakReference<QuestionListActivity> mActivity;

        public MyHandler(QuestionListActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            QuestionListActivity activity = mActivity.get();
            if (mActivity != null) {
                // Reads message_position when the message arrives, so a newer RefreshNumMessage
                // within 400 ms changes where an older pending message jumps.
                activity.vpTiList.setCurrentItem(activity.message_position);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Removes pending page jumps and countdown ticks so neither runs after destruction, then
        // unregisters from EventBus.
        dataList.clear();
        mList.clear();
        mHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Builds the re-practice dialog. Confirming clears every answer locally, recounts, refreshes
     * both lists, asks the server to reset item_id, returns to page 0 with ResetMessage(1) and
     * closes the panel.
     */
    private void dialogAgain() {
        dialog_again = new Dialog(this, R.style.ExitDialog);
        View dialogWindow = View.inflate(this, R.layout.dialog_again, null);
        TextView tv_cancel = dialogWindow.findViewById(R.id.tv_cancel);
        TextView tv_again = dialogWindow.findViewById(R.id.tv_again);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_again.dismiss();
            }
        });

        tv_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_again.dismiss();
                for (QuestionListBeen.DataBean.QuestionBean bean : mList) {
                    bean.setAnswer_res("");
                    // -1 marks each question as having no selected option.
                    bean.setSelect_position(-1);
                }
                initTiNum();
                questionType1Adapter.notifyDataSetChanged();
                questionType3Adapter.notifyDataSetChanged();
                mPresenter.questionAgain(item_id);
                vpTiList.setCurrentItem(0);
                EventBus.getDefault().post(new ResetMessage(1, is_look_answer));
                isTypeShow = false;
                rlType.startAnimation(myAnimRight);
                rlType.setVisibility(View.GONE);
            }
        });

        dialog_again.setContentView(dialogWindow);
        dialog_again.setCanceledOnTouchOutside(false);
        dialog_again.setCancelable(false);
    }

    /**
     * Set only in exam mode from the intent, and read by both scoring paths.
     */
    private ExamInfoBeen examInfoBeen;

    /**
     * Created while the activity is constructed on the main thread, so the countdown runs on the
     * main looper.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            total_time--;
            timeSet();
            tvTime.setText(showTime);

            // The Runnable reschedules itself every 1000 ms while time remains.
            if (total_time > 0) {
                handler.postDelayed(this, 1000);
            } else {
                // 时间到：按题型区间统计答对数后交卷
                int zong = 0;
                int dui = 0;
                // zong is the start index of each type's block, which assumes mList holds the
                // types in examInfoBeen order with number_all questions each; for example, blocks
                // of 10 and 5 cover indices 0 to 9 and 10 to 14.
                for (int j = 0; j < examInfoBeen.getData().getQuestions().size(); j++) {
                    dui = 0;
                    for (int i = zong; i < zong + examInfoBeen.getData().getQuestions().get(j).getNumber_all(); i++) {
                        if (!mList.get(i).getAnswer_res().isEmpty() && mList.get(i).getSort() == 0 && mList.get(i).getChoice() != 5) {
                            if (mList.get(i).getAnswer_res().equals(mList.get(i).getAnswer())) {
                                dui++;
                            }
                        }
                    }
                    examInfoBeen.getData().getQuestions().get(j).setNumber_dui(dui);
                    zong = zong + examInfoBeen.getData().getQuestions().get(j).getNumber_all();
                }
                Intent intent = new Intent(mContext, ShiJuanEndActivity.class);
                intent.putExtra("examInfoBeen", examInfoBeen);
                // total_time is 0 by the time this branch runs.
                intent.putExtra("total_time", total_time);
                intent.putExtra("item_id", item_id);
                intent.putExtra("type_id", type_id);
                intent.putExtra("subject_id", subject_id);
                intent.putExtra("dui", tvDuiNum.getText().toString());
                intent.putExtra("cuo", tvCuoNum.getText().toString());

                List<QuestionListBeen.DataBean.QuestionBean> qes = new ArrayList<>();
                for (QuestionListBeen.DataBean.QuestionBean mData : mList) {
                    if (!mData.getAnswer_res().isEmpty()) {
                        qes.add(mData);
                    }
                }
                intent.putExtra("mQList", gson.toJson(qes));

                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only is_look_answer is updated; the adapters and dialogs keep the flags they captured in
        // initView.
        is_look_answer = intent.getBooleanExtra("is_look_answer", false);
    }
}
