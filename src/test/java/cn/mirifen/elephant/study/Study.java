/*
 * Reads a nested list as one flat list of strings by walking its laid-out views depth-first. This
 * lets a test compare a whole screen of chapters and videos in a single assertion.
 */
package cn.mirifen.elephant.study;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.TestServer;

import java.util.ArrayList;
import java.util.List;

/** Test support for the study screens: reading nested lists. */
final class Study {
    private Study() {
    }

    /** The texts of the rows of a nested chapter list: chapter titles and the shown videos. */
    static List<String> texts(RecyclerView list) {
        TestServer.layout(list);
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    /**
     * A view that is not VISIBLE is skipped with everything inside it. RecyclerView is checked
     * before ViewGroup because it is one. Rows are read by adapter position, and any row without a
     * laid-out view is left out.
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView ends the walk at that point: its text is added and nothing inside it is read.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof RecyclerView) {
            RecyclerView rv = TestServer.layout((RecyclerView) view);
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                View row = rv.getLayoutManager().findViewByPosition(i);
                if (row != null) {
                    collect(row, out);
                }
            }
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
