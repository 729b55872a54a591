/*
 * Shows an agreement as HTML in a WebView in one of two modes, chosen by the "is_look" extra:
 * viewing an agreement already signed, or reading and signing a new one. initView attaches the
 * presenter, fixes the party names and date, and makes the request for the chosen mode. The
 * presenter's success callbacks fill a signature block, append it to the server's content and load
 * the result. On certain codes they send the user to the login screen instead. In sign mode the
 * sign button opens a dialog that collects a name and ID number for the presenter, and a
 * successful sign returns RESULT_OK.
 */
package cn.mirifen.elephant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;
import cn.mirifen.elephant.contract.AgreementContract;
import cn.mirifen.elephant.presenter.AgreementPresenter;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.UtilsData;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WebAgreementActivity extends BaseMvpActivity<AgreementPresenter> implements AgreementContract.View {

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }
    @BindView(R.id.wb_view)
    WebView wbView;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    private Context mContext;
    private String goodId;
    private String time;
    private String jiaName;
    private String name;
    private Dialog dialog;
    /**
     * These three are set only by newDialog, so they stay null in view mode.
     */
    EditText ettName;
    EditText ettIdNum;
    TextView tvDetermine;
    /**
     * Set from the "is_look" extra in initView and fixes the mode for the activity's lifetime.
     */
    private boolean is_look = false;


    /**
     * HTML signature block with placeholder tokens for the logo image source, the two party names
     * and the signing date, which appears twice. Each success callback replaces the tokens in
     * place on this field. After the first successful load no tokens remain, so a later callback
     * reuses the block already filled.
     */
    private String agreement = "<img src=\"换成大象网盟图片\" alt=\"\" style=\"margin-left: 50px;position: absolute;\">\n" +
            "<div style=\"height: 100px\">\n" +
            "    <div style=\"width:40%;float: left;font-size:10.5pt\">甲方（盖章）：换成大象甲方姓名</div>\n" +
            "    <div style=\"width:40%;float: right;font-size:10.5pt\">乙方（签字）：换成大象乙方姓名</div>\n" +
            "</div>\n" +
            "<div style=\"height: 100px\">\n" +
            "    <div style=\"width:40%;float: left;font-size:10.5pt\">签约日期：换成大象签约日期</div>\n" +
            "    <div style=\"width:40%;float: right;font-size:10.5pt\">签约日期：换成大象签约日期</div>\n" +
            "</div>";


    @Override
    public void initView() {
        mContext = this;
        goodId = getIntent().getStringExtra("goods_id");
        is_look = getIntent().getBooleanExtra("is_look", false);
        // The presenter must be created and attached here, before the branches below, because both
        // modes send a request through it.
        mPresenter = new AgreementPresenter();
        mPresenter.attachView(this);

        WebSettings settings = wbView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);//设置自动加载图片
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕大小
        // Opens at 25 percent scale with a wide viewport. Pinch zoom stays available, but the
        // on-screen zoom buttons are hidden.
        wbView.setInitialScale(25);
        settings.setDefaultFontSize(16);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // The stored seller name becomes the first party. A missing value becomes an empty string,
        // so the htmlEncode and replace calls later get a non-null argument.
        if (UtilsData.getPreference(getApplicationContext(), "login").getString("seller_name") == null) {
            jiaName = "";
        } else {
            jiaName = UtilsData.getPreference(getApplicationContext(), "login").getString("seller_name");
        }

        // View mode hides the sign button, so onclick can never reach dialog.show(); in this mode
        // the dialog is never built.
        if (is_look) {
            tvSign.setVisibility(View.GONE);
            //加载内容
            mPresenter.lookAgreementContent(getIntent().getStringExtra("id"));
            //乙方
            name = getIntent().getStringExtra("name");
            time = getIntent().getStringExtra("time");
            // Keeps the first 10 characters, the length of the yyyy-MM-dd form used for today's
            // date in sign mode. The "time" extra must be at least that long, or substring throws.
            time = time.substring(0, 10);
            tvTitleName.setText("协议详情");
        } else {
            //乙方
            name = UtilsData.getPreference(getApplicationContext(), "login").getString("truename");
            //获取当前日期
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // Sign mode dates the agreement with today's date from the device clock, in the same
            // yyyy-MM-dd form as view mode.
            time = formatter.format(new Date(System.currentTimeMillis()));
            //初始化dialog对话框
            newDialog();
            //加载内容
            mPresenter.agreementContent(goodId);
        }
    }

    //初始化dialog对话框
    private void newDialog() {
        // The dialog is built once and reused on each tap of the sign button. Tapping outside it
        // cancels without signing.
        dialog = new Dialog(this, R.style.ExitDialog);
        View dialogView = View.inflate(this, R.layout.dialog_name_num, null);
        ettName = dialogView.findViewById(R.id.ett_name);
        ettIdNum = dialogView.findViewById(R.id.ett_id_num);
        tvDetermine = dialogView.findViewById(R.id.tv_determine);
        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only empty text is rejected. The name and ID are trimmed only when sent, so
                // input of just spaces passes this check and is sent as empty strings.
                if (ettName.getText().toString().isEmpty()) {
                    Toast.makeText(mContext, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                } else if (ettIdNum.getText().toString().isEmpty()) {
                    Toast.makeText(mContext, "请输入真实身份证号", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog keeps its entered text, so reopening it after a failed sign shows
                    // the earlier input.
                    dialog.dismiss();
                    mPresenter.agreementSign(goodId, ettName.getText().toString().trim(),
                            ettIdNum.getText().toString().trim());
                }
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * An Html.ImageGetter that returns an empty drawable at once and fills it when Universal Image
     * Loader delivers the bitmap for the given source.
     */
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;

        public URLImageParser(TextView textView) {
            this.mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Returned before the image loads; the listener below fills it later on load
            // completion.
            URLDrawable urlDrawable = new URLDrawable();
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    // Bounds take the size the image is drawn at, 1.5 times the loaded size, so
                    // the drawable occupies no space until the image arrives.
                    urlDrawable.setBounds(0, 0, (int) (loadedImage.getWidth() * 1.5f), (int) (loadedImage.getHeight() * 1.5f));
                    mTextView.invalidate();
                    // Setting the text to itself makes the TextView lay out its spans again, so
                    // the drawable's new bounds take effect.
                    mTextView.setText(mTextView.getText());
                }
            });

            return urlDrawable;
        }
    }

    public class URLDrawable extends BitmapDrawable {
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the bitmap arrives. The image is scaled by 1.5, so a 200x100
            // image is drawn as 300x150 from the top-left corner, filling its bounds.
            if (bitmap != null) {
                Matrix matrix = new Matrix();  // 创建操作图片用的Matrix对象
                float scaleWidth = 1.5f;   // 图片宽度的缩放比例
                float scaleHeight = 1.5f;  // 图片高度的缩放比例
                matrix.postScale(scaleWidth, scaleHeight);  // 调用Matrix对象的方法实现图片的宽、高的缩放
                // Makes a scaled copy of the whole bitmap, with filtering, on every draw call.
                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                canvas.drawBitmap(scaledBitmap, 0, 0, getPaint());
            }
        }
    }

    //加载中动画
    @Override
    public void showLoading() {
        // Both loading methods use one shared ProgressDialog. The isShowing checks keep show from
        // running while it is visible, and dismiss from running while it is hidden.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(this);
        }
    }
    //加载中动画
    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().dismiss();
        }
    }
    //协议内容
    @Override
    public void onAgreementContentSuccess(AgreementContentBeen agreementContentBeen) {
        // Code 0 fills the block, HTML-escaping each value so names or the image source cannot add
        // markup; a seller name "A&B" becomes "A&amp;B". The server content is loaded first, with
        // the block after it.
        if (agreementContentBeen.getCode() == 0) {
                    agreement = agreement.replace("换成大象网盟图片", TextUtils.htmlEncode(agreementContentBeen.getData().getOfficial()));
                    agreement = agreement.replace("换成大象甲方姓名", TextUtils.htmlEncode(jiaName));
                    agreement = agreement.replace("换成大象乙方姓名", TextUtils.htmlEncode(name));
                    agreement = agreement.replace("换成大象签约日期", TextUtils.htmlEncode(time));
                    //显示到界面
                    wbView.loadDataWithBaseURL(null, agreementContentBeen.getData().getContent() +
                            agreement, "text/html", "UTF-8", null);
        } else if (agreementContentBeen.getCode() == 11 || agreementContentBeen.getCode() == 12 ||
                agreementContentBeen.getCode() == 21 || agreementContentBeen.getCode() == 22 ||
                agreementContentBeen.getCode() == 23) {
            // Codes 11, 12, 21, 22 and 23 all open the login screen, and only code 11 shows the
            // server message first. Any other non-zero code only shows the message.
            if (agreementContentBeen.getCode() == 11) {
                Toast.makeText(this, agreementContentBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, agreementContentBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
    //协议签名
    @Override
    public void onAgreementSignSuccess(AgreementSignBeen agreementSignBeen) {
        // The server message is shown for every result. On code 0 the caller's "from" extra is
        // passed back with RESULT_OK. Codes outside the login set leave the screen open, so the
        // user can sign again.
        Toast.makeText(this, agreementSignBeen.getMsg(), Toast.LENGTH_SHORT).show();
        if (agreementSignBeen.getCode() == 0) {
            Intent intent = new Intent();
            intent.putExtra("from", getIntent().getStringExtra("from"));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (agreementSignBeen.getCode() == 11 || agreementSignBeen.getCode() == 12 ||
                agreementSignBeen.getCode() == 21 || agreementSignBeen.getCode() == 22 ||
                agreementSignBeen.getCode() == 23) {
            // No second toast here, because the message was already shown above for every code.
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
    //协议详情
    @Override
    public void onLookAgreementContentSuccess(LookAgreementContentBeen lookAgreementContentBeen) {
        // Fills and routes the result just as onAgreementContentSuccess does, but for the
        // view-mode request.
        if (lookAgreementContentBeen.getCode() == 0) {
            agreement = agreement.replace("换成大象网盟图片", TextUtils.htmlEncode(lookAgreementContentBeen.getData().getOfficial()));
            agreement = agreement.replace("换成大象甲方姓名", TextUtils.htmlEncode(jiaName));
            agreement = agreement.replace("换成大象乙方姓名", TextUtils.htmlEncode(name));
            agreement = agreement.replace("换成大象签约日期", TextUtils.htmlEncode(time));
            //显示到界面
            wbView.loadDataWithBaseURL(null, lookAgreementContentBeen.getData().getContent() +
                            agreement, "text/html",
                    "UTF-8", null);
        } else if (lookAgreementContentBeen.getCode() == 11 || lookAgreementContentBeen.getCode() == 12 ||
                lookAgreementContentBeen.getCode() == 21 || lookAgreementContentBeen.getCode() == 22 ||
                lookAgreementContentBeen.getCode() == 23) {
            if (lookAgreementContentBeen.getCode() == 11) {
                Toast.makeText(this, lookAgreementContentBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, lookAgreementContentBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    //点击事件
    @OnClick({R.id.iv_back, R.id.tv_sign})
    public void onclick(View view) {
        // tv_sign is gone in view mode, so the sign case runs only in sign mode, where newDialog
        // has already set dialog.
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_sign://签约
                dialog.show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void onError(Throwable e) {

    }


}
