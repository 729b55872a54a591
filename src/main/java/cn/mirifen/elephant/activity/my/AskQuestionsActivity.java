package cn.mirifen.elephant.activity.my;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.ImageGVAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.bean.UploadImgBeen;
import cn.mirifen.elephant.contract.AskQuestionsContract;
import cn.mirifen.elephant.evenbus.ShowDialogMessage;
import cn.mirifen.elephant.presenter.AskQuestionsPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Asking a question: title, content and up to six images. Each picked image is uploaded at once
 * (upLoadFiles) and the address the server gives back is shown in the grid (a tap removes it);
 * submit sends the question with the addresses joined by commas (submitQuestion).
 * <p>
 * Started with "class_id" (from MyVideoActivity: a question on that class; none from
 * SendQustionActivity: a general question), or with "parent_id", "class_id" and "is_my" from
 * MyQuestionsDetailsActivity: a follow-up to question parent_id. A follow-up has no title; it is
 * sent as the reply form DaYiListModel uses: an empty course id and the question id in the title
 * field. A successful submit posts ShowDialogMessage(2), which makes the question details reload,
 * and closes the screen.
 */
public class AskQuestionsActivity extends BaseMvpActivity<AskQuestionsPresenter> implements AskQuestionsContract.View {

    private static final int REQUEST_IMAGE = 1001;
    private static final int MAX_IMAGES = 6;

    private TextView tvTitleName;
    private EditText etTitle;
    private EditText etContent;
    private GridView gvImage;
    private ImageGVAdapter imageGVAdapter;
    /**
     * Addresses of the uploaded images, in the order they were added.
     */
    private List<String> images = new ArrayList<>();
    /**
     * The path of the image being uploaded, used when the server answers without an address.
     */
    private String uploadingPath;
    private String class_id;
    private String parent_id;
    private boolean is_my;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_questions;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        mPresenter = new AskQuestionsPresenter();
        mPresenter.attachView(this);
        class_id = getIntent().getStringExtra("class_id");
        parent_id = getIntent().getStringExtra("parent_id");
        is_my = getIntent().getBooleanExtra("is_my", false);
        tvTitleName = findViewById(R.id.tv_title_name);
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        gvImage = findViewById(R.id.gv_image);
        if (isFollowUp()) {
            tvTitleName.setText(is_my ? "追问" : "回复");
            etTitle.setVisibility(View.GONE);
            etContent.setHint("请输入追问内容");
        } else {
            tvTitleName.setText("提问");
        }
        imageGVAdapter = new ImageGVAdapter(this, images);
        gvImage.setAdapter(imageGVAdapter);
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                images.remove(position);
                imageGVAdapter.notifyDataSetChanged();
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick(v);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.tv_add_image).setOnClickListener(listener);
        findViewById(R.id.tv_submit).setOnClickListener(listener);
    }

    private boolean isFollowUp() {
        return !TextUtils.isEmpty(parent_id);
    }

    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_image:
                if (images.size() >= MAX_IMAGES) {
                    Toast.makeText(this, "最多上传" + MAX_IMAGES + "张图片", Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(intent, REQUEST_IMAGE);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "没有可选择图片的应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (!isFollowUp() && title.isEmpty()) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.isEmpty()) {
            Toast.makeText(this, isFollowUp() ? "请输入追问内容" : "请输入问题内容", Toast.LENGTH_SHORT).show();
            return;
        }
        String imgs = TextUtils.join(",", images);
        // The presenter hands its four arguments on in the Api's order: course id, title,
        // content, images.
        if (isFollowUp()) {
            mPresenter.submitQuestion("", parent_id, content, imgs);
        } else {
            mPresenter.submitQuestion(class_id == null ? "" : class_id, title, content, imgs);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadingPath = pathOf(data.getData());
            mPresenter.upLoadFiles(uploadingPath);
        }
    }

    /**
     * The file path behind a picked image when the media store knows it, otherwise the address
     * itself.
     */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (!TextUtils.isEmpty(path)) {
                        return path;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return uri.toString();
    }

    /**
     * The address in an upload answer: a string, the first of a list, or the url/path entry of an
     * object.
     */
    private static String addressOf(Object data) {
        if (data instanceof String) {
            return (String) data;
        }
        if (data instanceof List && !((List<?>) data).isEmpty()) {
            return addressOf(((List<?>) data).get(0));
        }
        if (data instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) data;
            for (String key : new String[]{"url", "path", "src", "file", "image"}) {
                if (map.get(key) instanceof String) {
                    return (String) map.get(key);
                }
            }
            for (Object value : map.values()) {
                if (value instanceof String) {
                    return (String) value;
                }
            }
        }
        return null;
    }

    @Override
    public void onUpLoadFileSuccess(UploadImgBeen uploadImgBeen) {
        if (uploadImgBeen.getCode() == 0) {
            String address = addressOf(uploadImgBeen.getData());
            if (TextUtils.isEmpty(address)) {
                address = uploadingPath;
            }
            if (!TextUtils.isEmpty(address)) {
                images.add(address);
                imageGVAdapter.notifyDataSetChanged();
            }
        } else if (uploadImgBeen.getCode() == 11 || uploadImgBeen.getCode() == 12 || uploadImgBeen.getCode() == 21 || uploadImgBeen.getCode() == 22 || uploadImgBeen.getCode() == 23) {
            if (uploadImgBeen.getCode() == 11) {
                Toast.makeText(this, uploadImgBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, uploadImgBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSubmitQuestiontSuccess(SubmitQuestiontBeen submitQuestiontBeen) {
        if (submitQuestiontBeen.getCode() == 0) {
            Toast.makeText(this, TextUtils.isEmpty(submitQuestiontBeen.getMsg()) ? "提交成功" : submitQuestiontBeen.getMsg(), Toast.LENGTH_SHORT).show();
            // MyQuestionsDetailsActivity reloads the question on message 2.
            EventBus.getDefault().post(new ShowDialogMessage(2));
            finish();
        } else if (submitQuestiontBeen.getCode() == 11 || submitQuestiontBeen.getCode() == 12 || submitQuestiontBeen.getCode() == 21 || submitQuestiontBeen.getCode() == 22 || submitQuestiontBeen.getCode() == 23) {
            if (submitQuestiontBeen.getCode() == 11) {
                Toast.makeText(this, submitQuestiontBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, submitQuestiontBeen.getMsg(), Toast.LENGTH_SHORT).show();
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
    public void onError(Throwable throwable) {
        Toast.makeText(this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
