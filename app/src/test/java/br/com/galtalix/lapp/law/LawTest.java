/*
 * Robolectric tests of the law screen, reached by tapping a row of the home lists while the stub
 * API is served. They check which act text is shown for a consolidated law and for one without
 * consolidation, and the error view for an unknown law. They also cover refresh, the version
 * picker, the attachment button and back navigation. openLaw serves the data, waits for the list,
 * taps a row and waits for the law destination. screen joins the title and body text so a single
 * string check can cover both.
 */
package br.com.galtalix.lapp.law;

import static br.com.galtalix.lapp.TestApp.destination;
import static br.com.galtalix.lapp.TestApp.items;
import static br.com.galtalix.lapp.TestApp.launchHome;
import static br.com.galtalix.lapp.TestApp.refresh;
import static br.com.galtalix.lapp.TestApp.tapRow;
import static br.com.galtalix.lapp.TestApp.texts;
import static br.com.galtalix.lapp.TestApp.view;
import static br.com.galtalix.lapp.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import br.com.galtalix.lapp.R;
import br.com.galtalix.lapp.ServedTest;
import br.com.galtalix.lapp.presentation.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.lawapi.LawApiServer;

@RunWith(RobolectricTestRunner.class)
public class LawTest extends ServedTest {
    /**
     * The act text of the consolidated law in the default data. Waiting for it is how the tests
     * know the act has loaded.
     */
    private static final String CONSOLIDATED = "Esta norma dispõe sobre a tarifa de transporte, com as alterações posteriores.";
    /** Opens the recent law at that row: row 0 is law 125 (consolidated, with attachment), row 1 law 124. */
    private MainActivity openLaw(int row, String data) throws Exception {
        serve(data);
        MainActivity activity = launchHome();
        // All ten rows must be present before a row can be tapped.
        waitFor(() -> items(activity, R.id.law_list) == 10);
        tapRow(activity, R.id.law_list, row);
        waitFor(() -> destination(activity) == R.id.lawFragment);
        return activity;
    }

    /**
     * The title comes first, so a startsWith can check the heading and then the first article.
     */
    private static String screen(MainActivity activity) {
        return texts(view(activity, R.id.law_title)) + texts(view(activity, R.id.law_text));
    }

    @Test
    public void showsTheConsolidatedActOfAConsolidatedLawAndTheOriginalOfAnother() throws Exception {
        MainActivity activity = openLaw(0, LawApiServer.defaultData());
        // The title holds the law's number and date. The body opens with the first article of the
        // consolidated act.
        waitFor(() -> screen(activity).startsWith("Lei nº 9325, de 07/01/2021\nArt. 1º " + CONSOLIDATED));
        assertEquals(View.GONE, view(activity, R.id.loading_card).getVisibility());
        // Goes back home and waits for the list to fill again before tapping the second row.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> destination(activity) == R.id.homeFragment && items(activity, R.id.law_list) >= 10);
        tapRow(activity, R.id.law_list, 1);
        waitFor(() -> screen(activity).contains("Art. 2º Revogam-se as disposições em contrário."));
        // Law 124 has no consolidation, so its original act, a Resolução, is shown.
        assertTrue(screen(activity).startsWith("Resolução nº 9312"));
    }

    @Test
    public void anUnknownLawShowsTheErrorView() throws Exception {
        // Points the relevant law in row 6 at a law id the stub does not know, so opening it must
        // fail.
        serve(LawApiServer.defaultData().replace("\"lei_id\": 110", "\"lei_id\": 999"));
        MainActivity activity = launchHome();
        waitFor(() -> items(activity, R.id.relevant_laws_list) == 7);
        tapRow(activity, R.id.relevant_laws_list, 6);
        waitFor(() -> destination(activity) == R.id.lawFragment);
        waitFor(() -> view(activity, R.id.message_error).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pullToRefreshReloadsTheAct() throws Exception {
        MainActivity activity = openLaw(0, LawApiServer.defaultData());
        waitFor(() -> screen(activity).contains(CONSOLIDATED));
        // Stops the first server and serves altered text, so the refreshed act can be told apart
        // from the first load.
        server.stop();
        serve(LawApiServer.defaultData().replace("com as alterações posteriores", "com a redação de 2024"));
        refresh(activity);
        waitFor(() -> screen(activity).contains("Esta norma dispõe sobre a tarifa de transporte, com a redação de 2024."));
    }

    @Test
    public void theVersionChoiceLoadsTheChosenVersion() throws Exception {
        MainActivity activity = openLaw(0, LawApiServer.defaultData());
        waitFor(() -> screen(activity).contains(CONSOLIDATED));
        // A consolidated law starts on the Consolidada version.
        assertEquals("Consolidada\n", texts(view(activity, R.id.law_version)));
        view(activity, R.id.law_version).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The picker offers three versions. Choosing index 2 loads the compiled text and relabels
        // the choice.
        assertEquals(3, options.getCount());
        // performItemClick needs the row view, the position and an id; the position is passed as
        // the id.
        options.performItemClick(options.getAdapter().getView(2, null, options), 2, 2);
        waitFor(() -> screen(activity).contains("Texto compilado da norma sobre a tarifa de transporte."));
        assertEquals("Compilada\n", texts(view(activity, R.id.law_version)));
    }

    @Test
    public void aLawWithoutConsolidationOffersNoVersionChoiceNorAttachment() throws Exception {
        MainActivity activity = openLaw(1, LawApiServer.defaultData());
        waitFor(() -> screen(activity).contains("importação de derivados"));
        // The law in row 1 has no consolidation, so both the version choice and the attachment
        // button are hidden.
        assertEquals(View.GONE, view(activity, R.id.law_version).getVisibility());
        assertEquals(View.GONE, view(activity, R.id.law_attachment).getVisibility());
    }

    @Test
    public void theAttachmentButtonOpensTheFile() throws Exception {
        MainActivity activity = openLaw(0, LawApiServer.defaultData());
        waitFor(() -> view(activity, R.id.law_attachment).getVisibility() == View.VISIBLE);
        view(activity, R.id.law_attachment).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The view intent's URL must end with the path of law 125's original file.
        assertTrue(download.getDataString(), download.getDataString().endsWith("/leis-institucionais/leis/125/original"));
    }

    @Test
    public void backReturnsToWhereTheLawWasOpened() throws Exception {
        MainActivity activity = openLaw(0, LawApiServer.defaultData());
        // Back is pressed at once, without waiting for the act to load.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> destination(activity) == R.id.homeFragment);
    }
}
