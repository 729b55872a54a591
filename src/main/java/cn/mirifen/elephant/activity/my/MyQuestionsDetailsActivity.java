/*
 * Shows one question: the author's avatar, name, time and text, its images in a grid, and a list
 * of replies. Tapping a grid image or a reply image opens a full-screen ViewPager over the page.
 * The pager is built from the shared imageList each time and hidden by a tap on an image or by
 * Back. Data comes from QuestionsDetailsPresenter through onQuestionsDetailsSuccess, which also
 * decides whether the add-question button shows. An EventBus ShowDialogMessage with value 2
 * triggers a reload of the same id.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.ImageGVAdapter;
import cn.mirifen.elephant.adapter.MyQuestionDetailAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.QuestionsDetailsBeen;
import cn.mirifen.elephant.contract.ItemTwoClickListener;
import cn.mirifen.elephant.contract.QuestionsDetailsContract;
import cn.mirifen.elephant.evenbus.ShowDialogMessage;
import cn.mirifen.elephant.presenter.QuestionsDetailsPresenter;
import cn.mirifen.elephant.util.ProgressDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyQuestionsDetailsActivity extends BaseMvpActivity<QuestionsDetailsPresenter> implements QuestionsDetailsContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.gv_image)
    GridView gvImage;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.tv_add_question)
    TextView tvAddQuestion;
    /**
     * Rebuilt on every image tap, from either the grid or a reply, and installed fresh on
     * mViewPager.
     */
    private PagerAdapter mAdapter;
    private String id;
    /**
     * Null until the first successful load. The add-question button does nothing while it is null.
     */
    private String class_id;
    private MyQuestionDetailAdapter myQuestionDetailAdapter;
    /**
     * Mirrors member_status == 1 from the last successful load and is forwarded to
     * AskQuestionsActivity as "is_my".
     */
    private boolean is_my = false;
    /**
     * Reply list shared by reference with MyQuestionDetailAdapter. It is always mutated in place
     * so the adapter's view of it stays current.
     */
    private ArrayList<QuestionsDetailsBeen.DataBean.QuestionDataBean> mList = new ArrayList<>();
    /**
     * Pages of the full-screen viewer. Both the grid tap and the reply tap clear and refill this
     * one list, and the current PagerAdapter reads it live through getCount and instantiateItem.
     */
    private ArrayList<ImageView> imageList = new ArrayList<>();
    private Context mContext;

    @Override
    public void initView() {
        // The image viewer starts hidden and only appears after an image tap.
        mViewPager.setVisibility(View.GONE);
        // Kept so the anonymous listeners below can reach the activity as a Context, where this
        // would mean the listener.
        mContext = this;
        // Paired with the guarded unregister in onDestroy. This registration is what lets onShowDialogMessage
        // receive ShowDialogMessage events.
        EventBus.getDefault().register(this);
        mPresenter = new QuestionsDetailsPresenter();
        mPresenter.attachView(this);
        // Question id from the launching Intent. It is reused for reloads in onShowDialogMessage and passed as
        // parent_id when adding a question.
        id = getIntent().getStringExtra("id");
        // Starts the first load. The response is handled in onQuestionsDetailsSuccess.
        mPresenter.questionsDetails(id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvReply.setItemAnimator(new DefaultItemAnimator());
        rvReply.setLayoutManager(linearLayoutManager);
        myQuestionDetailAdapter = new MyQuestionDetailAdapter(this, mList);
        myQuestionDetailAdapter.setOnItemClickListener(new ItemTwoClickListener() {
            @Override
            public void onItemClick(int itemPosition, int imagePosition) {
                // Clearing first keeps images from an earlier tap out of this viewer.
                imageList.clear();
                for (String s : mList.get(itemPosition).getImage()) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setBackgroundColor(getResources().getColor(R.color.color_000000));
                    Glide.with(mContext).load(s).into(imageView);
                    imageList.add(imageView);
                    // Tapping any page closes the viewer, just as Back does.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewPager.setVisibility(View.GONE);
                        }
                    });
                }
                // A new adapter is created per tap so the pager re-reads the freshly filled
                // imageList instead of cached pages.
                mAdapter = new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return imageList.size();
                    }

                    @Override
                    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                        // Each page's key is its ImageView itself, because instantiateItem returns
                        // the view it added.
                        return view == object;
                    }

                    @NonNull
                    @Override
                    public Object instantiateItem(@NonNull ViewGroup container, int position) {
                        container.addView(imageList.get(position));
                        return imageList.get(position);
                    }

                    @Override
                    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                        // Removes the page's view so the same ImageView can be added to the
                        // container again later without already having a parent.
                        container.removeView((View) object);
                    }
                };
                mViewPager.setAdapter(mAdapter);
                mViewPager.setVisibility(View.VISIBLE);
                // Jumps straight to the tapped image rather than the first page.
                mViewPager.setCurrentItem(imagePosition);
            }
        });
        rvReply.setAdapter(myQuestionDetailAdapter);

        tvAddQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first successful load are ignored, since class_id is still null
                // then.
                if (class_id != null) {
                    Intent intent = new Intent(MyQuestionsDetailsActivity.this, AskQuestionsActivity.class);
                    intent.putExtra("is_my", is_my);
                    intent.putExtra("parent_id", id);
                    intent.putExtra("class_id", class_id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open image viewer. Only a press with the viewer hidden leaves the
        // activity.
        if (mViewPager.getVisibility() == View.VISIBLE){
            mViewPager.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    /**
     * POSTING runs this on whichever thread posted the event, so the reload request starts on that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onShowDialogMessage(ShowDialogMessage showDialogMessage) {
        // Only the value 2 reloads the same question id. Every other value is ignored.
        if (showDialogMessage.getMessage() == 2) {
            mPresenter.questionsDetails(id);
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_questions_details;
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
        // Failures are only logged. No message is shown and the current content stays.
        Log.e("错误", e.toString());
    }

    @Override
    public void onQuestionsDetailsSuccess(final QuestionsDetailsBeen bean) {
        if (bean.getCode() == 0) {
            class_id = bean.getData().getClass_id();
            // Corner radius 20 px and a 200×200 decode size for the avatar. The same icon is used
            // while loading, for a null URL and on failure.
            RoundedCorners roundedCorners = new RoundedCorners(20);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).override(200, 200);
            options.placeholder(R.drawable.icon_my_title_image)
                    .fallback(R.drawable.icon_my_title_image)
                    .error(R.drawable.icon_my_title_image);
            // member_status 1 both shows the add-question button and sets is_my. Any other value
            // hides the button and clears is_my.
            if (bean.getData().getMember_status() == 1) {
                is_my = true;
                tvAddQuestion.setVisibility(View.VISIBLE);
            } else {
                tvAddQuestion.setVisibility(View.GONE);
                is_my = false;
            }
            // A null or empty image list hides the grid. The inner null check is already implied
            // by the else branch.
            if (bean.getData().getImage() == null || bean.getData().getImage().size() == 0) {
                gvImage.setVisibility(View.GONE);
            } else {
                gvImage.setVisibility(View.VISIBLE);
                if (bean.getData().getImage() != null) {
                    ImageGVAdapter imageGVAdapter = new ImageGVAdapter(this, bean.getData().getImage());
                    gvImage.setAdapter(imageGVAdapter);
                }
            }
            // The listener reads images from the final bean captured here, so after a reload the
            // new listener uses the new bean's images. The grid position maps directly to the
            // pager page.
            gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    imageList.clear();
                    for (String s : bean.getData().getImage()) {
                        ImageView imageView = new ImageView(mContext);
                        imageView.setBackgroundColor(getResources().getColor(R.color.color_000000));
                        Glide.with(mContext).load(s).into(imageView);
                        imageList.add(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mViewPager.setVisibility(View.GONE);
                            }
                        });
                    }
                    mAdapter = new PagerAdapter() {
                        @Override
                        public int getCount() {
                            return imageList.size();
                        }

                        @Override
                        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                            return view == object;
                        }

                        @NonNull
                        @Override
                        public Object instantiateItem(@NonNull ViewGroup container, int position) {
                            container.addView(imageList.get(position));
                            return imageList.get(position);
                        }

                        @Override
                        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                            container.removeView((View) object);
                        }
                    };
                    mViewPager.setAdapter(mAdapter);
                    mViewPager.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(position);
                }
            });
            tvName.setText(bean.getData().getNickname());
            // The avatar gets a circle crop followed by the rounded-corner transform, on top of
            // the size and placeholders set above.
            Glide.with(this).load(bean.getData().getHeadimg()).apply(options.transform(new CircleCrop(), roundedCorners)).into(ivHead);
            tvTime.setText(bean.getData().getCreate_at());
            tvContent.setText(bean.getData().getContent());
            // Replaces the replies wholesale on each successful load, including reloads from
            // onShowDialogMessage.
            mList.clear();
            mList.addAll(bean.getData().getQuestion_data());
            myQuestionDetailAdapter.notifyDataSetChanged();
        } else if (bean.getCode() == 11 || bean.getCode() == 12 || bean.getCode() == 21 || bean.getCode() == 22 || bean.getCode() == 23) {
            if (bean.getCode() == 11) {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check keeps unregister from running for an instance that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        if (R.id.iv_back == view.getId()) {
            finish();
        }
    }
}
