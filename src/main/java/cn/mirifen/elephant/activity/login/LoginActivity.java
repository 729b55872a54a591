package cn.mirifen.elephant.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.contract.LoginContract;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.LoginPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.UtilsData;

import org.greenrobot.eventbus.EventBus;

/**
 * Login by phone and password. On success the account is saved in the "login" preferences that
 * the other screens read, the token goes on every later request, and the main screen opens. It
 * also leads to registration and to the forgotten-password screen.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.ett_phone)
    EditText ettPhone;
    @BindView(R.id.ett_password)
    EditText ettPassword;

    @Override
    public void initView() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
    }

    @OnClick({R.id.tv_login, R.id.tv_forget, R.id.tv_register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // An empty field is refused here, so no request is sent for it.
                String phone = ettPhone.getText().toString().trim();
                String password = ettPassword.getText().toString().trim();
                if (phone.isEmpty()) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (password.isEmpty()) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.login(phone, password);
                }
                break;
            case R.id.tv_forget:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // Code 0 saves the account and opens the main screen. Any other code shows the server's
        // message and the screen stays.
        if (bean.getCode() == 0 && bean.getData() != null) {
            LoginBean.DataBean data = bean.getData();
            UtilsData.Preference login = UtilsData.getPreference(getApplicationContext(), "login");
            login.put("token", data.getToken());
            login.put("truename", data.getTruename());
            login.put("seller_name", data.getSeller_name());
            login.put("nickname", data.getNickname());
            login.put("headimg", data.getHeadimg());
            login.put("account", data.getAccount());
            RetrofitClient.getInstance();
            RetrofitClient.token = data.getToken();
            EventBus.getDefault().post(new LoginMessage(0));
            // An existing main screen is brought back (it gets onNewIntent) with the screens above
            // it closed; otherwise a new one starts.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoading() {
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
        Toast.makeText(this, "登录失败，请检查网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
