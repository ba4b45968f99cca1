package br.com.galtalix.lapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.galtalix.lapp.presentation.MainActivity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Runs the app as its user does: launched, past the splash, its screens fed by the stand-in API. */
public final class TestApp {
    private TestApp() {}

    /** Lets the main looper and the API calls run until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10);
    }

    public static void waitFor(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static MainActivity launchHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        waitFor(() -> destination(activity) == R.id.homeFragment);
        return activity;
    }

    public static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** The fragment of the screen shown now. */
    public static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The "data" argument the screen shown now was opened with. */
    public static Serializable data(MainActivity activity) {
        return screen(activity).requireArguments().getSerializable("data");
    }

    /** Types the text into the field one character at a time, as a keyboard does. */
    public static void type(EditText field, String text) {
        for (char c : text.toCharArray()) field.getText().append(c);
    }

    /** Taps the row at that position of the list. */
    public static void tapRow(MainActivity activity, int listId, int position) {
        RecyclerView list = view(activity, listId);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> true);
    }

    /** Pulls the screen's list down to refresh it. */
    public static void refresh(MainActivity activity) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view(activity, R.id.swipe_refresh_list))).onRefresh();
    }

    /** The visible view with that id on the screen shown now. */
    public static <T extends View> T view(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    public static int items(MainActivity activity, int listId) {
        RecyclerView list = view(activity, listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of every TextView under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
