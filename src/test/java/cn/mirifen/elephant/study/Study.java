package cn.mirifen.elephant.study;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the study screens: following navigation and reading nested lists. */
final class Study {
    private Study() {
    }

    /**
     * Lets ButterKnife's bound clicks through again. Its debouncing listener turns clicks off until
     * a runnable on the main looper turns them on; a test that ends right after such a click leaves
     * them off for the next test, since Robolectric drops the looper's queue in between.
     */
    static void enableClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lays the list out at a phone's size, so its rows exist as child views. */
    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The row at the position, laid out. */
    static View row(RecyclerView list, int position) {
        return layout(list).getLayoutManager().findViewByPosition(position);
    }

    /** The text of the view with the id in the row. */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Launches the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but started " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The texts of the rows of a nested chapter list: chapter titles and the shown videos. */
    static List<String> texts(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        collect(list, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof RecyclerView) {
            RecyclerView rv = layout((RecyclerView) view);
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
