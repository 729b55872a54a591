package cn.mirifen.elephant.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.fragment.FourFragment;
import cn.mirifen.elephant.util.UtilsData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the "my" tests (not a test). */
final class My {
    private My() {
    }

    /**
     * The program's main screen with the fourth tab shown, once the home tab, shown first, has
     * kept the settings the profile and about screens read; returns the tab's view.
     */
    static View tab(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_main_4).performClick();
        TestServer.until(() -> fourFragment(main) != null && fourFragment(main).isVisible()
                && UtilsData.getPreference(main, "configuration").getString("member_job_list") != null
                && UtilsData.getPreference(main, "set").getString("site_about") != null);
        return fourFragment(main).getView();
    }

    private static Fragment fourFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FourFragment) {
                return f;
            }
        }
        return null;
    }


    /** Opens the tab's entry with the id and launches the screen it starts. */
    static <T extends Activity> T open(View tab, int id, Class<T> type) {
        tab.findViewById(id).performClick();
        return TestServer.follow((Activity) tab.getContext(), type);
    }



    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }


    static List<String> texts(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(TestServer.text(root, id));
        }
        return out;
    }

    /** The extra of the activity the given one started last, which must be of the type. */
    static String started(Activity from, Class<?> type, String extra) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(extra);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
