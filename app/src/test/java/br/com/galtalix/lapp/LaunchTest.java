/*
 * Launches MainActivity under Robolectric with the real App and checks that navigation starts on
 * the splash destination.
 */
package br.com.galtalix.lapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.navigation.Navigation;

import br.com.galtalix.lapp.app.App;
import br.com.galtalix.lapp.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startsOnTheSplash() {
        // Stops early if the test application is not App, because every later step relies on App's
        // injection.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // setup() takes the activity through create, start and resume, so the nav host has already
        // chosen its start destination when the assertion runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.splashFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }
}
