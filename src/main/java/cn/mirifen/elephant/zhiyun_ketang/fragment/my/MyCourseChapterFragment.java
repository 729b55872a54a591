/*
 * Requests the class-type list for a goods id through ClassTypeListPresenter and shows it in a
 * RecyclerView. The layout manager and a new ClassType1Adapter are built only when a code-0 reply
 * reaches onClassTypeListSuccess, and the reply's data list is handed to the adapter directly,
 * with no empty-state view. Other reply codes are handled as on the class-type list screen: an
 * agreement dialog for 91, the login screen for 11, 12, 21, 22 and 23, and a toast otherwise.
 */
package cn.mirifen.elephant.zhiyun_ketang.fragment.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.WebAgreementActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.ClassType1Adapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ClassTypeListContract;
import cn.mirifen.elephant.presenter.ClassTypeListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

public class MyCourseChapterFragment extends BaseMvpFragment<ClassTypeListPresenter> implements ClassTypeListContract.View {

    RecyclerView rvClassTypeList;

    /**
     * Host activity captured in initView and used as the context for the adapter, dialog, toasts
     * and intents.
     */
    private Context mContext;

    private String goodId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course_chapter;
    }

    @Override
    protected void initView(View view) {
        mContext = getActivity();
        goodId = getArguments().getString("good_id");
        // The list view is found before the request goes out, so it is already bound when the
        // reply arrives.
        rvClassTypeList = view.findViewById(R.id.rv_class_type_list);
        mPresenter = new ClassTypeListPresenter();
        mPresenter.attachView(this);
        mPresenter.classTypeList(goodId);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only while the shared progress dialog is showing.
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    @Override
    public void onClassTypeListSuccess(ClassTypeListBeen classTypeListBeen) {
        if (classTypeListBeen.getCode() == 0) {
            // Each code-0 reply replaces the layout manager and adapter, so a repeated request
            // shows a fresh list instead of updating the previous adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvClassTypeList.setItemAnimator(new DefaultItemAnimator());
            rvClassTypeList.setLayoutManager(linearLayoutManager);
            // The adapter receives the reply's own list object rather than a copy.
            ClassType1Adapter classTypeList1Adapter = new ClassType1Adapter(mContext, classTypeListBeen.getData(), goodId);
            rvClassTypeList.setAdapter(classTypeList1Adapter);
        } else if (classTypeListBeen.getCode() == 91) {
            // The dialog ignores back and outside touches; cancel closes the host activity, and
            // sign opens the agreement page for goodId with request code 101.
            final Dialog dialog = new Dialog(mContext, R.style.ExitDialog);
            View inflate = View.inflate(mContext, R.layout.dialog_agreement, null);
            TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
            TextView tvToSign = inflate.findViewById(R.id.tv_to_sign);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
            tvToSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, WebAgreementActivity.class);
                    intent.putExtra("goods_id", goodId);
                    intent.putExtra("from", "ClassTypeList");
                    startActivityForResult(intent, 101);
                }
            });
            dialog.setContentView(inflate);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else if (classTypeListBeen.getCode() == 11 || classTypeListBeen.getCode() == 12 || classTypeListBeen.getCode() == 21 || classTypeListBeen.getCode() == 22 || classTypeListBeen.getCode() == 23){
            // Only code 11 toasts the server message before opening LoginActivity.
            if (classTypeListBeen.getCode() == 11) {
                Toast.makeText(mContext, classTypeListBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            Toast.makeText(mContext, classTypeListBeen.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * goodId is stored under "good_id", which initView reads; chapterId is stored under "id".
     */
    public static MyCourseChapterFragment newInstance(String goodId, String chapterId) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", goodId);
        bundle.putString("id", chapterId);
        MyCourseChapterFragment fragment = new MyCourseChapterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


}
