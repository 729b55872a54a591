/*
 * Changes the password: once none of the three fields is empty, the trimmed old, new and repeated
 * passwords go to the presenter, which answers through onEditPassWordSuccess. The two new
 * passwords are not compared here; they are sent as entered. The server's message is toasted on
 * every reply, and the screen closes only on code 0, while loading calls show and hide the shared
 * progress dialog.
 */
package cn.mirifen.elephant.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.EditPassWordBeen;
import cn.mirifen.elephant.contract.EditPassWordContract;
import cn.mirifen.elephant.presenter.EditPassWordPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

public class EditPassWordActivity extends BaseMvpActivity<EditPassWordPresenter> implements EditPassWordContract.View {
    @BindView(R.id.ett_old_password)
    EditText ettOldPassword;
    @BindView(R.id.ett_new_password)
    EditText ettNewPassword;
    @BindView(R.id.ett_again_new_password)
    EditText ettAgainNewPassword;

    @Override
    public void initView() {
        mPresenter = new EditPassWordPresenter();
        mPresenter.attachView(this);
    }

    @OnClick({R.id.tv_submit, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Fields are checked in order and only the first empty one is reported; input made
                // only of spaces counts as empty because it is trimmed.
                if (ettOldPassword.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
                } else if (ettNewPassword.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
                } else if (ettAgainNewPassword.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.editPassWord(ettOldPassword.getText().toString().trim(), ettNewPassword.getText().toString().trim(), ettAgainNewPassword.getText().toString().trim());
                }
                break;
        }

    }

    @Override
    public void showLoading() {
        // The isShowing check keeps repeated loading calls from opening the shared dialog twice.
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
    public void onEditPassWordSuccess(EditPassWordBeen editPassWordBeen) {
        Toast.makeText(this, editPassWordBeen.getMsg(), Toast.LENGTH_SHORT).show();
        // Any non-zero code keeps the screen open, so the user can read the message and correct
        // the input.
        if (editPassWordBeen.getCode() == 0) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pass_word;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
}
