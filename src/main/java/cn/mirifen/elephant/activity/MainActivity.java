/*
 * Hosts four tab fragments behind a radio group and sets up the player, download and image-loading
 * services on start. onCreate turns on player logging, binds views, starts copying the encrypted
 * asset and initialises the image loader. initView registers for EventBus, builds the fragment
 * list, selects the first tab and configures downloads, the cache directory and global player
 * settings. Tab changes flow from the radio buttons (or a SwitchMainMessage) through checkRadioBtn
 * into changeFragment, which hides and shows fragments and tracks the visible index in
 * mCurrentItem. Global.mDownloadMediaLists is created in initDownloadInfo, filled from the
 * database in initDataBase and emptied in onDestroy.
 */
package cn.mirifen.elephant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseFragmentMvpActivity;
import cn.mirifen.elephant.evenbus.HomeOnNewMessage;
import cn.mirifen.elephant.evenbus.SwitchMainMessage;
import cn.mirifen.elephant.fragment.FourFragment;
import cn.mirifen.elephant.fragment.OneFragment;
import cn.mirifen.elephant.fragment.ThreeFragment;
import cn.mirifen.elephant.fragment.TwoFragment;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.StatusBarUtil;
import cn.mirifen.elephant.util.UtilsData;

import com.aliyun.player.IPlayer;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.util.Common;
import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.aliyun.player.alivcplayerexpand.util.database.LoadDbDatasListener;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.private_service.PrivateService;
import com.aliyun.svideo.common.utils.FileUtils;
import com.aliyun.vodplayerview.global.Global;
import com.cicada.player.utils.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentMvpActivity {


    @BindView(R.id.rb_main_1)
    RadioButton rbMain1;
    @BindView(R.id.rb_main_2)
    RadioButton rbMain2;
    @BindView(R.id.rb_main_3)
    RadioButton rbMain3;
    @BindView(R.id.rb_main_4)
    RadioButton rbMain4;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    /**
     * mFragmentManager and mFragments are both set in initParams; changeFragment needs both.
     */
    private FragmentManager mFragmentManager;
    private List<Fragment> mFragments;
    /**
     * -1 means no fragment has been shown yet, which tells changeFragment to add without hiding
     * anything.
     */
    private int mCurrentItem = -1;

    /**
     * Kept so that onDestroy can release the asset-copy helper.
     */
    private Common commenUtils;
    private ImageLoader imageLoader;

    /**
     * Time of the last back press that showed the exit warning; it starts at 0, so the first press
     * always shows the warning.
     */
    private long mExitTime;

    /**
     * 下载相关
     */
    private AliyunDownloadManager mAliyunDownloadManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Sends the player SDK's logger output to the console at its most detailed level.
        Logger.getInstance(this).enableConsoleLog(true);
        Logger.getInstance(this).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_TRACE);

        ButterKnife.bind(this);//初始化
        // Copying begins here; PrivateService is only initialised later, in the success callback.
        copyAssets();
        //初始化universalimageloader
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(
                getApplicationContext());
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(configuration);

        Log.d("id", "" + getApplicationInfo().processName);

    }

    @Override
    public void initView() {
        // 初始化loading
        ProgressDialog.getInstance().init(this);

        //event
        EventBus.getDefault().register(this);
        initParams();

        // Checking the first tab fires checkRadioBtn and then changeFragment(0), so initParams
        // must run before this line. Because mCurrentItem is still -1, fragment 0 is added without
        // a hide.
        rbMain1.setChecked(true);

        RetrofitClient.getInstance();
        // Copies the saved login token into RetrofitClient's static token field.
        RetrofitClient.token = UtilsData.getPreference(getApplicationContext(), "login").getString("token");

        // initDownloadInfo must come before initDataBase, which uses the download manager and
        // appends to the list that this call creates.
        initDownloadInfo();

        initCacheDir();

        initDataBase();

        initGlobalConfig();
        GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.URL;

    }


    private void initDownloadInfo() {
        // Replaces the shared global list with a new empty one before any database records are
        // loaded.
        Global.mDownloadMediaLists = new ArrayList<>();
        DatabaseManager.getInstance().createDataBase(MainActivity.this);
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        // The download directory is the app's file directory followed by the player's fixed
        // download path.
        String downloadDir = FileUtils.getDir(getApplicationContext()) + GlobalPlayerConfig.DOWNLOAD_DIR_PATH;
        mAliyunDownloadManager.setDownloadDir(downloadDir);
    }

    private void initCacheDir() {
        // getExternalFilesDir returns null when external storage is unavailable; the cache
        // directory setting is then left unchanged.
        File dir = getExternalFilesDir(null);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        if (dir != null) {
            GlobalPlayerConfig.PlayCacheConfig.mDir = dir.getAbsolutePath();
        }
    }

    private void initDataBase() {
        // Database records reach the shared list only through onLoadSuccess; no other outcome is
        // handled.
        mAliyunDownloadManager.findDatasByDb(new LoadDbDatasListener() {
            @Override
            public void onLoadSuccess(List<AliyunDownloadMediaInfo> aliyunDownloadMediaInfos) {
                Global.mDownloadMediaLists.addAll(aliyunDownloadMediaInfos);
            }
        });
    }

    private void initGlobalConfig() {
        GlobalPlayerConfig.mEnableHardDecodeType = true;
        GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen = false;
        GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = false;
        GlobalPlayerConfig.PlayConfig.mEnableAccurateSeekModule = false;
        GlobalPlayerConfig.mRotateMode = IPlayer.RotateMode.ROTATE_0;
        GlobalPlayerConfig.mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;
    }


    private void copyAssets() {
        final String encryptAssetDir = "encrypt";
        final String encryptFileName = "encryptedApp.dat";
        // The service file path below is built by appending the file name directly to this
        // directory string.
        final String encryptOutDir = FileUtils.getDir(this.getApplicationContext()) + GlobalPlayerConfig.ENCRYPT_DIR_PATH;
        // copyAssetsToSD returns the helper, and the success and failure callbacks are attached to
        // it afterwards.
        commenUtils = Common.getInstance(this.getApplicationContext()).copyAssetsToSD(encryptAssetDir,
                encryptOutDir);
        commenUtils.setFileOperateCallback(new Common.FileOperateCallback() {

            @Override
            public void onSuccess() {
                PrivateService.initService(getApplicationContext(), encryptOutDir + encryptFileName);
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(MainActivity.this, "encrypt copy error : " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void initParams() {
        // The list position is the tab index: rb_main_1 through rb_main_4 map to positions 0
        // through 3.
        mFragments = new ArrayList<>();
        mFragments.add(new OneFragment());
        mFragments.add(new TwoFragment());
        mFragments.add(new ThreeFragment());
        mFragments.add(new FourFragment());
        mFragmentManager = getSupportFragmentManager();
    }

    @OnCheckedChanged({R.id.rb_main_1, R.id.rb_main_2, R.id.rb_main_3, R.id.rb_main_4})
    public void checkRadioBtn(CompoundButton buttonView, boolean isChecked) {
        // The callback also fires for the button being unchecked. For example, going from tab 1 to
        // tab 3 fires rb_main_1 with false and rb_main_3 with true, and only the true call acts.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_main_1:
                    // Tabs 1 and 4 pass false as the first status-bar flag, while tabs 2 and 3
                    // pass true.
                    StatusBarUtil.setLightStatusBar(this, false, true);
                    changeFragment(0);
                    break;
                case R.id.rb_main_2:
                    StatusBarUtil.setLightStatusBar(this, true, true);
                    changeFragment(1);
                    break;
                case R.id.rb_main_3:
                    StatusBarUtil.setLightStatusBar(this, true, true);
                    changeFragment(2);
                    break;
                case R.id.rb_main_4:
                    StatusBarUtil.setLightStatusBar(this, false, true);
                    changeFragment(3);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSwitchMainMessage(SwitchMainMessage obj) {
        int message = obj.getMessage();
        // Only the value 2 is handled. It checks the third button, which shows fragment 2 through
        // checkRadioBtn.
        if (message == 2) {
            rbMain3.setChecked(true);
        }
    }

    //切换Fragment方法
    private void changeFragment(int i) {
        Log.i("TAG", "i:" + i + " mCurrentItem:" + mCurrentItem);
        // Re-selecting the visible tab makes no transaction.
        if (mCurrentItem == i) {
            return;
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //判断目标Fragment是否已被添加
        if (mFragments.get(i).isAdded()) {
            //隐藏当前Fragment，显示目标Fragment
            transaction.hide(mFragments.get(mCurrentItem)).show(mFragments.get(i));
        } else {
            // The first switch has nothing to hide.
            if (mCurrentItem == -1) {
                transaction.add(R.id.fragment_content, mFragments.get(i));
            } else {
                transaction.hide(mFragments.get(mCurrentItem)).add(R.id.fragment_content, mFragments.get(i));
            }
        }

        transaction.commit();
        // Updated after the commit is scheduled, so the next call hides this fragment.
        mCurrentItem = i;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    // 返回键：两秒内再按一次才退出
    @Override
    public void onBackPressed() {
        // Example: a warning shown at 10,000 ms, then a press at 11,500 ms gives a difference of
        // 1,500 ms, which is not over 2,000, so the activity exits; a press at 12,500 ms would
        // warn again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次将退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean isUseFullScreenMode() {
        // Tells the base activity to use full-screen mode.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Checked first because unregistering a subscriber that never registered logs a warning.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The helper is released and its reference is dropped.
        if (commenUtils != null) {
            commenUtils.onDestroy();
            commenUtils = null;
        }

        // Empties the shared download list so its records are not kept after this activity is
        // destroyed.
        if (Global.mDownloadMediaLists != null && Global.mDownloadMediaLists.size() > 0) {
            Global.mDownloadMediaLists.clear();
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent delivered to this activity posts HomeOnNewMessage(0) to subscribers.
        EventBus.getDefault().post(new HomeOnNewMessage(0));
    }
    
}
