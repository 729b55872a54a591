/*
 * Shows the user's message list and remembers which messages have been opened. initView attaches
 * the presenter, requests the messages, loads the stored opened ids and prepares the RecyclerView.
 * onMessageCenterSuccess either builds the adapter from the returned data and the id string, or
 * shows the empty hint. Each item click adds the item's id to the shared id string, passes the
 * string to the adapter and opens the details screen. onStop writes the string back to
 * preferences, so the next initView sees every id opened so far.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.MessageCenterAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.MessageCenterBeen;
import cn.mirifen.elephant.contract.ItemClickListener;
import cn.mirifen.elephant.contract.MessageCenterContract;
import cn.mirifen.elephant.presenter.MessageCenterPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.UtilsData;

public class NotificationCenterActivity extends BaseMvpActivity<MessageCenterPresenter> implements MessageCenterContract.View {


    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    MessageCenterAdapter messageCenterAdapter;


    // Comma-separated ids of messages that have already been opened
    String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_center;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        mPresenter = new MessageCenterPresenter();
        mPresenter.attachView(this);
        mPresenter.messageCenter();
        // A missing preference gives null here. Replacing it with an empty string keeps the later
        // contains check and concatenation from producing the text "null".
        id = UtilsData.getPreference(this).getString("notification_center_ids");
        if (id == null) {
            id = "";
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMessageList.setItemAnimator(new DefaultItemAnimator());
        rvMessageList.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void showLoading() {
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();

    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onMessageCenterSuccess(MessageCenterBeen bean) {
        // Only a zero code with non-null data fills the list. Any other result shows the hint
        // layout instead.
        if (bean.getCode() == 0) {
            if (bean.getData() != null) {
                messageCenterAdapter = new MessageCenterAdapter(this, bean.getData(), id);
                rvMessageList.setAdapter(messageCenterAdapter);
                messageCenterAdapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The leading comma makes every stored id delimited on both sides, so
                        // matching ",7," cannot hit 17 or 70. For example, with id "17,3," the
                        // check tests ",17,3," for ",7,", finds nothing, and id becomes "17,3,7,".
                        // Re-clicking 7 leaves it unchanged, so ids are never duplicated.
                        if (!("," + id).contains("," + bean.getData().get(position).getId() + ",")) {
                            id += bean.getData().get(position).getId() + ",";
                        }
                        // The adapter gets the updated string on every click, including clicks on
                        // already-opened items.
                        messageCenterAdapter.setId(id);
                        Intent intent = new Intent(NotificationCenterActivity.this, MessageDetailsActivity.class);
                        intent.putExtra("details", bean.getData().get(position).getContent());
                        intent.putExtra("title", bean.getData().get(position).getTitle());
                        startActivity(intent);
                    }
                });
            } else {
                llHint.setVisibility(View.VISIBLE);
            }
        } else {
            llHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving in onStop stores every id opened in this visit, because the field only grows
        // while the screen is shown.
        UtilsData.getPreference(this).put("notification_center_ids", id);
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
