/*
 * Shows a course detail screen: a collapsing header with the course image, title, validity and
 * prices, above three tabs for details, catalogue and teacher held in a ViewPager. initView builds
 * the tabs and fragments and then asks the presenter for share data and course detail, both keyed
 * by the "good_id" intent extra. The presenter's callbacks fill the header and pass data into the
 * fragments. Result codes 11, 12, 21, 22 and 23 open LoginActivity, and code 11 also toasts the
 * server message. The collection icon and courseNumFragment's collect flag are updated together in
 * three places so they stay in step.
 */
package cn.mirifen.elephant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.HomeStringVPAdapter;
import cn.mirifen.elephant.adapter.SelectPhoneLVAdapter;
import cn.mirifen.elephant.apps.Constants;
import cn.mirifen.elephant.base.BaseFragmentMvpActivity;
import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.contract.CourseDetailContract;
import cn.mirifen.elephant.fragment.home.CourseDetailFragment;
import cn.mirifen.elephant.fragment.home.CourseNumFragment;
import cn.mirifen.elephant.fragment.home.CourseTeacherFragment;
import cn.mirifen.elephant.presenter.CourseDetailPresenter;
import cn.mirifen.elephant.util.ColorShades;
import cn.mirifen.elephant.util.DensityUtils;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.ShopCarPopupWindow;
import cn.mirifen.elephant.util.StatusBarUtil;
import cn.mirifen.elephant.util.Utils;
import cn.mirifen.elephant.util.UtilsData;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseFragmentMvpActivity<CourseDetailPresenter> implements CourseDetailContract.View {


    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_shared)
    ImageView ivShared;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_period_validity)
    TextView tvPeriodValidity;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_yi_sale)
    TextView tvYiSale;
    @BindView(R.id.tv_immediately_sign_up)
    TextView tvImmediatelySignUp;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tl_fragment_course)
    TabLayout mTabLayout;
    @BindView(R.id.vp_fragment_course)
    ViewPager vpFragmentCourse;
    @BindView(R.id.abl_layout)
    AppBarLayout ablLayout;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;


    /**
     * Layout params of the status-bar placeholder, kept from initHigh.
     */
    private RelativeLayout.LayoutParams item_bar;
    private ColorShades shades;
    /**
     * Start and end colours for the title bar blend, black fading to white as the header
     * collapses.
     */
    private String[] colorBg = {"#000000", "#ffffff"};

    private HomeStringVPAdapter homeVPAdapter;
    private ArrayList<String> mTitle;
    private List<Fragment> mFragments;

    private CourseDetailFragment courseDetailFragment;
    private CourseNumFragment courseNumFragment;
    private CourseTeacherFragment courseTeacherFragment;
    /**
     * Scroll distance in pixels (190dp converted) over which the title bar fades in.
     */
    private int titleHeight;
    /**
     * Created on the first phone or sign-up click and reused after that.
     */
    ShopCarPopupWindow phonePopupWindow;
    private Dialog dialog;

    /**
     * Share link, title and logo, filled only when the share request returns code 0.
     */
    private String shardUrl;
    private String shardTitle;
    private String shardLogo;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initView() {
        initHigh();
        // The presenter is attached here, before the two requests at the end of initView, so its
        // callbacks have a view to report to.
        mPresenter = new CourseDetailPresenter();
        mPresenter.attachView(this);
        StatusBarUtil.setLightStatusBar(this, true, true);
        llState.getLayoutParams().height = Constants.TOOLBAR_HEIGHT;
        shades = new ColorShades();
        mTitle = new ArrayList<>();
        mTitle.add("课程详情");
        mTitle.add("课程目录");
        mTitle.add("课程老师");
        mFragments = new ArrayList<>();
        // The limit equals the tab count (3), so the ViewPager keeps every page alive instead of
        // destroying off-screen ones.
        vpFragmentCourse.setOffscreenPageLimit(mTitle.size());
        // The detail fragment receives its tab title; the catalogue and teacher fragments receive
        // the goods id, and the teacher fragment also the "group_id" extra.
        courseDetailFragment = CourseDetailFragment.newInstance(mTitle.get(0));
        courseNumFragment = CourseNumFragment.newInstance(getIntent().getStringExtra("good_id"));
        courseTeacherFragment = CourseTeacherFragment.newInstance(getIntent().getStringExtra("good_id"), getIntent().getStringExtra("group_id"));
        mFragments.add(courseDetailFragment);
        mFragments.add(courseNumFragment);
        mFragments.add(courseTeacherFragment);


        mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(2)));
        homeVPAdapter = new HomeStringVPAdapter(getSupportFragmentManager(), mTitle, mFragments);
        vpFragmentCourse.setAdapter(homeVPAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the labels come
        // from mTitle through HomeStringVPAdapter.
        mTabLayout.setupWithViewPager(vpFragmentCourse);

        titleHeight = DensityUtils.dip2px(this, 190);
        ablLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and grows more negative as
                // it collapses; its absolute value is the distance scrolled.
                int offsetHeight = Math.abs(verticalOffset);
                if (offsetHeight <= titleHeight) {
                    // Fraction of the fade distance covered; for example, with titleHeight 570 and
                    // an offset of 300, shade is about 0.53.
                    float shade = (float) offsetHeight / titleHeight;
                    // The 150 threshold is in raw pixels, not dp; below it the bar stays fully
                    // transparent, so at offset 100 nothing shows.
                    if (offsetHeight > 150) {
                        //调节透明度
                        shades.setFromColor(colorBg[0]).setToColor(colorBg[1]).setShade(shade);
                        viewTitleBg.setAlpha(shade);
                        // Blends from black toward white by shade, so the colour lightens as the
                        // header collapses.
                        viewTitleBg.setBackgroundColor(shades.generate());
                        llState.setAlpha(shade);
                    } else {
                        viewTitleBg.setAlpha(0f);
                        llState.setAlpha(0f);
                    }
                } else {
                    // Past titleHeight the bar is fully opaque with a plain white background.
                    viewTitleBg.setAlpha(1f);
                    llState.setAlpha(1f);
                    viewTitleBg.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
                }
            }
        });

        // Results arrive in onGoodsShardSuccess and onCourseDetailSuccess.
        mPresenter.goodsShard(getIntent().getStringExtra("good_id"));
        mPresenter.courseDetail(getIntent().getStringExtra("good_id"));
    }

    private void initHigh() {
        //获得状态栏高度、动态设置布局高度
        item_bar = (RelativeLayout.LayoutParams) llState.getLayoutParams();
        // Sizes the placeholder to the real status bar height, because the screen is drawn in
        // full-screen mode.
        item_bar.height = StatusBarUtil.getStatusBarHeight(this);
        llState.setLayoutParams(item_bar);
    }

    @Override
    public void showLoading() {
        // ProgressDialog is a shared singleton; the isShowing check keeps repeated calls from
        // showing it a second time.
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
        // Every failure shows the same fixed message asking the user to try again later.
        Toast.makeText(this, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCourseDetailSuccess(CourseDetailBeen courseDetailBeen) {
        // Code 0 means success; only then is getData() read.
        if (courseDetailBeen.getCode() == 0) {
            Glide.with(CourseDetailActivity.this)
                    .load(courseDetailBeen.getData().getLogo())
                    .into(ivHead);
            courseNumFragment.setTitle(courseDetailBeen.getData().getTitle());
            tvTitleName.setText(courseDetailBeen.getData().getTitle());
            tvPeriodValidity.setText("有效期：" + courseDetailBeen.getData().getValidity() + "天");
            // Passes the rendered validity text and the collect flag (1 means collected) on to the
            // catalogue fragment.
            courseNumFragment.setDayTime(tvPeriodValidity.getText().toString(), courseDetailBeen.getData().getCollect());
            courseDetailFragment.setData(courseDetailBeen.getData().getContent());
            tvPrice.setText("¥" + courseDetailBeen.getData().getPrice_selling());
            tvPriceOld.setText("¥" + courseDetailBeen.getData().getPrice_market());
            // setFlags replaces every paint flag with strike-through only, which draws the market
            // price struck out.
            tvPriceOld.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG));
            // Only a value of 1 swaps in the collected icon; any other value keeps the icon from
            // the layout.
            if (courseDetailBeen.getData().getCollect() == 1) {
                ivCollection.setImageResource(R.drawable.icon_details_collection_lv);
            }
        } else if (courseDetailBeen.getCode() == 11 || courseDetailBeen.getCode() == 12 || courseDetailBeen.getCode() == 21 || courseDetailBeen.getCode() == 22 || courseDetailBeen.getCode() == 23) {
            if (courseDetailBeen.getCode() == 11) {
                Toast.makeText(this, courseDetailBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Any other non-zero code shows the server message.
            Toast.makeText(this, courseDetailBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAddCollectionSuccess(AddCollectionBeen addCollectionBeen) {
        if (addCollectionBeen.getCode() == 0) {
            // Status 0 means the course is now not collected, so the outline icon and flag 0 are
            // shown; any other status shows the collected icon and flag 1.
            if (addCollectionBeen.getData().getStatus() == 0) {
                ivCollection.setImageResource(R.drawable.icon_ke_detail_shoucang);
                courseNumFragment.setDayTime(tvPeriodValidity.getText().toString(), 0);
            } else {
                ivCollection.setImageResource(R.drawable.icon_details_collection_lv);
                courseNumFragment.setDayTime(tvPeriodValidity.getText().toString(), 1);
            }
            // The server message is toasted in both cases, reporting the result of the toggle.
            Utils.toastMessage(this, addCollectionBeen.getMsg());
        } else if (addCollectionBeen.getCode() == 11 || addCollectionBeen.getCode() == 12 || addCollectionBeen.getCode() == 21 || addCollectionBeen.getCode() == 22 || addCollectionBeen.getCode() == 23) {
            if (addCollectionBeen.getCode() == 11) {
                Toast.makeText(this, addCollectionBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, addCollectionBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGoodsShardSuccess(GoodsShardBeen goodsShardBeen) {
        if (goodsShardBeen.getCode() == 0) {
            // Kept for sharing; the share button at present shows a notice instead of reading
            // these.
            shardUrl = goodsShardBeen.getData().getUrl();
            shardTitle = goodsShardBeen.getData().getTitle();
            shardLogo = goodsShardBeen.getData().getLogo();
        } else if (goodsShardBeen.getCode() == 11 || goodsShardBeen.getCode() == 12 || goodsShardBeen.getCode() == 21 || goodsShardBeen.getCode() == 22 || goodsShardBeen.getCode() == 23) {
            if (goodsShardBeen.getCode() == 11) {
                Toast.makeText(this, goodsShardBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Toast.makeText(this, goodsShardBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.iv_shared, R.id.iv_back, R.id.tv_phone, R.id.tv_immediately_sign_up, R.id.iv_collection})
    public void OnClick(View view) {
        // The single click handler for all five bound views; the view's id picks the action.
        switch (view.getId()) {
            case R.id.iv_shared:
                Utils.toastMessage(this, "此功能即将上线");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
            case R.id.tv_immediately_sign_up:
                // The stored value holds phone numbers separated by spaces, for example "A B"
                // gives two rows in the list.
                if (UtilsData.getPreference(this, "shop_phone").getString("phone") != null) {
                    String s = UtilsData.getPreference(this, "shop_phone").getString("phone");
                    String[] phoneArray = s.split(" ");
                    // split drops trailing empty strings, so a value made only of spaces gives
                    // length 0 and no popup, while an empty string gives one empty entry.
                    if (phoneArray.length != 0) {
                        // The popup, its list adapter and the item listener are built only once,
                        // so later clicks show the numbers read on the first click.
                        if (phonePopupWindow == null) {
                            phonePopupWindow = new ShopCarPopupWindow(this, R.layout.dialog_phone);
                            phonePopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    phonePopupWindow.shareClose();
                                }
                            });
                            ListView listView = phonePopupWindow.getRootView().findViewById(R.id.lv_phone_list);
                            SelectPhoneLVAdapter selectPhone = new SelectPhoneLVAdapter(this, phoneArray);
                            listView.setAdapter(selectPhone);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    phonePopupWindow.shareClose();
                                    // The popup is closed before the dialer opens for the tapped
                                    // number.
                                    callPhone(phoneArray[position]);
                                }
                            });
                        }
                        phonePopupWindow.showPopupWindow();
                    }
                }
                break;
            case R.id.iv_collection:
                // Toggles the collection on the server; the new state comes back in
                // onAddCollectionSuccess.
                mPresenter.addCollection(getIntent().getStringExtra("good_id"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open phone popup; only when none is showing does it leave the
        // screen.
        if (phonePopupWindow != null && phonePopupWindow.isShowing()) {
            phonePopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup before the activity is destroyed so its window is not left attached.
        if (phonePopupWindow != null && phonePopupWindow.isShowing()) {
            phonePopupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the share SDK receives returns from other apps.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request 101 with RESULT_OK carries the collection state in "isCollection" and updates
        // the icon and fragment flag the same way onAddCollectionSuccess does.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data.getBooleanExtra("isCollection", false)) {
                ivCollection.setImageResource(R.drawable.icon_details_collection_lv);
                courseNumFragment.setDayTime(tvPeriodValidity.getText().toString(), 1);
            } else {
                ivCollection.setImageResource(R.drawable.icon_ke_detail_shoucang);
                courseNumFragment.setDayTime(tvPeriodValidity.getText().toString(), 0);
            }
        }
    }

    public void callPhone(String number) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * All four callbacks are empty, so share events cause no action here.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

}
