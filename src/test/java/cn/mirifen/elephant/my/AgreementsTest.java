/*
 * Covers the agreement list reached from the My tab, and the signing mode of WebAgreementActivity.
 * The first test reads the single signed agreement from the list and checks the HTML its page
 * loads. The second calls the exchange API, signs goods 2's agreement through the dialog after two
 * refused attempts, and sees the list grow to two. The loaded helper waits for the web view's last
 * loadDataWithBaseURL call and returns its data.
 */
package cn.mirifen.elephant.my;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.WebAgreementActivity;
import cn.mirifen.elephant.activity.my.MyAgreementActivity;
import cn.mirifen.elephant.net.RetrofitClient;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the signed agreements, and signing one when a course asks for it. */
@RunWith(RobolectricTestRunner.class)
public class AgreementsTest {

    @Before
    public void setUp() throws Exception {
        TestServer.fresh();
        TestServer.logIn();
    }

    @Test
    public void signedAgreementIsListedAndShownWithItsSignatures() throws Exception {
        // My.tab gives the My tab's view of a built MainActivity, and My.open follows its
        // agreement entry to MyAgreementActivity.
        View tab = My.tab(Robolectric.buildActivity(MainActivity.class).setup().get());
        MyAgreementActivity list = My.open(tab, R.id.ll_agreement, MyAgreementActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_agreement_list);
        assertTrue(TestServer.until(() -> My.count(rows) == 1));
        assertEquals("2024一级建造师·建设工程经济精讲班", TestServer.text(TestServer.row(rows, 0), R.id.tv_title));
        assertEquals("签署人：张三", TestServer.text(TestServer.row(rows, 0), R.id.tv_name));
        assertEquals("签署时间：2024-03-02 10:00:00", TestServer.text(TestServer.row(rows, 0), R.id.tv_time));

        // Tapping the row opens the agreement page, whose HTML carries the course title, the
        // signer and the signing date.
        TestServer.click(TestServer.row(rows, 0));
        WebAgreementActivity page = TestServer.follow(list, WebAgreementActivity.class);
        String html = loaded(page);
        assertTrue(html.contains("建设工程经济精讲班") && html.contains("乙方（签字）：张三")
                && html.contains("签约日期：2024-03-02"));
    }

    @Test
    public void signModeRefusesAnEmptyFormThenSignsAndTheAgreementIsListed() throws Exception {
        // The exchange call runs first, and the test then expects goods 2's agreement page to
        // load.
        RetrofitClient.getInstance().getApi().exchange("DX2024B").blockingFirst();
        // As the course (code 91, study's ClassTypeListTest) opens it.
        Intent sign = new Intent().putExtra("goods_id", "2").putExtra("from", "ClassTypeList");
        WebAgreementActivity page = Robolectric.buildActivity(WebAgreementActivity.class, sign).setup().get();
        assertTrue(loaded(page).contains("项目管理通关班"));
        // Each confirm with a field missing shows a toast and leaves the same dialog open,
        // checking the name first and then the ID number.
        TestServer.click(page.findViewById(R.id.tv_sign));
        Dialog ask = ShadowDialog.getLatestDialog();
        TestServer.click(ask.findViewById(R.id.tv_determine));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.ett_name)).setText("李四");
        TestServer.click(ask.findViewById(R.id.tv_determine));
        assertEquals("请输入真实身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.ett_id_num)).setText("110101199001011234");
        TestServer.click(ask.findViewById(R.id.tv_determine));
        // With both fields filled the agreement is signed, and the page finishes, handing its from
        // extra back as the result.
        assertTrue(TestServer.until(page::isFinishing));
        assertEquals("ClassTypeList", shadowOf(page).getResultIntent().getStringExtra("from"));

        // A newly built list screen then shows two agreements, with the new one second.
        RecyclerView rows = Robolectric.buildActivity(MyAgreementActivity.class).setup().get().findViewById(R.id.rv_agreement_list);
        assertTrue(TestServer.until(() -> My.count(rows) == 2));
        assertEquals("签署人：李四", TestServer.text(TestServer.row(rows, 1), R.id.tv_name));
    }

    /** The HTML the agreement page shows, once it has loaded. */
    private static String loaded(WebAgreementActivity page) throws Exception {
        // Robolectric's shadow records the data of the last loadDataWithBaseURL call, which stays
        // null until the page has loaded.
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.wb_view));
        assertTrue(TestServer.until(() -> web.getLastLoadDataWithBaseURL() != null));
        return web.getLastLoadDataWithBaseURL().data;
    }
}
