/*
 * Loads in two steps through MyCourseChapterPresenter: initView asks for the class's years, and
 * the year answer picks a year and then requests the chapter list. The year string is the state
 * both steps share: setYear writes it to the label and the adapter, and loadChapters sends it.
 * mList is the adapter's own list; each chapter answer clears and refills it in place, then calls
 * notifyDataSetChanged. Codes 11, 12, 21, 22 and 23 from either request open the login screen.
 */
package cn.mirifen.elephant.activity.my;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.MyCourseChapter1Adapter;
import cn.mirifen.elephant.adapter.SelectYearGVAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.contract.MyCourseChapterContract;
import cn.mirifen.elephant.presenter.MyCourseChapterPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapters of one class type ("goods_id", "class_id", "title"). Chapters expand to their videos,
 * and a video opens MyVideoActivity. The years of the class come first (classDetailYearList); the
 * newest is shown, and picking another year from tv_day_time reloads the chapters.
 */
public class MyCourseChapterActivity extends BaseMvpActivity<MyCourseChapterPresenter> implements MyCourseChapterContract.View {

    RecyclerView rvCourseChapterList;
    TextView tvTitleName;
    TextView tvDayTime;
    LinearLayout llHint;

    private String goodsId;
    private String classId;
    /**
     * The year the chapters are shown for; "" until the year list has come.
     */
    private String year = "";
    /**
     * Years in the order the server sent them; the first entry is chosen on load.
     */
    private final List<Integer> years = new ArrayList<>();
    /**
     * The adapter holds this same list by reference, so it must be changed in place and never
     * replaced.
     */
    private final List<MyCourseChapterListBeen.DataBean> mList = new ArrayList<>();
    private MyCourseChapter1Adapter adapter;
    private Dialog yearDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_chapter;
    }

    @Override
    public void initView() {
        goodsId = getIntent().getStringExtra("goods_id");
        classId = getIntent().getStringExtra("class_id");
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            tvTitleName.setText(title);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourseChapterList.setItemAnimator(new DefaultItemAnimator());
        rvCourseChapterList.setLayoutManager(manager);
        // The adapter receives the same mList, together with the goods and class ids.
        adapter = new MyCourseChapter1Adapter(this, mList, goodsId, classId);
        rvCourseChapterList.setAdapter(adapter);

        mPresenter = new MyCourseChapterPresenter();
        mPresenter.attachView(this);
        mPresenter.classDetailYearList(classId, goodsId);
    }

    private void loadChapters() {
        // id: the class type; type: the goods (course) it belongs to.
        mPresenter.myCourseChapterList(classId, year, goodsId);
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_day_time:
                // The dialog opens only once the year list has entries; before that, or when the
                // server sent none, the tap does nothing.
                if (years.size() > 0) {
                    showYearDialog();
                }
                break;
            default:
                break;
        }
    }

    private void showYearDialog() {
        yearDialog = new Dialog(this, R.style.ExitDialog);
        View view = View.inflate(this, R.layout.dialog_select_year, null);
        GridView gvYear = view.findViewById(R.id.gv_select_year);
        SelectYearGVAdapter yearAdapter = new SelectYearGVAdapter(this, years);
        // parseYear turns the current year into an Integer so that indexOf compares by value:
        // "2023" finds 2023 in years, while "" gives null and -1 is passed.
        yearAdapter.setPosition(years.indexOf(parseYear(year)));
        gvYear.setAdapter(yearAdapter);
        gvYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                yearDialog.dismiss();
                String picked = "" + years.get(position);
                // Picking the year already shown only closes the dialog; a different year updates
                // the label and adapter, then reloads the chapters.
                if (!picked.equals(year)) {
                    setYear(picked);
                    loadChapters();
                }
            }
        });
        yearDialog.setContentView(view);
        yearDialog.setCanceledOnTouchOutside(true);
        yearDialog.show();
    }

    private static Integer parseYear(String year) {
        try {
            return Integer.valueOf(year);
        } catch (NumberFormatException e) {
            // Non-numeric text, including the initial "", gives null instead of throwing.
            return null;
        }
    }

    private void setYear(String year) {
        // Keeps the field, label and adapter in step; for "2023" the label reads "2023年 切换".
        this.year = year;
        tvDayTime.setText(year + "年 切换");
        adapter.setYear(year);
    }

    @Override
    public void onClassDetailYearListSuccess(ClassDetailYearListBeen been) {
        if (been.getCode() == 0) {
            years.clear();
            if (been.getData() != null) {
                years.addAll(been.getData());
            }
            // With years, the first entry is chosen. With none, the year switch is hidden and year
            // keeps its current value, which is "" on the first load.
            if (years.size() > 0) {
                tvDayTime.setVisibility(View.VISIBLE);
                setYear("" + years.get(0));
            } else {
                tvDayTime.setVisibility(View.GONE);
            }
            loadChapters();
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            // All five codes open the login screen, but only code 11 shows the server message
            // first.
            if (been.getCode() == 11) {
                Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, been.getMsg(), Toast.LENGTH_SHORT).show();
            // Without years the chapters still load, for no particular year.
            loadChapters();
        }
    }

    @Override
    public void onMyCourseChapterListSuccess(MyCourseChapterListBeen been) {
        if (been.getCode() == 0) {
            // The old chapters are dropped before refilling, so chapters from different years
            // never mix.
            mList.clear();
            if (been.getData() != null) {
                for (MyCourseChapterListBeen.DataBean chapter : been.getData()) {
                    // A chapter without videos still needs a list for the nested adapter.
                    if (chapter.getCourse_video_chapter() != null) {
                        mList.add(chapter);
                    }
                }
            }
            if (mList.size() > 0) {
                // The first chapter opens, so its videos show at once.
                mList.get(0).setIs_kai(true);
                llHint.setVisibility(View.GONE);
            } else {
                // The hint shows when no chapter with a video list remains, including when data is
                // null.
                llHint.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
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
        // ProgressDialog is one shared instance; the isShowing check keeps the two chained
        // requests from showing it twice.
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
        // Dismissed here so that the dialog does not outlive the activity's window.
        if (yearDialog != null && yearDialog.isShowing()) {
            yearDialog.dismiss();
        }
        super.onDestroy();
    }
}
