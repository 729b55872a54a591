/*
 * Loads the class-type entries for one goods id through ClassTypeListPresenter and lists them in a
 * RecyclerView, reloading whenever a PostDataMessage is posted on the default EventBus. The
 * presenter answers through onClassTypeListSuccess, which branches on the reply code. Code 0
 * refills selectList, the same list instance handed to ClassType1Adapter, then refreshes the
 * adapter and the empty hint; other codes open an agreement dialog, the login screen or a toast.
 * The event subscription is made in initView and dropped in onDestroyView.
 */
package cn.mirifen.elephant.zhiyun_ketang.fragment.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.WebAgreementActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.adapter.ClassType1Adapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.contract.ClassTypeListContract;
import cn.mirifen.elephant.evenbus.PostDataMessage;
import cn.mirifen.elephant.presenter.ClassTypeListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyClassTypeListFragment extends BaseMvpFragment<ClassTypeListPresenter> implements ClassTypeListContract.View {


    RecyclerView rvClassTypeList;
    private LinearLayout llHint;

    ClassType1Adapter myCourseAdapter;

    /**
     * Backing list shared with myCourseAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter always reads the same instance.
     */
    private ArrayList<ClassTypeListBeen.DataBean> selectList = new ArrayList<>();


    private String goodId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_class_type_list;
    }

    @Override
    protected void initView(View view) {
        // Registered before the first request so that any reload event posted from here on reaches
        // onPostDataMessage; onDestroyView undoes this.
        EventBus.getDefault().register(this);
        mPresenter = new ClassTypeListPresenter();
        mPresenter.attachView(this);
        // Read from the arguments bundle that newInstance fills under the "good_id" key.
        goodId = getArguments().getString("good_id");
        // The reply is handled in onClassTypeListSuccess, which uses llHint and myCourseAdapter;
        // those are assigned further down, so the reply must arrive after initView returns.
        mPresenter.classTypeList(goodId);

        rvClassTypeList = view.findViewById(R.id.rv_class_type_list);
        llHint = view.findViewById(R.id.ll_hint);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassTypeList.setItemAnimator(new DefaultItemAnimator());
        rvClassTypeList.setLayoutManager(linearLayoutManager);
        myCourseAdapter = new ClassType1Adapter(getActivity(), selectList, goodId);
        rvClassTypeList.setAdapter(myCourseAdapter);
    }

    /**
     * POSTING runs the handler on whichever thread posted the event; the message contents are
     * ignored, and any PostDataMessage triggers a fresh request for the same goodId.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostDataMessage(PostDataMessage msg) {
        mPresenter.classTypeList(goodId);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {
        // Opens the shared progress dialog only when it is not already visible, so overlapping
        // requests do not stack dialogs.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onClassTypeListSuccess(ClassTypeListBeen classTypeListBeen) {
        if (classTypeListBeen.getCode() == 0) {
            // A null data list on a code-0 reply switches the host's pager to page 1; the cast
            // requires the fragment to be hosted by ClassTypeListActivity.
            if (classTypeListBeen.getData() == null) {
                ClassTypeListActivity classTypeListActivity = (ClassTypeListActivity) getActivity();
                classTypeListActivity.vpFragmentCourse.setCurrentItem(1);
                llHint.setVisibility(View.VISIBLE);
            }
            // With null data nothing is added below, so the list ends up empty and the hint stays
            // visible.
            selectList.clear();
            if (classTypeListBeen.getData() != null) {
                selectList.addAll(classTypeListBeen.getData());
            }
            // Example: a reply with three entries hides the hint and shows three rows, while an
            // empty list shows the hint.
            if (selectList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }

            myCourseAdapter.notifyDataSetChanged();
        } else if (classTypeListBeen.getCode() == 91) {
            // Code 91 shows a dialog from the agreement layout that back and outside touches
            // cannot dismiss, so the user must either cancel, which closes the host activity, or
            // go on to sign.
            final Dialog dialog = new Dialog(getActivity(), R.style.ExitDialog);
            View inflate = View.inflate(getActivity(), R.layout.dialog_agreement, null);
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
                    Intent intent = new Intent(getActivity(), WebAgreementActivity.class);
                    intent.putExtra("goods_id", goodId);
                    intent.putExtra("from", "ClassTypeList");
                    // Started from the fragment, so the result for request code 101 is delivered
                    // to this fragment's onActivityResult.
                    startActivityForResult(intent, 101);
                }
            });
            dialog.setContentView(inflate);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else if (classTypeListBeen.getCode() == 11 || classTypeListBeen.getCode() == 12 || classTypeListBeen.getCode() == 21 || classTypeListBeen.getCode() == 22 || classTypeListBeen.getCode() == 23){
            // All five of these codes open LoginActivity, but only code 11 toasts the server
            // message first.
            if (classTypeListBeen.getCode() == 11) {
                Toast.makeText(getActivity(), classTypeListBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
    } else {
            // Any other code only shows the server message.
            Toast.makeText(getActivity(), classTypeListBeen.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * goodId goes under "good_id", which initView reads; type is stored under "group_id".
     */
    public static MyClassTypeListFragment newInstance(String goodId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", goodId);
        bundle.putString("group_id", type);
        MyClassTypeListFragment fragment = new MyClassTypeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // The isRegistered check keeps a repeated teardown from unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        selectList.clear();
        super.onDestroyView();
    }
}
