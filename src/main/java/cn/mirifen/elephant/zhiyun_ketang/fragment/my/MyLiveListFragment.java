/*
 * Lists the live sessions for a goods id through LiveCourseListPresenter and, when a row is
 * tapped, asks the presenter for that session's details before opening LoginJumpActivity. Data
 * flows from onLiveCourseListSuccess into selectList, the list shared with LiveCourseAdapter. A
 * tap passes the row position to liveDetails so that onLiveDetailsSuccess can read the same
 * entry's status, title and id alongside the access token from the details reply. Non-zero list
 * codes get the same agreement-dialog, login and toast handling as the class-type list screen.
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

import cn.mirifen.core.consts.PlayType;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.LoginJumpActivity;
import cn.mirifen.elephant.activity.WebAgreementActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.LiveCourseAdapter;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.contract.LiveCourseListContract;
import cn.mirifen.elephant.presenter.LiveCourseListPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;

public class MyLiveListFragment extends BaseMvpFragment<LiveCourseListPresenter> implements LiveCourseListContract.View {


    RecyclerView rvClassTypeList;
    private LinearLayout llHint;

    LiveCourseAdapter liveCourseAdapter;

    /**
     * Backing list for liveCourseAdapter, refilled in place so the adapter keeps the same
     * instance; row positions index into it.
     */
    private ArrayList<LiveCourseListBeen.DataBean> selectList = new ArrayList<>();
    private String goodId;

    @Override
    protected int getLayoutId() {
        // Reuses the class-type list layout, which provides the RecyclerView and hint view found
        // below.
        return R.layout.fragment_my_class_type_list;
    }

    @Override
    protected void initView(View view) {
        mPresenter = new LiveCourseListPresenter();
        mPresenter.attachView(this);
        goodId = getArguments().getString("good_id");
        // The reply reaches onLiveCourseListSuccess, which uses llHint and liveCourseAdapter
        // assigned below, so it must arrive after initView returns.
        mPresenter.liveCourseList(goodId);

        rvClassTypeList = view.findViewById(R.id.rv_class_type_list);
        llHint = view.findViewById(R.id.ll_hint);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassTypeList.setItemAnimator(new DefaultItemAnimator());
        rvClassTypeList.setLayoutManager(linearLayoutManager);
        liveCourseAdapter = new LiveCourseAdapter(getActivity(), selectList);
        liveCourseAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The numeric id is sent as a string, and position is passed through so the
                // details reply can find the tapped row again.
                mPresenter.liveDetails(goodId, selectList.get(position).getId() + "", position);
            }
        });
        rvClassTypeList.setAdapter(liveCourseAdapter);

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {
        // Opens the shared progress dialog only when it is not already visible.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onLiveCourseListSuccess(LiveCourseListBeen liveCourseListBeen) {
        if (liveCourseListBeen.getCode() == 0) {
            selectList.clear();
            // A code-0 reply must carry a non-null data list here, since it goes straight to
            // addAll.
            selectList.addAll(liveCourseListBeen.getData());
            // Example: an empty list shows the hint; five sessions hide it and show five rows.
            if (selectList.size() == 0) {
                llHint.setVisibility(View.VISIBLE);
            } else {
                llHint.setVisibility(View.GONE);
            }
            liveCourseAdapter.notifyDataSetChanged();
        } else if (liveCourseListBeen.getCode() == 91) {
            // Back and outside touches cannot dismiss this dialog; cancel closes the host
            // activity, and sign opens the agreement page for goodId with request code 101,
            // delivered to this fragment.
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
                    startActivityForResult(intent, 101);
                }
            });
            dialog.setContentView(inflate);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } else if (liveCourseListBeen.getCode() == 11 || liveCourseListBeen.getCode() == 12 || liveCourseListBeen.getCode() == 21 || liveCourseListBeen.getCode() == 22 || liveCourseListBeen.getCode() == 23){
            // Only code 11 toasts the server message before opening LoginActivity.
            if (liveCourseListBeen.getCode() == 11) {
                Toast.makeText(getActivity(), liveCourseListBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
    } else {
            Toast.makeText(getActivity(), liveCourseListBeen.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onLiveDetailsSuccess(LiveDetailsBeen liveDetailsBeen,int position) {
        if (liveDetailsBeen.getCode() == 0) {
            // position must still point at the tapped entry, so selectList must not be refilled
            // between the tap and this reply. Status 3 opens the session as PLAYBACK with living
            // false and videoType "1"; any other status opens it as LIVE.
            if (selectList.get(position).getStatus() == 3) {
                Bundle bundle = new Bundle();
                // The token comes from the details reply, while title and id come from the list
                // entry.
                bundle.putString("token", liveDetailsBeen.getData().getAccess_token());
                bundle.putString("logo", "");
                bundle.putString("title", selectList.get(position).getTitle());
                bundle.putInt("type", PlayType.PLAYBACK);
                bundle.putString("id", selectList.get(position).getId() + "");
                bundle.putBoolean("living", false);
                bundle.putString("videoType", "1");
                Intent intent = new Intent(getActivity(), LoginJumpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                // Example: an entry with status 1 lands here, and its bundle holds only token,
                // logo, title, type LIVE and id, without the living and videoType keys.
                Bundle bundle = new Bundle();
                bundle.putString("token", liveDetailsBeen.getData().getAccess_token());
                bundle.putString("logo", "");
                bundle.putString("title", selectList.get(position).getTitle());
                bundle.putInt("type", PlayType.LIVE);
                bundle.putString("id", selectList.get(position).getId() + "");
                Intent intent = new Intent(getActivity(), LoginJumpActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            liveDetailsBeen.getData().getAccess_token();
        } else if (liveDetailsBeen.getCode() == 11 || liveDetailsBeen.getCode() == 12 || liveDetailsBeen.getCode() == 21 || liveDetailsBeen.getCode() == 22 || liveDetailsBeen.getCode() == 23){
            if (liveDetailsBeen.getCode() == 11) {
                Toast.makeText(getActivity(), liveDetailsBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
    } else {
            Toast.makeText(getActivity(), liveDetailsBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * goodId goes under "good_id", which initView reads; type is stored under "group_id".
     */
    public static MyLiveListFragment newInstance(String goodId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", goodId);
        bundle.putString("group_id", type);
        MyLiveListFragment fragment = new MyLiveListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Empties the shared list when the view is destroyed.
        selectList.clear();
        super.onDestroyView();
    }
}
