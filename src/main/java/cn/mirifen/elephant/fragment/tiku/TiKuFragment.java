/*
 * Shows one certificate's question bank screen: a subject picker in a popup, a grid of practice
 * modes, a recommended paper list and a list of past test records. Loading is chained through the
 * presenter: initView asks for the certificate's subjects, that reply picks the first subject and
 * asks for its records and info, and each info reply in turn asks for the paper list. Tapping a
 * record chains two more requests, history detail then exam info, and the second reply counts
 * correct answers and opens the results screen. The adapters hold lists owned by the fragment,
 * which are refilled in place, while testHisBeen and historyExamId carry state between chained
 * replies. EventBus messages ask for the grid or the record list to be reloaded.
 */
package cn.mirifen.elephant.fragment.tiku;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.core.util.DensityUtil;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.ti.ChapterPracticeActivity;
import cn.mirifen.elephant.activity.ti.CollecitonActivity;
import cn.mirifen.elephant.activity.ti.ExamInfoActivity;
import cn.mirifen.elephant.activity.ti.HistoryQusetionActivity;
import cn.mirifen.elephant.activity.ti.ShiJuanEndActivity;
import cn.mirifen.elephant.activity.ti.ShiJuanListActivity;
import cn.mirifen.elephant.activity.ti.WrongIndexActivity;
import cn.mirifen.elephant.adapter.ShijuanListAdapter;
import cn.mirifen.elephant.adapter.SubjectInfoGVAdapter;
import cn.mirifen.elephant.adapter.SubjectMaxAdapter;
import cn.mirifen.elephant.adapter.TestRecordListAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.bean.SubjectInfoBeen;
import cn.mirifen.elephant.bean.TestHistoryDetailBeen;
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.contract.QuestionSubjectContract;
import cn.mirifen.elephant.evenbus.TiKuOutRefreshMessage;
import cn.mirifen.elephant.presenter.QuestionSubjectPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.Utils;
import cn.mirifen.elephant.view.MaxHeightRecyclerView;
import cn.mirifen.elephant.view.MyGridView;
import cn.mirifen.elephant.widget.MPopupWindow;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TiKuFragment extends BaseMvpFragment<QuestionSubjectPresenter> implements QuestionSubjectContract.View {

    /**
     * When 0, taps on the mode grid and on the paper list only show a toast and return; any other
     * value lets them open their screens. Read from the "auth" argument in initView.
     */
    public int auth;
    private ScrollView svView;
    /**
     * Reused by the grid's click listener for each launch; the other listeners build their own
     * local Intent.
     */
    private Intent intent;
    RecyclerView rvShijuanList, rvTestRecordsList;
    TextView tvTitleName, tvTuijian, tvTestRecords;

    private MyGridView gvInfo;
    ImageView ivHeight;
    RecyclerView rvCourseList;
    /**
     * Subjects shown in the popup picker; the same instance is handed to SubjectMaxAdapter, so
     * adapter positions index this list.
     */
    private ArrayList<QuestionSubjectBeen.DataBean> selectList = new ArrayList<>();
    /**
     * Backs subjectInfoGVAdapter; it is refilled with clear and addAll, never replaced, because
     * the adapter holds this instance.
     */
    private ArrayList<SubjectInfoBeen.DataBean> subjectInfoList = new ArrayList<>();
    /**
     * subjectInfoId is the subject last requested for info and starts empty; subject_id is set by
     * the subjects reply and then by each successful info reply, and is what the opened screens
     * and the record list receive.
     */
    private String subjectInfoId = "", subject_id;

    private SubjectInfoGVAdapter subjectInfoGVAdapter;
    private ShijuanListAdapter shijuanListAdapter;
    private TestRecordListAdapter testRecordListAdapter;

    /**
     * Backs shijuanListAdapter, as mRecordList backs testRecordListAdapter; both are refilled in
     * place for the same reason as subjectInfoList.
     */
    private ArrayList<ShiJuanListBeen.DataBean> mList = new ArrayList<>();
    private ArrayList<TestRecordListBeen.DataBean> mRecordList = new ArrayList<>();
    /**
     * Built once by popup() in initView; onQuestionSubjectSuccess and onDestroyView call into it,
     * so popup() must run before either.
     */
    private MPopupWindow popupWindow;
    private MaxHeightRecyclerView maxHeightRv;
    private SubjectMaxAdapter selectSubjectLVAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tiku;
    }

    @Override
    protected void initView(View view) {
        // Registered here and unregistered in onDestroyView, so each new view of the fragment
        // registers once; EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        mPresenter = new QuestionSubjectPresenter();
        mPresenter.attachView(this);
        // Starts the load chain; the reply arrives in onQuestionSubjectSuccess. Arguments come
        // from newInstance; without them getArguments() returns null and this call throws.
        mPresenter.questionSubject(getArguments().getString("id"));

        auth = getArguments().getInt("auth");

        svView = view.findViewById(R.id.sv_view);
        rvShijuanList = view.findViewById(R.id.rv_shijuan_list);
        rvTestRecordsList = view.findViewById(R.id.rv_test_records_list);
        tvTitleName = view.findViewById(R.id.tv_title_name);
        tvTuijian = view.findViewById(R.id.tv_tuijian);
        tvTestRecords = view.findViewById(R.id.tv_test_records);
        ivHeight = view.findViewById(R.id.iv_height);
        rvCourseList = view.findViewById(R.id.rv_course_list);
        gvInfo = view.findViewById(R.id.gv_info);
        subjectInfoGVAdapter = new SubjectInfoGVAdapter(getActivity(), subjectInfoList);
        gvInfo.setAdapter(subjectInfoGVAdapter);
        gvInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Purchase gate: with auth 0 a toast is shown and no screen opens.
                if (auth == 0) {
                    Utils.toastMessage(getActivity(), "购买后才能做题");
                    return;
                }
                // Each type value opens a different screen; types 2 and 4 both open the paper list
                // and differ only in the class_ extra, "1" or "3". Any other type does nothing.
                if (subjectInfoList.get(position).getType() == 1) {
                    intent = new Intent(getActivity(), ChapterPracticeActivity.class);
                    intent.putExtra("subject_id", subject_id);
                    startActivity(intent);
                } else if (subjectInfoList.get(position).getType() == 2) {
                    intent = new Intent(getActivity(), ShiJuanListActivity.class);
                    intent.putExtra("cert_id", getArguments().getString("id"));
                    intent.putExtra("subject_id", subject_id);
                    intent.putExtra("class_", "1");
                    startActivity(intent);
                } else if (subjectInfoList.get(position).getType() == 3) {
                    intent = new Intent(getActivity(), HistoryQusetionActivity.class);
                    intent.putExtra("cert_id", getArguments().getString("id"));
                    intent.putExtra("subject_id", subject_id);
                    startActivity(intent);
                } else if (subjectInfoList.get(position).getType() == 4) {
                    intent = new Intent(getActivity(), ShiJuanListActivity.class);
                    intent.putExtra("cert_id", getArguments().getString("id"));
                    intent.putExtra("subject_id", subject_id);
                    intent.putExtra("class_", "3");
                    startActivity(intent);
                } else if (subjectInfoList.get(position).getType() == 5) {
                    intent = new Intent(getActivity(), WrongIndexActivity.class);
                    intent.putExtra("subject_id", subject_id);
                    startActivity(intent);
                }else if (subjectInfoList.get(position).getType() == 6) {
                    intent = new Intent(getActivity(), CollecitonActivity.class);
                    intent.putExtra("subject_id", subject_id);
                    startActivity(intent);
                }
            }
        });

        // Must run before any subjects reply, which fills maxHeightRv and uses popupWindow.
        popup();

        //试卷列表
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShijuanList.setItemAnimator(new DefaultItemAnimator());
        rvShijuanList.setLayoutManager(manager);
        // The list sits inside svView, so its own nested scrolling is turned off and the
        // ScrollView does the scrolling; the record list below does the same.
        rvShijuanList.setNestedScrollingEnabled(false);
        shijuanListAdapter = new ShijuanListAdapter(getActivity(), mList);
        shijuanListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override

            public void onItemClick(int position) {
                // Same purchase gate as the mode grid.
                if (auth == 0) {
                    Utils.toastMessage(getActivity(), "购买后才能做题");
                    return;
                }
                Intent intent = new Intent(getActivity(), ExamInfoActivity.class);
                // Both ids go out as strings built by concatenation.
                intent.putExtra("id", "" + mList.get(position).getId());
                intent.putExtra("subject_id", "" + subject_id);
                startActivity(intent);
            }
        });
        rvShijuanList.setAdapter(shijuanListAdapter);


        //测试记录
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvTestRecordsList.setItemAnimator(new DefaultItemAnimator());
        rvTestRecordsList.setLayoutManager(manager1);
        rvTestRecordsList.setNestedScrollingEnabled(false);
        testRecordListAdapter = new TestRecordListAdapter(getActivity(), mRecordList);
        // Record taps have no auth check; they start the detail then exam info chain that ends in
        // onExamInfoSuccess.
        testRecordListAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The record's exam_id is kept at the tap, so a reload of the list before the
                // reply cannot change which exam opens.
                historyExamId = mRecordList.get(position).getExam_id();
                // The reply is handled by onTestHistoryDetailSuccess, which then requests the
                // exam.
                mPresenter.historyDetail(mRecordList.get(position).getId(), position);
            }
        });
        rvTestRecordsList.setAdapter(testRecordListAdapter);


    }

    @Override
    public void showLoading() {
        // Shows the dialog only when it is not already up, so a second request while one is
        // loading does not show it again.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
        }
    }

    /**
     * Runs on the thread that posted the message. Value 0 reloads the mode grid for the subject
     * last picked, 1 reloads the record list for subject_id; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTiKuOutRefreshMessage(TiKuOutRefreshMessage message){
        if (message.getMessage()==0){
            mPresenter.subjectInfo(subjectInfoId);
        }else if (message.getMessage()==1){
            mPresenter.testRecordList(subject_id);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only when the dialog is showing, mirroring showLoading.
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onShiJuanListSuccess(ShiJuanListBeen been) {
        // Code 0 replaces the whole list; the tvTuijian header is shown only when the list is
        // non-empty, so a reply with 0 papers hides it.
        if (been.getCode() == 0) {
            mList.clear();
            mList.addAll(been.getData());
            if (mList.size() != 0) {
                tvTuijian.setVisibility(View.VISIBLE);
            } else {
                tvTuijian.setVisibility(View.GONE);
            }

            shijuanListAdapter.notifyDataSetChanged();
        } else if (been.getCode() == 21) {
            // Code 21 (an expired session) opens login, as the other replies here do.
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 22 || been.getCode() == 23) {
            // Codes 11, 12, 22 and 23 all open login; only 11 shows the server message first.
            if (been.getCode() == 11) {
                Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Any other code only shows the server message, and the list keeps its old contents.
            Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restores the down arrow whenever the picker closes, whether by a subject tap, the background
     * view or the title tap.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_xia_lv);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this it would be drawn with empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitleName.setCompoundDrawables(null, null, drawable, null);
        }
    };

    @Override
    public void onQuestionSubjectSuccess(QuestionSubjectBeen bean) {

        if (bean.getCode() == 0) {
            // An empty subject list leaves the screen unloaded: no picker adapter, no title click
            // handler and no further requests.
            if (bean.getData().size() != 0) {
                selectList.clear();
                selectList.addAll(bean.getData());

                // A new adapter and listener are made on each successful reply and bound to the
                // popup's list.
                selectSubjectLVAdapter = new SubjectMaxAdapter(getActivity(), selectList);
                maxHeightRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                maxHeightRv.setItemAnimator(new DefaultItemAnimator());
                maxHeightRv.setAdapter(selectSubjectLVAdapter);
                selectSubjectLVAdapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Choosing a subject only requests its info, which in turn reloads the
                        // paper list; subject_id changes only when that info reply succeeds, and
                        // the record list is not reloaded here.
                        selectSubjectLVAdapter.setItem(position);
                        popupWindow.dismiss();
                        // bean.getData() is the list selectList was filled from, so position
                        // indexes both.
                        tvTitleName.setText(bean.getData().get(position).getTitle());
                        subjectInfoId = bean.getData().get(position).getId() + "";
                        mPresenter.subjectInfo(subjectInfoId);
                    }
                });

                // The first subject is the default: title, subject_id and subjectInfoId all start
                // from index 0, and its records and info are requested at once.
                tvTitleName.setText(bean.getData().get(0).getTitle());

                subject_id = bean.getData().get(0).getId() + "";
                mPresenter.testRecordList(subject_id);

                subjectInfoId = bean.getData().get(0).getId() + "";
                mPresenter.subjectInfo(subjectInfoId);

                tvTitleName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        } else {
                            // The popup height is the ScrollView's height plus DensityUtil.dip2px
                            // of 6, and it is dropped below ivHeight.
                            popupWindow.setHeight(svView.getHeight() + DensityUtil.dip2px(getActivity(), 6));
                            popupWindow.showAsDropDown(ivHeight);

                            // Switches to the up arrow while open; mDismissListener switches it
                            // back.
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_shang_lv);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvTitleName.setCompoundDrawables(null, null, drawable, null);
                        }
                    }
                });
            }
        } else {
            // On an error code only the server message is shown and nothing else is requested.
            Toast.makeText(getActivity(), bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSubjectInfoSuccess(SubjectInfoBeen been, String subjectId) {
        // Requested before the code check, so the paper list reloads on every info reply, success
        // or not; it is keyed by the certificate id argument, not by the subject.
        mPresenter.shiJuanList(getArguments().getString("id"), "", "", "1", "", "");
        if (been.getCode() == 0) {
            // subject_id follows the subject this reply was for, keeping it in step with the grid
            // shown. On a failed reply both keep their old values.
            subject_id = subjectId + "";
            subjectInfoList.clear();

            subjectInfoList.addAll(been.getData());

            subjectInfoGVAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTestRecordListSuccess(TestRecordListBeen been) {
        if (been.getCode() == 0) {
            mRecordList.clear();
            mRecordList.addAll(been.getData());

            // Same pattern as the paper list: the tvTestRecords header is hidden when there are no
            // records.
            if (mRecordList.size() != 0) {
                tvTestRecords.setVisibility(View.VISIBLE);
            } else {
                tvTestRecords.setVisibility(View.GONE);
            }
            testRecordListAdapter.notifyDataSetChanged();
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            // Here code 21 is in the login group too; only 11 shows the message first.
            if (been.getCode() == 11) {
                Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the answered questions into a JSON string extra in onExamInfoSuccess.
     */
    Gson gson = new Gson();
    /**
     * Set by a successful detail reply and read by onExamInfoSuccess; examInfo is requested only
     * from that reply, right after this is set.
     */
    TestHistoryDetailBeen testHisBeen;
    /** The exam of the test record tapped last. */
    private String historyExamId;

    @Override
    public void onTestHistoryDetailSuccess(TestHistoryDetailBeen testHisBeen, int position) {
        // Code 0 stores the detail and asks for the exam that historyExamId names; the exam reply
        // finishes the chain.
        if (testHisBeen.getCode() == 0) {
            this.testHisBeen = testHisBeen;
            mPresenter.examInfo(historyExamId + "");
        } else if (testHisBeen.getCode() == 11 || testHisBeen.getCode() == 12 || testHisBeen.getCode() == 21 || testHisBeen.getCode() == 22 || testHisBeen.getCode() == 23) {
            if (testHisBeen.getCode() == 11) {
                Toast.makeText(getActivity(), testHisBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), testHisBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onExamInfoSuccess(ExamInfoBeen been, String id) {
        // For each exam question group, finds history groups with the same type_id and counts
        // answered questions whose answer_res equals answer. Example: answer_res "A", "" and "C"
        // against answers "A", "B" and "D" skips the empty one, matches the first and misses the
        // third, so dui is 1. The count is stored on the exam group and added to allDui.
        int allDui = 0;
        for (int i = 0; i < been.getData().getQuestions().size(); i++) {
            for (int j = 0; j < testHisBeen.getData().getQuestion().size(); j++) {
                if (been.getData().getQuestions().get(i).getType_id() == testHisBeen.getData().getQuestion().get(j).getType_id()) {
                    int size = testHisBeen.getData().getQuestion().get(j).getQuestion().size();
                    int dui = 0;
                    for (int k = 0; k < size; k++) {
                        // An empty answer_res means the question was not answered, and it is never
                        // counted as correct.
                        if (!(testHisBeen.getData().getQuestion().get(j).getQuestion().get(k).getAnswer_res().isEmpty())) {
                            if (testHisBeen.getData().getQuestion().get(j).getQuestion().get(k).getAnswer_res().equals(testHisBeen.getData().getQuestion().get(j).getQuestion().get(k).getAnswer())) {
                                dui = dui + 1;
                            }
                        }

                    }
                    been.getData().getQuestions().get(i).setNumber_dui(dui);
                    allDui = allDui + dui;
                }
            }
        }

        Intent intent = new Intent(getActivity(), ShiJuanEndActivity.class);
        intent.putExtra("is_detail_list", true);
        intent.putExtra("item_id", id);
        intent.putExtra("type_id", "2");
        intent.putExtra("subject_id", subject_id + "");
        // The exam bean goes along with the per-group number_dui counts set by the loop above.
        intent.putExtra("examInfoBeen", been);
        intent.putExtra("total_time", testHisBeen.getData().getTime());
        intent.putExtra("dui", "" + allDui);
        // cuo is score_all minus the correct count, e.g. score_all "100" with 37 correct gives
        // "63". Integer.parseInt throws NumberFormatException when score_all is not a whole
        // number.
        intent.putExtra("cuo", "" + (Integer.parseInt(been.getData().getScore_all()) - allDui));
        // Collects every answered question across all history groups, in group order and
        // regardless of type matching; unanswered ones are left out.
        List<QuestionListBeen.DataBean.QuestionBean> answeredList = new ArrayList<>();
        for (TestHistoryDetailBeen.DataBean.QuestionBeanX q : testHisBeen.getData().getQuestion()) {
            for (QuestionListBeen.DataBean.QuestionBean m : q.getQuestion()) {
                if (!(m.getAnswer_res().isEmpty())) {
                    answeredList.add(m);
                }

            }
        }

        // Passed as a Gson JSON string rather than as objects.
        intent.putExtra("mQList", gson.toJson(answeredList));

        startActivity(intent);
    }

    /**
     * title is stored under "title", id under "id" and auth under "auth". group_id is not
     * stored.
     */
    public static TiKuFragment newInstance(String title, String id, int auth, String group_id) {
        // initView and the tap handlers read "id" and "auth" back through getArguments(); "title"
        // is not read anywhere in this class.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id", id);
        bundle.putInt("auth", auth);
        TiKuFragment tiKuFragment = new TiKuFragment();
        tiKuFragment.setArguments(bundle);
        return tiKuFragment;
    }

    public void popup() {
        // Inflated with no parent; the popup content takes its size from the PopupWindow, which is
        // made full width and height below.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_question_title, null);
        maxHeightRv = view.findViewById(R.id.max_height_rv);
        // Tapping view_bg closes the picker.
        view.findViewById(R.id.view_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new MPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The dismiss listener puts the title's down arrow back however the popup closes.
        popupWindow.setOnDismissListener(mDismissListener);
    }

    @Override
    public void onDestroyView() {
        // Closes an open picker before the view goes, so the window is not left showing over a
        // destroyed view.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Guarded by isRegistered, so unregistering is skipped when registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

}
