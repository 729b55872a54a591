/*
 * Shows and edits the signed-in user's profile: nickname, real name, ID number, sex, age range,
 * job, and province and city. initView creates a presenter and requests the profile. It also loads
 * a province tree from an assets JSON file, reads the age and job option lists from the
 * "configuration" preference, and builds four popup pickers. onMyInfoSuccess fills the fields and
 * moves each picker to the stored code. Picker confirms update the labels and the code strings
 * sent on save. onUpdateInfoSuccess caches the nickname on success, or opens LoginActivity for
 * certain reply codes.
 */
package cn.mirifen.elephant.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.JsonBean;
import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;
import cn.mirifen.elephant.contract.MyInfoContract;
import cn.mirifen.elephant.presenter.MyInfoPresenter;
import cn.mirifen.elephant.util.JsonFileReader;
import cn.mirifen.elephant.util.ProgressDialog;
import cn.mirifen.elephant.util.ShopCarPopupWindow;
import cn.mirifen.elephant.util.UtilsData;
import cn.mirifen.elephant.view.WheelPicker;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MyInfoActivity extends BaseMvpActivity<MyInfoPresenter> implements MyInfoContract.View {


    @BindView(R.id.ett_nichen)
    EditText ettNichen;
    @BindView(R.id.ett_true_name)
    EditText ettTrueName;
    @BindView(R.id.ett_name_num)
    EditText ettNameNum;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    /**
     * Read from the input at save time. It is written to the "login" preference only after the
     * update reply has code 0.
     */
    private String nickname;
    String truename;
    String idcard_no;
    /**
     * Codes passed to updateInfo, kept as strings. The profile reply sets them first and picker
     * confirms overwrite them. sex is recomputed from the tvSex label at save.
     */
    String sex,age,job,province,city;

    private ShopCarPopupWindow sexPopupWindow, yearPopupWindow, jobPopupWindow, addressPopupWindow;
    private WheelPicker wpSex,wpYear,wpJob,wpProvince,wpCity;

    /**
     * Parsed option rows: k is the code sent to the server and v is the label. ageList and joblist
     * hold the v labels in the same order, so one wheel index points to both.
     */
    private List<ConfigIndexBeen.DataBean.MemberAgeListBean>member_age_list=new ArrayList<>();
    private List<ConfigIndexBeen.DataBean.MemberJobListBean>member_job_list=new ArrayList<>();
    private List<String> sexlist=new ArrayList<>();
    private List<String> ageList=new ArrayList<>();
    private List<String> joblist=new ArrayList<>();
    /**
     * Names shown by the address wheels. cityList holds the children of one province: the first
     * province at start, then whichever province the wheel last selected.
     */
    private List<String> provinceList=new ArrayList<>();
    private List<String> cityList=new ArrayList<>();

    private Context mContext;
    @Override
    public int getLayoutId() {

        return R.layout.activity_my_info;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // The profile request goes out before the option lists and pickers below are built.
        // onMyInfoSuccess reads member_age_list, member_job_list, options1Items and the wheel
        // pickers.
        mPresenter = new MyInfoPresenter();
        mPresenter.attachView(this);
        mPresenter.myInfo();
        mContext=this;
        // Fills options1Items from province.json before the address names are built from it.
        initJsonData();
        member_age_list.clear();
        member_job_list.clear();
        Gson gs=new Gson();
        // The stored value must be a JSON array string; Gson's parse or getAsJsonArray throws when
        // it is not.
        String member_age=UtilsData.getPreference(mContext,"configuration").getString("member_age_list");
        JsonParser parser1 = new JsonParser(); // 创建JSON解析器
        JsonArray array1 = parser1.parse(member_age).getAsJsonArray();
        for (JsonElement ele1:array1
             ) {
            ConfigIndexBeen.DataBean.MemberAgeListBean memberAgeListBean=gs.fromJson(ele1,ConfigIndexBeen.DataBean.MemberAgeListBean.class);
            member_age_list.add(memberAgeListBean);
            ageList.add(memberAgeListBean.getV());
        }
        String member_job=UtilsData.getPreference(mContext,"configuration").getString("member_job_list");
        JsonParser parser2 = new JsonParser(); // 创建JSON解析器
        JsonArray array2 = parser2.parse(member_job).getAsJsonArray();
        for (JsonElement ele2:array2
        ) {
            ConfigIndexBeen.DataBean.MemberJobListBean memberJobListBean=gs.fromJson(ele2,ConfigIndexBeen.DataBean.MemberJobListBean.class);
            member_job_list.add(memberJobListBean);
           joblist.add(memberJobListBean.getV());
        }
        // Pickers are built after ageList and joblist are filled. provinceList and cityList are
        // handed to the address wheels here and filled just below.
        sexPopupWindow();
        yearPopupWindow();
        jobPopupWindow();
        addressPopupWindow();
        for (JsonBean provinceBeanX:options1Items
        ) {
            provinceList.add(provinceBeanX.getName());
        }
        // With an empty province tree, for example when province.json fails to parse, cityList
        // stays empty instead of indexing element 0.
        if (options1Items.size()!=0) {
            for (JsonBean.ChildrenBeanX cityBeanX : options1Items.get(0).getChildren()
            ) {
                cityList.add(cityBeanX.getName());
            }
        }
    }

    @Override
    public void showLoading() {
        // Checking isShowing keeps repeated calls from showing the shared dialog twice;
        // hideLoading applies the same guard before dismiss.
        if (!ProgressDialog.getInstance().materialDialog.isShowing())
            ProgressDialog.getInstance().show(this);

    }

    @Override
    public void hideLoading() {
        if (ProgressDialog.getInstance().materialDialog.isShowing())
            ProgressDialog.getInstance().dismiss();
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onMyInfoSuccess(MyInfoBeen myInfoBeen) {
        // Code 0 is the success reply. Every other code goes to the branches below.
        if (myInfoBeen.getCode() == 0) {
            ettNichen.setText(myInfoBeen.getData().getNickname());
            ettTrueName.setText(myInfoBeen.getData().getTruename());
            ettNameNum.setText(""+myInfoBeen.getData().getIdcard_no());
            // A sex value other than 1 or 2 leaves both tvSex and sex unchanged.
            if (myInfoBeen.getData().getSex() == 1) {
                tvSex.setText("男");
                sex="1";
            } else if (myInfoBeen.getData().getSex() == 2) {
                tvSex.setText("女");
                sex="2";
            }
            age=""+myInfoBeen.getData().getAge();
            job=""+myInfoBeen.getData().getJob();
            province=""+myInfoBeen.getData().getProvince();
            city=""+myInfoBeen.getData().getCity();
            // Maps stored codes back to option rows. For example, if member_age_list[3].k equals
            // the profile age, tvYear shows member_age_list[3].v and the year wheel starts at 3.
            // The loop has no break, so with duplicate k values the last match wins.
            for (int i = 0; i < member_age_list.size(); i++) {
                if (member_age_list.get(i).getK() == myInfoBeen.getData().getAge()) {
                    tvYear.setText(""+member_age_list.get(i).getV());
                    wpYear.setCurrentPosition(i);
                }
            }
            for (int i = 0; i < member_job_list.size(); i++) {
                if (member_job_list.get(i).getK() == myInfoBeen.getData().getJob()) {
                    tvJob.setText(""+member_job_list.get(i).getV());
                    wpJob.setCurrentPosition(i);
                }
            }
            // Province and city codes in province.json are strings parsed with Integer.parseInt,
            // so a non-numeric code throws NumberFormatException here. The label is the province
            // name followed by the city name.
            for (int i = 0; i < options1Items.size(); i++) {
                if (Integer.parseInt(options1Items.get(i).getCode())==myInfoBeen.getData().getProvince()) {
                    for (int j = 0; j < options1Items.get(i).getChildren().size(); j++) {
                       if (Integer.parseInt(options1Items.get(i).getChildren().get(j).getCode())==myInfoBeen.getData().getCity()) {
                           tvAddress.setText(options1Items.get(i).getName()+options1Items.get(i).getChildren().get(j).getName());
                           wpProvince.setCurrentPosition(i);
                           wpCity.setCurrentPosition(j);
                       }
                    }
                }
            }
        }else if (myInfoBeen.getCode()==11||myInfoBeen.getCode()==12||myInfoBeen.getCode()==21||myInfoBeen.getCode()==22||myInfoBeen.getCode()==23){
            if (myInfoBeen.getCode()==11) {
                Toast.makeText(mContext, myInfoBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(mContext, LoginActivity.class));
        }else {
            Toast.makeText(mContext, myInfoBeen.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpdateInfoSuccess(UpdateInfoBeen updateInfoBeen) {
        // The reply message is toasted for every code before branching.
        Toast.makeText(this, updateInfoBeen.getMsg(), Toast.LENGTH_SHORT).show();
        if (updateInfoBeen.getCode() == 0) {
            // Stores the nickname captured at the last save click.
            UtilsData.getPreference(this, "login").put("nickname", nickname);
        }else if (updateInfoBeen.getCode()==11||updateInfoBeen.getCode()==12||updateInfoBeen.getCode()==21||updateInfoBeen.getCode()==22||updateInfoBeen.getCode()==23){
            if (updateInfoBeen.getCode()==11) {
                Toast.makeText(this, updateInfoBeen.getMsg(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @OnClick({R.id.iv_back,  R.id.rl_sex, R.id.rl_age,  R.id.rl_job, R.id.rl_address,R.id.tv_save})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sex:
                // Each popup was built once in initView and is reused on every click.
                sexPopupWindow.showPopupWindow();
                break;
            case R.id.rl_age:
                yearPopupWindow.showPopupWindow();
                break;
            case R.id.rl_job:
                jobPopupWindow.showPopupWindow();
                break;
            case R.id.rl_address:
                addressPopupWindow.showPopupWindow();
                break;
            case R.id.tv_save:
                nickname = ettNichen.getText().toString().trim();
                truename = ettTrueName.getText().toString().trim();
                idcard_no=ettNameNum.getText().toString().trim();
                // The sex code comes from the label: "男" gives "1", and any other text, including
                // an unset label, gives "2".
                if (tvSex.getText().toString().equals("男") ){
                    sex="1";
                }else{
                    sex="2";
                }
                // Saving needs at least one of nickname or real name. The ID number and picker
                // codes are sent as they stand, including null if neither the profile reply nor a
                // picker has set them.
                if (!nickname.isEmpty() || !truename.isEmpty()) {
                    mPresenter.updateInfo(nickname, truename, idcard_no,sex,age,job,province,city);
                } else {
                    Toast.makeText(mContext, "请输入昵称或者真实姓名", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    private void sexPopupWindow() {
        // The year and job popups reuse this pw_sex layout and its wp_sex wheel, each in its own
        // ShopCarPopupWindow.
        sexPopupWindow = new ShopCarPopupWindow(this, R.layout.pw_sex);
        wpSex = sexPopupWindow.getRootView().findViewById(R.id.wp_sex);
        // Wheel index 0 is "男" and index 1 is "女", matching the label test in onclick.
        sexlist.add("男");
        sexlist.add("女");
        sexPopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexPopupWindow.shareClose();
            }
        });
        sexPopupWindow.getRootView().findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexPopupWindow.shareClose();
                // Confirm changes only the label; the sex code is derived from it at save.
                tvSex.setText(sexlist.get(wpSex.getCurrentPosition()));
            }
        });
        wpSex.setDataList(sexlist);
    }
    private void yearPopupWindow() {
        yearPopupWindow = new ShopCarPopupWindow(this, R.layout.pw_sex);
        wpYear = yearPopupWindow.getRootView().findViewById(R.id.wp_sex);
        yearPopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yearPopupWindow.shareClose();
            }
        });
        yearPopupWindow.getRootView().findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yearPopupWindow.shareClose();
                tvYear.setText(member_age_list.get(wpYear.getCurrentPosition()).getV());
                // Position p sets both the label member_age_list[p].v and the code
                // member_age_list[p].k, because ageList shares that order.
                age=""+member_age_list.get(wpYear.getCurrentPosition()).getK();
            }
        });
        wpYear.setDataList(ageList);
    }
    private void jobPopupWindow() {
        jobPopupWindow = new ShopCarPopupWindow(this, R.layout.pw_sex);
        wpJob = jobPopupWindow.getRootView().findViewById(R.id.wp_sex);
        jobPopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jobPopupWindow.shareClose();
            }
        });
        jobPopupWindow.getRootView().findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jobPopupWindow.shareClose();
                tvJob.setText(member_job_list.get(wpJob.getCurrentPosition()).getV());
              // Like the year picker, the job wheel index selects both the label and the k code
              // from member_job_list.
              job=""+member_job_list.get(wpJob.getCurrentPosition()).getK();
            }
        });
        wpJob.setDataList(joblist);
    }
    private void addressPopupWindow() {
        addressPopupWindow = new ShopCarPopupWindow(this, R.layout.pw_address);
        wpProvince = addressPopupWindow.getRootView().findViewById(R.id.wp_province);
        wpCity = addressPopupWindow.getRootView().findViewById(R.id.wp_city);
        addressPopupWindow.getRootView().findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressPopupWindow.shareClose();
            }
        });
        addressPopupWindow.getRootView().findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressPopupWindow.shareClose();
                // Example: province wheel 0 and city wheel 3 give the label provinceList[0] +
                // cityList[3], province = options1Items[0]'s code, and city = the code of its
                // child 3.
                tvAddress.setText(provinceList.get(wpProvince.getCurrentPosition())+cityList.get(wpCity.getCurrentPosition()));
                province=options1Items.get(wpProvince.getCurrentPosition()).getCode();
                city=options1Items.get(wpProvince.getCurrentPosition()).getChildren().get(wpCity.getCurrentPosition()).getCode();
            }
        });
        wpProvince.setDataList(provinceList);
        wpCity.setDataList(cityList);
        wpProvince.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(Object item, int position) {
               // Refills cityList from the selected province's children and resets the city wheel
               // to 0. This keeps the confirm handler's city index pointing into that province.
               if (options1Items.size()!=0) {
                   cityList.clear();
                   wpCity.setCurrentPosition(0);
                   for (JsonBean.ChildrenBeanX cityBeanX : options1Items.get(position).getChildren()
                   ) {
                       cityList.add(cityBeanX.getName());
                   }
                   wpCity.setDataList(cityList);
               }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Empties the option lists and drops two references before the base teardown.
        member_age_list.clear();
        member_job_list.clear();
        joblist.clear();
        sexlist.clear();
        ageList.clear();
        member_age_list=null;
        member_job_list=null;
        super.onDestroy();
    }
    ArrayList<JsonBean> options1Items = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Converts each array element to a JsonBean with Gson. Any exception is printed and the
     * entries parsed so far are returned, so bad input yields a short or empty list, never null.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
    private void initJsonData() {

        // Reads the named asset file into a string for parseData.
        String JsonData = JsonFileReader.getJson(this, "province.json");//获取assets目录下的json文件数据

        options1Items = parseData(JsonData);//用Gson 转成实体
    }

}
