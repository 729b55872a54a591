/*
 * Shows the outcome of a finished paper and, for a live exam, records it. initView reads the
 * extras, parses the mQList JSON into question beans and works out use_time. grade then fills dui,
 * cuo, score and each type's number_dui, which show, submit and lookAnswer all read, so grade must
 * run before them. examInfoBeen is read in both modes, so the caller must pass it even for a
 * record.
 */
package cn.mirifen.elephant.activity.ti;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.RecordSubmitBeen;
import cn.mirifen.elephant.bean.SubmitAnswerBeen;
import cn.mirifen.elephant.contract.ShiJuanEndContract;
import cn.mirifen.elephant.evenbus.TiKuOutRefreshMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.ShiJuanEndPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The result of a paper: score, pass or not, time used, right and wrong counts, and per question
 * type the right count and the marks it earned, graded from the answered questions in "mQList"
 * (answer_res against answer). After an exam (QuestionListActivity) the record is submitted
 * through examSubmit; opened from a test record ("is_detail_list") it only shows. "查看解析"
 * reviews the answers in QuestionListActivity.
 */
public class ShiJuanEndActivity extends BaseMvpActivity<ShiJuanEndPresenter> implements ShiJuanEndContract.View {

    private TextView tvShijuan, tvScore, tvScoreHint, tvPass, tvTime, tvDui, tvCuo;
    private LinearLayout llType;

    /**
     * grade writes each type's number_dui into it, and it goes on to QuestionListActivity carrying
     * those counts.
     */
    private ExamInfoBeen examInfoBeen;
    private String item_id, type_id, subject_id;
    private boolean is_detail_list;
    /** Seconds used for the paper. */
    private int use_time;
    /**
     * Kept as the raw JSON text so lookAnswer can forward exactly what came in.
     */
    private String mQList;
    private List<QuestionListBeen.DataBean.QuestionBean> mQueslist = new ArrayList<>();
    private int dui = 0, cuo = 0;
    private double score = 0;
    private Gson gson = new Gson();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shijuan_end;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        mPresenter = new ShiJuanEndPresenter();
        mPresenter.attachView(this);

