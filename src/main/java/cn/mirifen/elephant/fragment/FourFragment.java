/*
 * Drives the profile tab with two presenters that both report to this fragment: MyInfoPresenter
 * fills the header and ExchangeCoursePresenter handles the code dialog. RetrofitClient.token gates
 * almost everything. With no token, the header shows a login prompt, no profile request is sent,
 * and most taps open LoginActivity. Each reload draws the values saved at login first and then
 * asks for the profile, whose answer redraws the same views. The EventBus registration made in
 * initView is undone in onDestroyView, which also detaches the exchange presenter and closes any
 * open dialog.
 */
package cn.mirifen.elephant.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.my.LearningRecordActivity;
import cn.mirifen.elephant.activity.my.MyAgreementActivity;
import cn.mirifen.elephant.activity.my.MyInfoActivity;
import cn.mirifen.elephant.activity.my.MyOrderManagerActivity;
import cn.mirifen.elephant.activity.my.NotificationCenterActivity;
import cn.mirifen.elephant.activity.my.SendQustionActivity;
import cn.mirifen.elephant.activity.my.SetUpActivity;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.ExchangeCourseBeen;
import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;
import cn.mirifen.elephant.contract.ExchangeCourseContract;
import cn.mirifen.elephant.contract.MyInfoContract;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.ExchangeCoursePresenter;
import cn.mirifen.elephant.presenter.MyInfoPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.UtilsData;
import cn.mirifen.elephant.zhiyun_ketang.activity.my.CollectionListActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "My" tab: the user's name and avatar (myInfo) and the entries to the profile, course
 * collection, orders, agreements, learning record, my questions, notices, settings, and a dialog
 * that exchanges a course code (the course then shows in the study tab). The profile reloads
 * whenever the tab or the screen comes back and after a login.
 */
public class FourFragment extends BaseMvpFragment<MyInfoPresenter> implements MyInfoContract.View, ExchangeCourseContract.View, View.OnClickListener {

