/*
 * Robolectric tests of back, up and launch navigation in MainActivity, with the default stub data
 * served before each test. Two tests walk from home to search results to a law, then pop each
 * screen with the back dispatcher or with the toolbar's up arrow. A third starts the activity from
 * a notification intent that goes straight to the law screen and stays there.
 */
package br.com.galtalix.lapp.navigation;

import static br.com.galtalix.lapp.TestApp.destination;
import static br.com.galtalix.lapp.TestApp.items;
import static br.com.galtalix.lapp.TestApp.launchHome;
import static br.com.galtalix.lapp.TestApp.tapRow;
import static br.com.galtalix.lapp.TestApp.view;
import static br.com.galtalix.lapp.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.galtalix.lapp.R;
import br.com.galtalix.lapp.ServedTest;
import br.com.galtalix.lapp.presentation.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.lawapi.LawApiServer;

@RunWith(RobolectricTestRunner.class)
public class BackAndLaunchTest extends ServedTest {
    /**
     * Runs before each test, so every launch finds the API answering.
     */
    @Before
    public void startServer() throws Exception {
        serve(LawApiServer.defaultData());
    }

    @Test
    public void backPopsEachScreenThenLeavesTheAppFromHome() {
        MainActivity activity = launchHome();
        waitFor(() -> items(activity, R.id.law_list) == 10);
        ((EditText) view(activity, R.id.searchInput)).setText("dispõe");
        view(activity, R.id.searchAction).performClick();
        // Search results reuse the law_list id, so the count moving from ten to twenty shows the
        // results are on screen.
        waitFor(() -> items(activity, R.id.law_list) == 20);
        tapRow(activity, R.id.law_list, 0);
        waitFor(() -> destination(activity) == R.id.lawFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> destination(activity) == R.id.searchResultsFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> destination(activity) == R.id.homeFragment);
        // Back on home finishes the activity; there is no screen left to pop.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Taps the toolbar's up arrow. */
    private static void tapUp(MainActivity activity) {
        // The up arrow is found as an ImageButton child of the toolbar, and every such child is
        // clicked.
        Toolbar toolbar = view(activity, R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    @Test
    public void theUpArrowPopsTheResultsAndLawScreens() {
        MainActivity activity = launchHome();
        waitFor(() -> items(activity, R.id.law_list) == 10);
        tapRow(activity, R.id.law_list, 0);
        waitFor(() -> destination(activity) == R.id.lawFragment);
        tapUp(activity);
        waitFor(() -> destination(activity) == R.id.homeFragment);
        ((EditText) view(activity, R.id.searchInput)).setText("dispõe");
        view(activity, R.id.searchAction).performClick();
        waitFor(() -> destination(activity) == R.id.searchResultsFragment);
        tapUp(activity);
        waitFor(() -> destination(activity) == R.id.homeFragment);
    }

    @Test
    public void theNotificationIntentOpensTheLawScreen() {
        // The notification action, with NAVIGATE_TO set to "law", opens the law screen without
        // passing through home.
        Intent notification = new Intent(MainActivity.NOTIFICATION).putExtra(MainActivity.NAVIGATE_TO, "law");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, notification).setup().get();
        waitFor(() -> destination(activity) == R.id.lawFragment);
        // The splash's delayed move to home finds the splash gone and stays put.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(R.id.lawFragment, destination(activity));
        // Opened with no law data, the title stays empty.
        assertEquals("", ((TextView) view(activity, R.id.law_title)).getText().toString());
    }
}
