/*
 * Shows a message whose title and HTML body arrive in the intent extras "title" and "details". The
 * body is parsed with Html.fromHtml using URLImageParser. For each image it returns an empty
 * URLDrawable at once and fills it in when ImageLoader finishes loading. The TextView's text is
 * then set again so the layout picks up the new bounds. URLDrawable draws its bitmap scaled by
 * 1.5, matching the bounds set in the load callback.
 */
package cn.mirifen.elephant.activity.my;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class MessageDetailsActivity extends BaseMvpActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_details)
    TextView tvDetails;

    String details;
    String title;
    @Override
    public void initView() {
        details = getIntent().getStringExtra("details");
        title = getIntent().getStringExtra("title");
        // The parser keeps tvDetails so that the loading callback can refresh it once an image
        // arrives.
        URLImageParser imageParser = new URLImageParser(tvDetails);
        tvTitleName.setText(title);
        tvDetails.setText(Html.fromHtml(details, imageParser,null));//设置显示的图片文字混排的HTML类型文本字符串
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable err) {

    }

    @OnClick(R.id.iv_back)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    public class URLImageParser implements Html.ImageGetter {
        TextView mTextView;
        public URLImageParser(TextView textView) {
            this.mTextView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The drawable starts with no bitmap and empty bounds, so it takes no space and draws
            // nothing until its load completes.
            final URLDrawable urlDrawable = new URLDrawable();

            // 加载图片
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener(){
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    // The bounds take the size the image is drawn at, 1.5 times its pixel size;
                    // for example, a 200x100 image gets bounds of 300x150.
                    urlDrawable.setBounds(0, 0, (int) (loadedImage.getWidth() * 1.5f), (int) (loadedImage.getHeight() * 1.5f));
                    // 刷新文本以显示已加载的图片
                    mTextView.invalidate();
                    // Setting the same text again makes the TextView lay out its image spans
                    // again, so the new bounds take effect. invalidate alone would only redraw at
                    // the old size.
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
            // The 1.5 scale here must match the factor used for the bounds in onLoadingComplete.
            // Otherwise the drawn image and its reserved space would differ in size.
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postScale(1.5f, 1.5f);
                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                canvas.drawBitmap(scaledBitmap, 0, 0, getPaint());
            }
        }
    }
}
