/*
 * Shows the details of one exam paper and starts it in one of two modes. initView reads the id and
 * subject_id extras and asks ExamInfoPresenter for that paper; onExamInfoSuccess fills the text
 * views, adds one line per question type and keeps the response. The stored response gates both
 * start buttons, so until a code 0 reply arrives, tapping them does nothing. Both buttons open
 * QuestionListActivity with the same item, section, type and subject extras but different shijuan
 * and exam_type values.
 */
package cn.mirifen.elephant.activity.ti;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.contract.ExamInfoContract;
import cn.mirifen.elephant.presenter.ExamInfoPresenter;
import cn.mirifen.elephant.util.Utils;

public class ExamInfoActivity extends BaseMvpActivity<ExamInfoPresenter> implements ExamInfoContract.View {

    @BindView(R.id.tv_time_right)
    TextView tvTimeRight;
    @BindView(R.id.tv_total_right)
    TextView tvTotalRight;
    @BindView(R.id.tv_exam_total_right)
    TextView tvExamTotalRight;
    @BindView(R.id.tv_pass_the_right)
    TextView tvPassTheRight;
    @BindView(R.id.tv_shijuan)
    TextView tvShijuan;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_start_ti)
    TextView tvStartTi;
    @BindView(R.id.tv_make_ti_ziyou)
    TextView tvMakeTiZiyou;
    @BindView(R.id.ll_ti_introduce)
    LinearLayout llTiIntroduce;
    /**
     * Paper id from the launching intent, sent to the presenter and passed on as item_id.
     */
    private String id;
    private Context mContext;
    /**
     * Stays null until a reply with code 0 arrives; the click handler treats null as not loaded.
     */
    private ExamInfoBeen examInfoBeen;
    private String subject_id;

    @Override
    public void initView() {
        mContext=this;
        id = getIntent().getStringExtra("id");
        subject_id = getIntent().getStringExtra("subject_id");
        mPresenter = new ExamInfoPresenter();
        mPresenter.attachView(this);
        mPresenter.examInfo(id);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onExamInfoSuccess(ExamInfoBeen examInfoBeen) {
        /**
         * 对返回结果处理
         * */
        if (examInfoBeen.getCode() == 0) {
            this.examInfoBeen=examInfoBeen;
            tvShijuan.setText( examInfoBeen.getData().getName());
            tvTimeRight.setText( examInfoBeen.getData().getExam_time()+ "分钟");
            // Sum of number_all over every question type, so types with 10 and 5 questions show
            // 15道题.
            int quesitonTotal=0;
             for (ExamInfoBeen.DataBean.QuestionsBean bean : examInfoBeen.getData().getQuestions()){
                 quesitonTotal=quesitonTotal+ bean.getNumber_all();
                 // Each type adds a 14sp grey line to ll_ti_introduce; a type with 10 questions
                 // worth 2 points each shows its name followed by （共10道题，每道题2分）.
                 TextView tv=new TextView(this);
                 tv.setText( bean.getType_name()+"（共"+ bean.getNumber_all()  +"道题，每道题"+bean.getScore()+"分）");
                 tv.setTextSize(14);
                 tv.setTextColor(getResources().getColor(R.color.color_666666));
                 llTiIntroduce.addView(tv);
             }
            tvTotalRight.setText(quesitonTotal+ "道题");
            // Total and pass scores are shown as returned, with the 分 suffix appended.
            tvExamTotalRight.setText(examInfoBeen.getData().getScore_all()+ "分");
            tvPassTheRight.setText(examInfoBeen.getData().getScore_pass() + "分");
            tvIntroduce.setText("本试卷是" + examInfoBeen.getData().getName() + " ，各位且行且珍重！");
        } else {
            // A non-zero code leaves examInfoBeen unchanged, so if nothing loaded earlier the
            // start buttons stay inactive.
            Utils.toastMessage(ExamInfoActivity.this,examInfoBeen.getMsg());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_start_ti, R.id.tv_make_ti_ziyou})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_ti:
                // This mode sends shijuan true and exam_type 1, and is the only one that also
                // passes the whole response as examInfoBeen.
                if (examInfoBeen != null) {
                    Intent intent=new Intent(mContext, QuestionListActivity.class);
                    intent.putExtra("shijuan",true);
                    // Concatenating with an empty string turns a null id into the text null.
                    intent.putExtra("item_id",""+id);
                    intent.putExtra("section_id","");
                    intent.putExtra("type_id","2");
                    intent.putExtra("exam_type","1");
                    intent.putExtra("subject_id", subject_id);
                    intent.putExtra("examInfoBeen",examInfoBeen);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.tv_make_ti_ziyou:
                if (examInfoBeen != null) {
                    // Same extras as the first mode except shijuan false and exam_type 2, and no
                    // response object.
                    Intent intent=new Intent(mContext, QuestionListActivity.class);
                    intent.putExtra("shijuan",false);
                    intent.putExtra("item_id",""+id);
                    intent.putExtra("section_id","");
                    intent.putExtra("type_id","2");
                    intent.putExtra("exam_type","2");
                    intent.putExtra("subject_id", subject_id);
                    mContext.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_info;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
