/*
 * Loads the teachers of one course through CourseTeacherPresenter and shows them with an inner
 * adapter that reads this fragment's own list. newInstance stores good_id and group_id as
 * arguments. initView binds the views, attaches the presenter, installs the adapter and sends a
 * single request with both ids. onCourseTeacherSuccess refills the list and notifies the adapter
 * on code 0, opens LoginActivity for the login codes and shows the server message for any other
 * code. The loading and error callbacks do nothing.
 */
package cn.mirifen.elephant.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.CourseTeacherBeen;
import cn.mirifen.elephant.contract.CourseTeacherContract;
import cn.mirifen.elephant.presenter.CourseTeacherPresenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程老师 tab of CourseDetailActivity: the teachers of the course "good_id" (with its "group_id"),
 * each with photo, name, title and introduction.
 */
public class CourseTeacherFragment extends BaseMvpFragment<CourseTeacherPresenter> implements CourseTeacherContract.View {

    RecyclerView rvTeacherList;
    LinearLayout llHint;
    /**
     * Read directly by the non-static TeacherAdapter. It is cleared and refilled in place, never
     * replaced.
     */
    private List<CourseTeacherBeen.DataBean> mList = new ArrayList<>();
    private TeacherAdapter teacherAdapter;

    /**
     * initView reads both ids back from these arguments, so the fragment expects to be made
     * through this method.
     */
    public static CourseTeacherFragment newInstance(String good_id, String group_id) {
        Bundle args = new Bundle();
        args.putString("good_id", good_id);
        args.putString("group_id", group_id);
        CourseTeacherFragment fragment = new CourseTeacherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_teacher;
    }

    @Override
    protected void initView(View view) {
        // The presenter is attached before the request below, so its answer has a view to reach.
        mPresenter = new CourseTeacherPresenter();
        mPresenter.attachView(this);
        rvTeacherList = view.findViewById(R.id.rv_teacher_list);
        llHint = view.findViewById(R.id.ll_hint);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvTeacherList.setLayoutManager(manager);
        teacherAdapter = new TeacherAdapter();
        rvTeacherList.setAdapter(teacherAdapter);
        // The only request this fragment makes. There is no refresh, so the list changes only when
        // initView runs again.
        mPresenter.courseTeacher(getArguments().getString("good_id"), getArguments().getString("group_id"));
    }

    @Override
    public void onCourseTeacherSuccess(CourseTeacherBeen courseTeacherBeen) {
        if (courseTeacherBeen.getCode() == 0) {
            mList.clear();
            if (courseTeacherBeen.getData() != null) {
                mList.addAll(courseTeacherBeen.getData());
            }
            // Code 0 with null or empty data shows the hint instead of the list.
            llHint.setVisibility(mList.size() == 0 ? View.VISIBLE : View.GONE);
            teacherAdapter.notifyDataSetChanged();
        } else if (courseTeacherBeen.getCode() == 11 || courseTeacherBeen.getCode() == 12 || courseTeacherBeen.getCode() == 21 || courseTeacherBeen.getCode() == 22 || courseTeacherBeen.getCode() == 23) {
            if (courseTeacherBeen.getCode() == 11) {
                Toast.makeText(getActivity(), courseTeacherBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Any other non-zero code only shows the server message.
            Toast.makeText(getActivity(), courseTeacherBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Left empty, so a failed request keeps the list and the hint as they were.
     */
    @Override
    public void onError(Throwable throwable) {

    }

    /**
     * Non-static so that it reads mList from the enclosing fragment. The notifyDataSetChanged call
     * after a refill is what brings new rows on screen.
     */
    private class TeacherAdapter extends RecyclerView.Adapter<TeacherHolder> {

        @NonNull
        @Override
        public TeacherHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TeacherHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_teacher, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TeacherHolder holder, int position) {
            CourseTeacherBeen.DataBean teacher = mList.get(position);
            // Options are rebuilt on every bind: circle crop, with icon_my_title_image while
            // loading, for a null avatar and on failure.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.icon_my_title_image)
                    .fallback(R.drawable.icon_my_title_image)
                    .error(R.drawable.icon_my_title_image);
            Glide.with(holder.itemView.getContext()).load(teacher.getAvatar()).apply(options).into(holder.ivTeacher);
            holder.tvTeacherName.setText(teacher.getName());
            holder.tvTeacherTitle.setText(teacher.getTitle());
            holder.tvTeacherContent.setText(teacher.getIntro());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Holds only the four views, which are found once per inflated row.
     */
    static class TeacherHolder extends RecyclerView.ViewHolder {
        ImageView ivTeacher;
        TextView tvTeacherName;
        TextView tvTeacherTitle;
        TextView tvTeacherContent;

        TeacherHolder(@NonNull View itemView) {
            super(itemView);
            ivTeacher = itemView.findViewById(R.id.iv_teacher);
            tvTeacherName = itemView.findViewById(R.id.tv_teacher_name);
            tvTeacherTitle = itemView.findViewById(R.id.tv_teacher_title);
            tvTeacherContent = itemView.findViewById(R.id.tv_teacher_content);
        }
    }
}