        tvShijuan = findViewById(R.id.tv_shijuan);
        tvScore = findViewById(R.id.tv_score);
        tvScoreHint = findViewById(R.id.tv_score_hint);
        tvPass = findViewById(R.id.tv_pass);
        tvTime = findViewById(R.id.tv_time);
        tvDui = findViewById(R.id.tv_dui);
        tvCuo = findViewById(R.id.tv_cuo);
        llType = findViewById(R.id.ll_type);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_look_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookAnswer();
            }
        });

        examInfoBeen = (ExamInfoBeen) getIntent().getSerializableExtra("examInfoBeen");
        item_id = getIntent().getStringExtra("item_id");
        type_id = getIntent().getStringExtra("type_id");
        subject_id = getIntent().getStringExtra("subject_id");
        is_detail_list = getIntent().getBooleanExtra("is_detail_list", false);
        mQList = getIntent().getStringExtra("mQList");
        if (mQList == null) {
            // A missing list parses as empty, which gives no right or wrong answers and a score of
            // 0.
            mQList = "[]";
        }
        JsonArray array = new JsonParser().parse(mQList).getAsJsonArray();
        for (JsonElement jsonElement : array) {
            mQueslist.add(gson.fromJson(jsonElement, QuestionListBeen.DataBean.QuestionBean.class));
        }

        int total_time = getIntent().getIntExtra("total_time", 0);
        if (is_detail_list) {
            // A record carries the time it took.
            use_time = total_time;
        } else {
            // The exam hands over the seconds left on its countdown.
            use_time = examInfoBeen.getData().getExam_time() * 60 - total_time;
        }
        // Example: a 90-minute exam with 1200 s left gives 5400 - 1200 = 4200 s. A time left above
        // the limit would make this negative, so it is held at 0.
        if (use_time < 0) {
            use_time = 0;
        }

        // Order matters: show and submit use the totals that grade computes.
        grade();
        show();
        // A record opened for viewing is not submitted again.
        if (!is_detail_list) {
            submit();
        }
    }

    /**
     * Counts right and wrong answers as the question screen does (only objective questions: sort
     * 0 and choice not 5), per question type by type_id, and adds up the marks.
     */
    private void grade() {
        // Reset so the totals are always computed from scratch.
        dui = 0;
        cuo = 0;
        score = 0;
        for (QuestionListBeen.DataBean.QuestionBean q : mQueslist) {
            // Questions with an empty answer count as neither right nor wrong.
            if (q.getAnswer_res() != null && !q.getAnswer_res().isEmpty() && q.getSort() == 0 && q.getChoice() != 5) {
                if (q.getAnswer_res().equals(q.getAnswer())) {
                    dui++;
                } else {
                    cuo++;
                }
            }
        }
        // Only types listed in the paper earn marks. A question whose type_id is not listed is
        // still counted right or wrong above, but scores nothing.
        for (ExamInfoBeen.DataBean.QuestionsBean type : examInfoBeen.getData().getQuestions()) {
            int typeDui = 0;
            for (QuestionListBeen.DataBean.QuestionBean q : mQueslist) {
                if (q.getType_id() == type.getType_id() && q.getAnswer_res() != null && !q.getAnswer_res().isEmpty()
                        && q.getSort() == 0 && q.getChoice() != 5 && q.getAnswer_res().equals(q.getAnswer())) {
                    typeDui++;
                }
            }
            type.setNumber_dui(typeDui);
            // Example: a type score of "2" with 15 right adds 30. A score string that does not
            // parse counts as 0 per question.
            score = score + typeDui * toDouble(type.getScore());
        }
    }

    private void show() {
        ExamInfoBeen.DataBean data = examInfoBeen.getData();
        tvShijuan.setText(data.getName());
        tvScore.setText(format(score) + "分");
        tvScoreHint.setText("总分" + data.getScore_all() + "分，及格" + data.getScore_pass() + "分");
        // Passing means reaching the pass mark, so an equal score passes; an unparseable pass mark
        // becomes 0, so every score passes.
        if (score >= toDouble(data.getScore_pass())) {
            tvPass.setText("及格");
            tvPass.setTextColor(getResources().getColor(R.color.color_16B45D));
        } else {
            tvPass.setText("不及格");
            tvPass.setTextColor(getResources().getColor(R.color.color_F91D1A));
        }
        tvTime.setText("用时 " + timeText(use_time));
        tvDui.setText("答对 " + dui + " 题");
        tvCuo.setText("答错 " + cuo + " 题");
        // Cleared so a rebuild never doubles the rows.
        llType.removeAllViews();
        for (ExamInfoBeen.DataBean.QuestionsBean type : data.getQuestions()) {
            TextView tv = new TextView(this);
            // Each row gives right over total and the marks that type earned, e.g.
            // "单选题：答对15/20题，得30分".
            tv.setText(type.getType_name() + "：答对" + type.getNumber_dui() + "/" + type.getNumber_all()
                    + "题，得" + format(type.getNumber_dui() * toDouble(type.getScore())) + "分");
            tv.setTextSize(14);
            tv.setPadding(0, 8, 0, 8);
            tv.setTextColor(getResources().getColor(R.color.color_666666));
            llType.addView(tv);
        }
    }

    /**
     * Sends the record: the paper, the subject, the seconds used, the score and every answered
     * question as [{question_id, answer}], signed like the practice answers.
     */
    private void submit() {
        List<SubmitAnswerBeen> subList = new ArrayList<>();
        for (QuestionListBeen.DataBean.QuestionBean q : mQueslist) {
            // Every question is sent, answered or not, with its answer_res as it stands.
            subList.add(new SubmitAnswerBeen(q.getId(), q.getAnswer_res()));
        }
        Map<String, String> map = new HashMap<>();
        map.put("exam_id", "" + item_id);
        map.put("subject_id", "" + subject_id);
        map.put("type_id", "" + type_id);
        map.put("time", "" + use_time);
        map.put("score", format(score));
        map.put("answer", gson.toJson(subList));
        // isSubmit is true only around this getSignMap call and is reset right after it.
        RetrofitClient.isSubmit = true;
        Map<String, String> signed = RetrofitClient.getSignMap(map);
        RetrofitClient.isSubmit = false;
        mPresenter.recordSubmit(signed);
    }

    private void lookAnswer() {
        Intent intent = new Intent(this, QuestionListActivity.class);
        intent.putExtra("shijuan", true);
        intent.putExtra("is_look_answer", true);
        intent.putExtra("item_id", "" + item_id);
        intent.putExtra("section_id", "");
        // Without a type_id, the review opens with "2".
        intent.putExtra("type_id", type_id == null ? "2" : type_id);
        intent.putExtra("exam_type", "1");
        intent.putExtra("subject_id", subject_id);
        intent.putExtra("examInfoBeen", examInfoBeen);
        // The counts go as strings for QuestionListActivity.
        intent.putExtra("dui", "" + dui);
        intent.putExtra("cuo", "" + cuo);
        intent.putExtra("mQList", mQList);
        startActivity(intent);
    }

    @Override
    public void onRecordSubmitSuccess(RecordSubmitBeen been) {
        if (been.getCode() == 0) {
            // The question bank reloads its test records, where this one now shows.
            EventBus.getDefault().post(new TiKuOutRefreshMessage(1));
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            // Codes 11, 12, 21, 22 and 23 open LoginActivity; only 11 also shows the message.
            if (been.getCode() == 11) {
                Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    private static double toDouble(String s) {
        try {
            // A null or malformed number becomes 0 instead of throwing.
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** 6.0 as "6", 7.5 as "7.5". */
    private static String format(double d) {
        if (d == Math.floor(d)) {
            return String.valueOf((long) d);
        }
        // Other values are rounded to one decimal: 7.25 becomes Math.round(72.5) = 73, then 7.3.
        return String.valueOf(Math.round(d * 10) / 10.0);
    }

    private static String timeText(int seconds) {
        // Example: 3725 s gives 1 h, 2 min and 5 s, shown as "01:02:05". Each part is padded to
        // two digits, and hours past 99 simply print more digits.
        int hour = seconds / 3600;
        int minute = (seconds - hour * 3600) / 60;
        int second = seconds - hour * 3600 - minute * 60;
        return (hour < 10 ? "0" + hour : "" + hour) + ":" + (minute < 10 ? "0" + minute : "" + minute) + ":" + (second < 10 ? "0" + second : "" + second);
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
        // recordSubmit is the only request this screen makes, so any presenter error is reported
        // as a failed score submission.
        Toast.makeText(this, "成绩提交失败", Toast.LENGTH_SHORT).show();
    }
}
