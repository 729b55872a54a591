/*
 * Opens the profile from the "my" tab and checks the fields loaded from the server. It then checks
 * that a save with no name is refused, that a save made through typed fields and the popup pickers
 * succeeds, and that a newly built profile screen shows the saved values. pick drives one popup,
 * form reads the six fields so they can be compared as one list, and text reads any text view.
 */
package cn.mirifen.elephant.my;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.my.MyInfoActivity;
import cn.mirifen.elephant.view.WheelPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the profile, opened from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
    }

    @Test
    public void profileLoadsSavesWithPickersAndShowsTheSavedValuesWhenReopened() throws Exception {
        // The home tab, shown first, keeps the age and job lists the profile's pickers use.
        View tab = My.tab(Robolectric.buildActivity(MainActivity.class).setup().get());
        MyInfoActivity info = My.open(tab, R.id.ll_my_info, MyInfoActivity.class);
        assertTrue(TestServer.until(() -> "小象学员".equals(text(info, R.id.ett_nichen))));
        // form reads the fields in this order: true name, id number, sex, age, job, address.
        assertEquals(Arrays.asList("张三", "110101199001011234", "男", "18-25岁", "建筑行业", "北京市北京市"), form(info));

        // The nickname is empty and the true name is only a space, and the save is expected to be
        // refused, so a blank name counts as missing.
        My.type(info, R.id.ett_nichen, "");
        My.type(info, R.id.ett_true_name, " ");
        TestServer.click(info.findViewById(R.id.tv_save));
        assertEquals("请输入昵称或者真实姓名", ShadowToast.getTextOfLatestToast());

        My.type(info, R.id.ett_nichen, "象友");
        My.type(info, R.id.ett_true_name, "李四");
        My.type(info, R.id.ett_name_num, "44030119920202123X");
        pick(info, R.id.rl_sex, R.id.wp_sex, 1);
        // The age and job popups are turned through the wheel with the same id as the sex popup's.
        pick(info, R.id.rl_age, R.id.wp_sex, 3);
        pick(info, R.id.rl_job, R.id.wp_sex, 4);
        // The address takes two picks: each click on the row opens a popup, the first turns the
        // province wheel and the second the city wheel.
        pick(info, R.id.rl_address, R.id.wp_province, 6);
        pick(info, R.id.rl_address, R.id.wp_city, 1);
        List<String> saved = Arrays.asList("李四", "44030119920202123X", "女", "36岁以上", "其他", "广东省深圳市");
        assertEquals(saved, form(info));
        TestServer.click(info.findViewById(R.id.tv_save));
        assertTrue(TestServer.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));

        // A new screen built on its own, not from the tab, must load the values back from the
        // server, which shows the save reached it.
        MyInfoActivity again = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        assertTrue(TestServer.until(() -> "象友".equals(text(again, R.id.ett_nichen))));
        assertEquals(saved, form(again));
    }

    /** Opens the picker of the row, turns the wheel to the position and confirms. */
    private static void pick(MyInfoActivity info, int row, int wheel, int position) {
        TestServer.click(info.findViewById(row));
        // The popup is looked up after the click, so it is the one this row just opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelPicker) popup.findViewById(wheel)).setCurrentPosition(position);
        TestServer.click(popup.findViewById(R.id.tv_queren));
    }

    private static List<String> form(MyInfoActivity info) {
        return Arrays.asList(text(info, R.id.ett_true_name), text(info, R.id.ett_name_num), text(info, R.id.tv_sex),
                text(info, R.id.tv_year), text(info, R.id.tv_job), text(info, R.id.tv_address));
    }

    private static String text(MyInfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }
}
