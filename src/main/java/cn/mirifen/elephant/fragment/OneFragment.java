/*
 * Builds the home screen: a collapsing header with an image banner whose backdrop colour blends
 * from slide to slide, a search bar and a customer-service button, above a tab strip and pager of
 * per-category child fragments. initView finds the views, wires the listeners, attaches a
 * HomePresenter and requests the tab list (index) and the banner slides (lunbo). A successful
 * index response then asks for the config, shop-config and question-type data, and their handlers
 * store it in preferences; the stored shop phone is what the customer-service button later reads.
 * A login event on the EventBus repeats the index and lunbo requests. In every response handler
 * code 0 is success, codes 11, 12, 21, 22 and 23 open the login screen (only 11 also toasts the
 * message), and any other code just toasts it.
 */
package cn.mirifen.elephant.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.HomeSearchActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.adapter.HomeVPAdapter;
import cn.mirifen.elephant.adapter.SelectPhoneLVAdapter;
import cn.mirifen.elephant.apps.Constants;
import cn.mirifen.elephant.base.BaseMvpFragment;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.LunboIndexBeen;
import cn.mirifen.elephant.bean.ShopConfigIndexBeen;
import cn.mirifen.elephant.contract.HomeContract;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.fragment.home.HomeTlFragment;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.HomePresenter;
import cn.mirifen.elephant.util.ColorShades;
import cn.mirifen.elephant.util.DensityUtils;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.ShopCarPopupWindow;
import cn.mirifen.elephant.util.StatusBarUtil;
import cn.mirifen.elephant.util.UtilsData;
import cn.mirifen.elephant.view.IArcView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OneFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    TabLayout mTabLayout;
    View homeViewBg;
    IArcView iavBg;
    ViewPager vpFragmentOne;
    ImageView ivCustomerService;
    TextView tvSearchHint;
    LinearLayout llSearchBg;
    /**
     * Built on the first tap of the customer-service button and reused on later taps.
     */
    ShopCarPopupWindow phonePopupWindow;
    LinearLayout llState;
    private List<Fragment> mFragments;
    private ArrayList<IndexBeen.DataBean> mTitle = new ArrayList<>();
    /**
     * Scroll distance in pixels (150dp) over which the header fades from transparent to opaque.
     */
    private float banner_height;
    /**
     * True while the header shows its white style over the banner; starts true to match the
     * light-icon status bar set in initView, so the style is only swapped when the header crosses
     * banner_height.
     */
    private boolean dark = true;
    CoordinatorLayout clMain;
    AppBarLayout ablLayout;
    private ColorShades shades;
    ImageView ivHomeSearch;
    Banner banner;
    /**
     * One colour string per banner slide, in the same order as the banner images, so slide i is
     * blended from colorBg[i].
     */
    private List<String> colorBg = new ArrayList<>();
    private HomeVPAdapter homeVPAdapter;
    private RelativeLayout.LayoutParams item_bar;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }


    @Override
    protected void initView(View view) {
        // Unregistered in onDestroyView, so each created view registers once and unregisters once.
        EventBus.getDefault().register(this);
        mTabLayout = view.findViewById(R.id.tl_fragment_one);
        llState = view.findViewById(R.id.ll_state);
        vpFragmentOne = view.findViewById(R.id.vp_fragment_one);
        clMain = view.findViewById(R.id.cl_main);
        iavBg = view.findViewById(R.id.iavBg);
        homeViewBg = view.findViewById(R.id.home_view_bg);
        ablLayout = view.findViewById(R.id.abl_layout);
        tvSearchHint = view.findViewById(R.id.tv_search_hint);
        llSearchBg = view.findViewById(R.id.ll_search_bg);
        banner = view.findViewById(R.id.b_banner);
        ivHomeSearch = view.findViewById(R.id.iv_home_search);
        ivCustomerService = view.findViewById(R.id.iv_customer_service);
        //得到内部的高度
        llState.setOnApplyWindowInsetsListener((v, insets) -> {
            // 拿到状态栏高度
            Constants.TOOLBAR_HEIGHT=insets.getSystemWindowInsetTop();
            // Stores the status-bar top inset in the shared Constants.TOOLBAR_HEIGHT, which
            // ThreeFragment reads in onResume to size its toolbar, and replaces the height
            // initHigh set earlier.
            llState.getLayoutParams().height=Constants.TOOLBAR_HEIGHT;
            return insets.consumeSystemWindowInsets();
        });
        llSearchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HomeSearchActivity.class);
                startActivity(intent);
            }
        });
       ivCustomerService.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // A missing phone entry, for example before shop config has loaded, makes the tap
               // do nothing.
               if (UtilsData.getPreference(getActivity(), "shop_phone").getString("phone") != null) {
                   String phones = UtilsData.getPreference(getActivity(), "shop_phone").getString("phone");
                   // Splitting on single spaces gives one entry per number, e.g. "a b" gives 2; a
                   // string of only spaces gives an empty array, which the next check turns into a
                   // no-op.
                   final String[] str_Array = phones.split(" ");
                   if (str_Array.length == 0) {
                       return;
                   }
                   // The list adapter and the item handler are set only when the popup is first
                   // built, so they keep the str_Array read on that first tap.
                   if (phonePopupWindow == null) {
                       phonePopupWindow = new ShopCarPopupWindow(getActivity(), R.layout.dialog_phone);
                       phonePopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               phonePopupWindow.shareClose();
                           }
                       });
                       ListView listView = phonePopupWindow.getRootView().findViewById(R.id.lv_phone_list);
                       listView.setAdapter(new SelectPhoneLVAdapter(getActivity(), str_Array));
                       listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                           @Override
                           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                               phonePopupWindow.shareClose();
                               // position indexes the same str_Array the adapter was built from,
                               // so the tapped row dials its own number.
                               callPhone(str_Array[position]);
                           }
                       });
                   }
                   phonePopupWindow.showPopupWindow();

               }
           }
       });
        // Sets the status-bar spacer height from StatusBarUtil right away; the insets listener
        // above can overwrite it once insets arrive.
        initHigh();
        StatusBarUtil.setLightStatusBar(getActivity(), false, true);
        // The presenter must be attached before the index and lunbo requests at the end of this
        // method, since their results come back through this view.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        mFragments = new ArrayList<>();
        shades = new ColorShades();
        // dip2px turns 150dp into pixels, roughly 450 on a screen with density 3.
        banner_height = DensityUtils.dip2px(getActivity(), 150);
        init();
        ablLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 with the header fully expanded and grows more negative as it
                // collapses, so its absolute value is the distance scrolled.
                verticalOffset = Math.abs(verticalOffset);
                if (verticalOffset <= banner_height) {
                    // Fraction of the banner height scrolled, e.g. 300 / 450 gives about 0.67.
                    float scale = verticalOffset / banner_height;
                    // Compares against a raw 150 pixels, not dp: with banner_height 450, offsets
                    // up to 150 keep the header transparent, and from 151 the alpha jumps to about
                    // 0.34 and rises to 1 at 450.
                    if (verticalOffset > 150) {
                        homeViewBg.setAlpha(scale);
                        llState.setAlpha(scale);
                    } else {
                        homeViewBg.setAlpha(0);
                        llState.setAlpha(0);
                    }
                    // The dark flag makes the white style and status-bar change run once when
                    // scrolling back into the banner range, not on every offset callback.
                    if (!dark) {
                        dark = true;
                        tvSearchHint.setTextColor(getResources().getColor(R.color.color_FFFFFF));
                        ivHomeSearch.setImageResource(R.drawable.icon_home_search);
                        ivCustomerService.setImageResource(R.drawable.icon_customer_service);
                        llSearchBg.setBackgroundResource(R.drawable.dffffff_r16);
                        StatusBarUtil.setLightStatusBar(getActivity(), false, true);
                    }
                } else {
                    // 当不需要处理渐变时，verticalOffset 的绝对值就会继续增大，
                    // 当它的绝对值 = 滑动的总范围的时候，`AppBarLayout` 就会停止滑动了。
                    // 记住，这个范围的值是 `AppBarLayout` 顶部到 `AppBarLayout` 底部的高度。
                    homeViewBg.setAlpha(1);
                    llState.setAlpha(1);
                    // The grey style below is set again on every offset past the banner, while the
                    // status-bar call is guarded by the dark flag.
                    llSearchBg.setBackgroundResource(R.drawable.defefef_r16);
                    ivHomeSearch.setImageResource(R.drawable.icon_home_search_hui);
                    ivCustomerService.setImageResource(R.drawable.icon_customer_service_hui);
                    tvSearchHint.setTextColor(getResources().getColor(R.color.color_545454));
                    if (dark) {
                        dark = false;
                        StatusBarUtil.setLightStatusBar(getActivity(), true, true);
                    }
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Blends slide position's colour toward slide position + 1 by the scroll fraction
                // positionOffset; the modulo wraps the last slide to the first. With 3 colours and
                // position = 2 it blends colour 2 toward colour 0.
                shades.setFromColor(colorBg.get(position % colorBg.size()))
                        .setToColor(colorBg.get(((position + 1) % colorBg.size())))
                        .setShade(positionOffset);
                // Shows the blended colour on the arc background behind the banner, so the
                // backdrop shifts smoothly while a slide is dragged.
                iavBg.setToColor(shades.generate());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only index and lunbo are requested here; the remaining config requests run from
        // onIndexSuccess once the tabs load.
        mPresenter.index();
        mPresenter.lunbo();
    }

    /**
     * Sets up the banner style, loader, animation, 3-second interval and autoplay before any
     * images exist; the images are supplied and the banner started in onLunboIndexSuccess, and
     * autoplay is paused and resumed in onStop and onStart.
     */
    private void init() {
        //设置banner样式
        banner.setBannerStyle(0);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔
        banner.setDelayTime(3000);
        //设置是否自动轮播（不自动轮播则手动滑动）,默认为true
        banner.isAutoPlay(true);
    }

    /**
     * Loads each banner image path with Glide, rounded by 40px corners, using the same drawable
     * for placeholder, null path and load error; the 50px side padding insets each slide from the
     * screen edges.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RoundedCorners roundedCorners = new RoundedCorners(40);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
            options.placeholder(R.drawable.image_banner)
                    .fallback(R.drawable.image_banner)
                    .error(R.drawable.image_banner);
            imageView.setPadding(50, 0, 50, 0);
            Glide.with(context).load(path).apply(options.transform(roundedCorners)).into(imageView);
        }
    }

    /**
     * 拨打电话
     *
     * @param phone
     */
    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Skips show while the shared progress dialog is already visible.
        if (!ProgressDialog.getInstance().materialDialog.isShowing()) {
            ProgressDialog.getInstance().show(getActivity());
        }
    }

    @Override
    public void hideLoading() {
        ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onStart() {
        //开始轮播
        super.onStart();
        // Autoplay runs only while the fragment is started; onStop stops it before the super call.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        //停止轮播
        banner.stopAutoPlay();
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onLoginMessage(LoginMessage loginMessage) {
        // After login the tabs and banner are requested again, and a successful index reply in
        // turn requests the other configs again.
        mPresenter.index();
        mPresenter.lunbo();
    }


    @Override
    public void onIndexSuccess(IndexBeen indexBeen) {
        if (indexBeen.getCode() == 0) {
            mFragments.clear();
            mTitle.clear();
            // The first tab is made locally with a fixed title rather than coming from the server.
            IndexBeen.DataBean dataBean = new IndexBeen.DataBean();
            dataBean.setTitle("推荐");
            mTitle.add(dataBean);
            mTitle.addAll(indexBeen.getData());
            for (int i = 0; i < mTitle.size(); i++) {
                // Only the first, local tab passes "1" as the third argument; every server tab
                // passes "0".
                if (i == 0) {
                    mFragments.add(HomeTlFragment.newInstance(mTitle.get(i).getTitle(), mTitle.get(i).getId() + "", "1", mTitle.get(i).getGroup_id() + ""));
                } else {
                    mFragments.add(HomeTlFragment.newInstance(mTitle.get(i).getTitle(), mTitle.get(i).getId() + "", "0", mTitle.get(i).getGroup_id() + ""));
                }
                mTabLayout.addTab(mTabLayout.newTab().setText(mTitle.get(i).getTitle()));
            }
            // The adapter receives the same title and fragment lists in the same order, so page i
            // pairs title i with fragment i.
            homeVPAdapter = new HomeVPAdapter(getChildFragmentManager(), mTitle, mFragments);
            vpFragmentOne.setAdapter(homeVPAdapter);
            // Links the tab strip to the pager so that selecting a tab or swiping a page keeps the
            // two in step.
            mTabLayout.setupWithViewPager(vpFragmentOne);
            // These three requests run only after the tab list loads with code 0.
            mPresenter.configIndex();
            mPresenter.shopConfigIndex();
            mPresenter.indexType();
        } else if (indexBeen.getCode() == 11 || indexBeen.getCode() == 12 || indexBeen.getCode() == 21 || indexBeen.getCode() == 22 || indexBeen.getCode() == 23) {
            if (indexBeen.getCode() == 11) {
                Toast.makeText(getActivity(), indexBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), indexBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfigIndexSuccess(ConfigIndexBeen configIndexBeen) {
        if (configIndexBeen.getCode() == 0) {
            Gson gson = new Gson();
            // Saves the video progress time and stores the member age and job lists as Gson JSON
            // strings for other screens to read.
            UtilsData.getPreference(getActivity(), "video").put("video_progress_time", configIndexBeen.getData().getVideo_progress_time());
            UtilsData.getPreference(getActivity(), "configuration").put("member_age_list", gson.toJson(configIndexBeen.getData().getMember_age_list()));
            UtilsData.getPreference(getActivity(), "configuration").put("member_job_list", gson.toJson(configIndexBeen.getData().getMember_job_list()));
        } else if (configIndexBeen.getCode() == 11 || configIndexBeen.getCode() == 12 || configIndexBeen.getCode() == 21 || configIndexBeen.getCode() == 22 || configIndexBeen.getCode() == 23) {
            if (configIndexBeen.getCode() == 11) {
                Toast.makeText(getActivity(), configIndexBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // For code 23 the red_id from the response and RetrofitClient's bugInfo1 are sent
            // through uploadSignSubmit before the login screen opens.
            if(configIndexBeen.getCode() == 23){
                Map<String, String> map = new HashMap<>();
                map.put("req_id", configIndexBeen.getData().red_id);
                map.put("string", RetrofitClient.getInstance().bugInfo1);
                mPresenter.uploadSignSubmit(map);
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), configIndexBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onShopConfigIndexSuccess(ShopConfigIndexBeen shopConfigIndexBeen) {
        if (shopConfigIndexBeen.getCode() == 0) {
            // + "" turns each value into a string, so a null field is stored as the text "null".
            // The phone is stored as it comes, so that none leaves no entry; it is later split on
            // spaces for the customer-service popup.
            UtilsData.getPreference(getActivity(), "shop_phone").put("phone", shopConfigIndexBeen.getData().getSite_kefu_phone());
            // water_mark_url and water_mark_open go to the "shop" preferences, site_about and
            // video_duration_status to "set".
            UtilsData.getPreference(getActivity(), "shop").put("water_mark_url", shopConfigIndexBeen.getData().getVideo_logo() + "");
            UtilsData.getPreference(getActivity(), "shop").put("water_mark_open", shopConfigIndexBeen.getData().getVideo_logo_status() + "");
            UtilsData.getPreference(getActivity(), "set").put("site_about", shopConfigIndexBeen.getData().getSite_about() + "");
            UtilsData.getPreference(getActivity(), "set").put("video_duration_status", shopConfigIndexBeen.getData().getVideo_duration_status() );
        } else if (shopConfigIndexBeen.getCode() == 11 || shopConfigIndexBeen.getCode() == 12 || shopConfigIndexBeen.getCode() == 21 || shopConfigIndexBeen.getCode() == 22 || shopConfigIndexBeen.getCode() == 23) {
            if (shopConfigIndexBeen.getCode() == 11) {
                Toast.makeText(getActivity(), shopConfigIndexBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            // Same code-23 upload as in onConfigIndexSuccess, but sending bugInfo2.
            if(shopConfigIndexBeen.getCode() == 23){
                Map<String, String> map = new HashMap<>();
                map.put("req_id", shopConfigIndexBeen.getData().red_id);
                map.put("string", RetrofitClient.getInstance().bugInfo2);
                mPresenter.uploadSignSubmit(map);
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), shopConfigIndexBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onLunboIndexSuccess(LunboIndexBeen lunboIndexBeen) {
        if (lunboIndexBeen.getCode() == 0) {
            // colorBg is rebuilt alongside the image list so the two keep the same count and order
            // for the page-scroll blending.
            colorBg.clear();

            List<String> imgBgs = new ArrayList<>();
            for (LunboIndexBeen.DataBean lunboIndexBeenData : lunboIndexBeen.getData()) {
                imgBgs.add(lunboIndexBeenData.getImg());
                // A colour value one character long is replaced by a fixed fallback colour; any
                // longer value is used as given.
                if (lunboIndexBeenData.getColor().length() == 1) {
                    colorBg.add("#FFFF00");
                } else {
                    colorBg.add(lunboIndexBeenData.getColor());
                }
            }
            banner.setImages(imgBgs);
            // start() shows the new image list; it runs only after a successful reply.
            banner.start();
        } else if (lunboIndexBeen.getCode() == 11 || lunboIndexBeen.getCode() == 12 || lunboIndexBeen.getCode() == 21 || lunboIndexBeen.getCode() == 22 || lunboIndexBeen.getCode() == 23) {
            if (lunboIndexBeen.getCode() == 11) {
                Toast.makeText(getActivity(), lunboIndexBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), lunboIndexBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onIndexTypeSuccess(IndexTypeBeen indexTypeBeen) {
        if (indexTypeBeen.getCode() == 0) {
            Gson gson = new Gson();
            // Question types are stored as one Gson JSON string under "question".
            UtilsData.getPreference(getActivity(), "question").put("question_type", gson.toJson(indexTypeBeen.getData()) + "");
        } else if (indexTypeBeen.getCode() == 11 || indexTypeBeen.getCode() == 12 || indexTypeBeen.getCode() == 21 || indexTypeBeen.getCode() == 22 || indexTypeBeen.getCode() == 23) {
            if (indexTypeBeen.getCode() == 11) {
                Toast.makeText(getActivity(), indexTypeBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), indexTypeBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    //这里让头部和状态栏高度一样
    private void initHigh() {
        //获取布局参数
        item_bar = (RelativeLayout.LayoutParams) llState.getLayoutParams();
        //获得状态栏高度
        int autoHigh = StatusBarUtil.getStatusBarHeight(getActivity());
        //重新设置状态栏的高度
        item_bar.height = autoHigh;
        //更新状态栏布局
        llState.setLayoutParams(item_bar);
    }


    @Override
    public void onDestroyView() {
        // Dismisses a popup still on screen so it does not outlive the fragment's view.
        if (phonePopupWindow != null) {
            if (phonePopupWindow.isShowing()) {
                phonePopupWindow.dismiss();
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
