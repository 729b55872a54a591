package cn.mirifen.elephant.bank;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.TestServer;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.fragment.ThreeFragment;
import cn.mirifen.elephant.fragment.tiku.QuestionListFragment;
import cn.mirifen.elephant.fragment.tiku.TiKuFragment;

import static org.junit.Assert.assertTrue;

/** Shared steps of the question-bank tests (not a test). */
final class Bank {
    private Bank() {
    }

    /** Opens the bank tab of the started program. */
    static ThreeFragment bankTab(MainActivity main) throws Exception {
        main.findViewById(R.id.rb_main_3).performClick();
        assertTrue(TestServer.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ThreeFragment)));
        return (ThreeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ThreeFragment).findFirst().get();
    }

    /** The bank tab's exam page at the index once its six modules are loaded. */
    static TiKuFragment exam(ThreeFragment three, int index) throws Exception {
        assertTrue(TestServer.until(() -> three.getChildFragmentManager().getFragments().size() > index
                && ((GridView) three.getChildFragmentManager().getFragments().get(index).getView().findViewById(R.id.gv_info)).getCount() == 6));
        return (TiKuFragment) three.getChildFragmentManager().getFragments().get(index);
    }

    /** The bank tab's 一级建造师 page. */
    static TiKuFragment firstExam(MainActivity main) throws Exception {
        return exam(bankTab(main), 0);
    }

    static void module(TiKuFragment tiku, int index) {
        GridView grid = tiku.getView().findViewById(R.id.gv_info);
        grid.performItemClick(grid.getAdapter().getView(index, null, grid), index, index);
    }

    static String gridInfo(GridView grid, int i) {
        return TestServer.text(grid.getAdapter().getView(i, null, grid), R.id.tv_info);
    }

    /** Waits for the question screen's pages and returns its pager. */
    static ViewPager pages(Activity questions, int count) throws Exception {
        ViewPager pager = questions.findViewById(R.id.vp_ti_list);
        assertTrue(TestServer.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == count));
        return pager;
    }

    /** The view of the question page at the 0-based index (it or a neighbour is on screen). */
    static View page(FragmentActivity questions, int index) {
        for (Fragment f : questions.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionListFragment && TestServer.text(f.getView(), R.id.tv_position).startsWith((index + 1) + "/")) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }


    /** Taps the options with the given letters on a question page. */
    static void choose(View page, String letters) {
        LinearLayout options = page.findViewById(R.id.ll_select);
        for (char c : letters.toCharArray()) {
            options.getChildAt(c - 'A').performClick();
        }
    }



    /** The last shown dialog holding a view with the id (the progress dialog comes and goes). */
    static Dialog dialogWith(int id) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog");
    }


    /** The rows of the lists nested in the rows of a list grouped by section or type. */
    static List<View> rows(RecyclerView sections, int innerId) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < TestServer.layout(sections).getChildCount(); i++) {
            RecyclerView inner = TestServer.layout(sections.getChildAt(i).findViewById(innerId));
            for (int j = 0; j < inner.getChildCount(); j++) {
                rows.add(inner.getChildAt(j));
            }
        }
        return rows;
    }

}
