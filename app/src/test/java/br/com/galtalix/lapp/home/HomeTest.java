package br.com.galtalix.lapp.home;

import static br.com.galtalix.lapp.TestApp.items;
import static br.com.galtalix.lapp.TestApp.launchHome;
import static br.com.galtalix.lapp.TestApp.texts;
import static br.com.galtalix.lapp.TestApp.waitFor;
import static org.junit.Assert.assertTrue;

import br.com.galtalix.lapp.R;
import br.com.galtalix.lapp.presentation.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.lawapi.LawApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private LawApiServer server;

    @Before
    public void startServer() throws Exception {
        server = LawApiServer.start(LawApiServer.PORT, LawApiServer.defaultData());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheRecentLawsOfTheServer() {
        MainActivity activity = launchHome();
        waitFor(() -> items(activity, R.id.law_list) == 10);
        String screen = texts(activity.findViewById(R.id.law_list));
        assertTrue(screen, screen.contains("9325/2021\nRegulamenta a tarifa de transporte."));
    }
}
