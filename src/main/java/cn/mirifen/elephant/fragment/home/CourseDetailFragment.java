package cn.mirifen.elephant.fragment.home;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpFragment;

/**
 * 课程详情 tab of CourseDetailActivity: shows the course content (HTML) that the activity hands
 * over through setData once the course detail has loaded.
 */
public class CourseDetailFragment extends BaseMvpFragment {

    TextView tvContent;
    /**
     * Kept so content that arrives before the view exists is shown once it is created.
     */
    private String content;

    public static CourseDetailFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_detail;
    }

    @Override
    protected void initView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        showContent();
    }

    public void setData(String content) {
        this.content = content;
        showContent();
    }

    private void showContent() {
        if (tvContent == null || content == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvContent.setText(Html.fromHtml(content));
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onDestroyView() {
        tvContent = null;
        super.onDestroyView();
    }
}