    private ImageView ivHead;
    private TextView tvName;
    /**
     * Created and attached in initView next to mPresenter; this fragment is the View of both
     * presenters.
     */
    private ExchangeCoursePresenter exchangeCoursePresenter;
    /**
     * Rebuilt on each showExchangeDialog call and kept so that onExchangeSuccess and onDestroyView
     * can dismiss it.
     */
    private Dialog exchangeDialog;
    /**
     * Shared by every avatar load, so saved and fetched avatars are drawn the same way.
     */
    private RequestOptions options;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_four;
    }

    @Override
    protected void initView(View view) {
        // Paired with the unregister in onDestroyView. Greenrobot EventBus throws if the same
        // subscriber registers twice, so each created view must end with that unregister.
        EventBus.getDefault().register(this);
        mPresenter = new MyInfoPresenter();
        mPresenter.attachView(this);
        exchangeCoursePresenter = new ExchangeCoursePresenter();
        exchangeCoursePresenter.attachView(this);
        // Avatars are cut to a 200 by 200 circle. The same drawable serves as the placeholder
        // while loading, the fallback for a null URL and the error image for a failed load.
        options = new RequestOptions().override(200, 200).transform(new CircleCrop())
                .placeholder(R.drawable.icon_my_title_image)
                .fallback(R.drawable.icon_my_title_image)
                .error(R.drawable.icon_my_title_image);
        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        // All ten entries share onClick, which sorts them by view id.
        int[] ids = {R.id.ll_head, R.id.ll_my_info, R.id.ll_collection, R.id.ll_order, R.id.ll_agreement,
                R.id.ll_learning_record, R.id.ll_my_question, R.id.ll_notification, R.id.ll_exchange, R.id.ll_set_up};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        // Gives the header content before any request has answered.
        showSaved();
    }

    /**
     * Shows the name and avatar kept at login until the profile arrives.
     */
    private void showSaved() {
        // With no token, this screen treats the user as logged out: the header offers login and
        // registration, and the saved preferences are not read.
        if (TextUtils.isEmpty(RetrofitClient.token)) {
            tvName.setText("登录/注册");
            ivHead.setImageResource(R.drawable.icon_my_title_image);
            return;
        }
        // Reads the nickname, truename, account and headimg kept in the login preferences.
        UtilsData.Preference login = UtilsData.getPreference(getActivity(), "login");
        showUser(login.getString("nickname"), login.getString("truename"), login.getString("account"), login.getString("headimg"));
    }

    private void showUser(String nickname, String truename, String account, String headimg) {
        // The first non-empty value among nickname, truename and account wins; if all are empty, a
        // placeholder text shows. For example, an empty nickname with truename A and account B
        // shows A.
        if (!TextUtils.isEmpty(nickname)) {
            tvName.setText(nickname);
        } else if (!TextUtils.isEmpty(truename)) {
            tvName.setText(truename);
        } else if (!TextUtils.isEmpty(account)) {
            tvName.setText(account);
        } else {
            tvName.setText("未设置昵称");
        }
        // An empty URL becomes null so that Glide shows the fallback drawable instead of trying to
        // load an empty string; with these options every path ends on the same image.
        Glide.with(this).load(TextUtils.isEmpty(headimg) ? null : headimg).apply(options).into(ivHead);
    }

    private void loadInfo() {
        // The saved values go up at once; if the request then fails, onError leaves them in place.
        showSaved();
        // Without a token there is nobody to ask about; the header then leads to the login.
        if (!TextUtils.isEmpty(RetrofitClient.token)) {
            mPresenter.myInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab is not reloaded here; showing it again goes through onHiddenChanged
        // instead.
        if (!isHidden()) {
            loadInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check skips any call that comes before initView has created the presenter.
        if (!hidden && mPresenter != null) {
            loadInfo();
        }
    }

    /**
     * Posted at login and at logout; the header follows the token.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginMessage(LoginMessage loginMessage) {
        // ThreadMode.POSTING runs this on the poster's thread, and loadInfo touches views, so the
        // event must be posted from the main thread. The message's int is not read.
        if (mPresenter != null) {
            loadInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // The exchange entry skips the login check below because showExchangeDialog makes the same
        // check itself.
        if (v.getId() == R.id.ll_exchange) {
            showExchangeDialog();
            return;
        }
        // Every other entry needs a login.
        if (TextUtils.isEmpty(RetrofitClient.token)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Only logged-in taps reach this switch. ll_head and ll_my_info both open the profile
        // screen, and ll_exchange has already returned above.
        switch (v.getId()) {
            case R.id.ll_head:
            case R.id.ll_my_info:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.ll_collection:
                startActivity(new Intent(getActivity(), CollectionListActivity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(getActivity(), MyOrderManagerActivity.class));
                break;
            case R.id.ll_agreement:
                startActivity(new Intent(getActivity(), MyAgreementActivity.class));
                break;
            case R.id.ll_learning_record:
                startActivity(new Intent(getActivity(), LearningRecordActivity.class));
                break;
            case R.id.ll_my_question:
                startActivity(new Intent(getActivity(), SendQustionActivity.class));
                break;
            case R.id.ll_notification:
                startActivity(new Intent(getActivity(), NotificationCenterActivity.class));
                break;
            case R.id.ll_set_up:
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
        }
    }

    private void showExchangeDialog() {
        if (TextUtils.isEmpty(RetrofitClient.token)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Each call builds a fresh dialog and replaces the field, so the result callback and
        // onDestroyView act on the latest one.
        exchangeDialog = new Dialog(getActivity(), R.style.ExitDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_exchange_course, null);
        final EditText etCode = view.findViewById(R.id.et_code);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchangeDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a code of only spaces count as empty, which shows a prompt
                // instead of sending a request.
                String code = etCode.getText().toString().trim();
                if (code.isEmpty()) {
                    Toast.makeText(getActivity(), "请输入兑换码", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog stays open here; onExchangeSuccess closes it on success or for
                    // the codes that open LoginActivity.
                    exchangeCoursePresenter.exchange(code);
                }
            }
        });
        exchangeDialog.setContentView(view);
        // Touching outside closes the dialog, just as the cancel button does.
        exchangeDialog.setCanceledOnTouchOutside(true);
        exchangeDialog.show();
    }

    @Override
    public void onExchangeSuccess(ExchangeCourseBeen been) {
        // Code 0 is the success case; an empty msg falls back to a default success text.
        if (been.getCode() == 0) {
            Toast.makeText(getActivity(), TextUtils.isEmpty(been.getMsg()) ? "兑换成功" : been.getMsg(), Toast.LENGTH_SHORT).show();
            if (exchangeDialog != null && exchangeDialog.isShowing()) {
                exchangeDialog.dismiss();
            }
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            if (been.getCode() == 11) {
                Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            if (exchangeDialog != null && exchangeDialog.isShowing()) {
                exchangeDialog.dismiss();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // The dialog stays open so the code can be corrected.
            Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMyInfoSuccess(MyInfoBeen been) {
        // Both a code of 0 and non-null data are needed. A code 0 with null data matches neither
        // of the first two branches and ends in the msg toast below.
        if (been.getCode() == 0 && been.getData() != null) {
            // The account is read from the login preferences, not from this response, and serves
            // as the last fallback for the name.
            String account = UtilsData.getPreference(getActivity(), "login").getString("account");
            showUser(been.getData().getNickname(), been.getData().getTruename(), account, been.getData().getHeadimg());
        } else if (been.getCode() == 11 || been.getCode() == 12 || been.getCode() == 21 || been.getCode() == 22 || been.getCode() == 23) {
            if (been.getCode() == 11) {
                Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Toast.makeText(getActivity(), been.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Required by MyInfoContract.View; this fragment does not call updateInfo.
     */
    @Override
    public void onUpdateInfoSuccess(UpdateInfoBeen been) {

    }

    @Override
    public void showLoading() {
        // ProgressDialog is one shared instance, so the loading calls of both presenters pass
        // through this check, and a second show is skipped while one is up.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only while the dialog is showing, so a hide that comes after it has closed
        // does nothing.
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }

    /**
     * Failures are not reported here, and the header keeps what showSaved drew.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onDestroyView() {
        // This undoes the register call in initView; the check skips it when no registration is
        // active.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (exchangeCoursePresenter != null) {
            // The exchange presenter was made in initView, so it is released here along with the
            // view.
            exchangeCoursePresenter.detachView();
        }
        // A dialog that is still showing would otherwise outlive the view that opened it.
        if (exchangeDialog != null && exchangeDialog.isShowing()) {
            exchangeDialog.dismiss();
        }
        super.onDestroyView();
    }
}
