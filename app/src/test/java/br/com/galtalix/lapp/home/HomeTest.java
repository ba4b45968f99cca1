/*
 * Robolectric tests of the home screen, run against the stub law API that ServedTest serves. They
 * cover the recent and relevant law lists; the empty, loading and error states; the stored law
 * types; simple and advanced search; taps that navigate; pull-to-refresh; and the connectivity
 * banner. Most tests start with launchWithServer, which serves the default data and waits until
 * the screen has settled. Where a tap leads is read through TestApp's destination helper. The data
 * helper is cast to whatever each destination is expected to receive: a search term, a
 * SearchRequest or a Law.
 */
package br.com.galtalix.lapp.home;

import static br.com.galtalix.lapp.TestApp.data;
import static br.com.galtalix.lapp.TestApp.destination;
import static br.com.galtalix.lapp.TestApp.items;
import static br.com.galtalix.lapp.TestApp.launchHome;
import static br.com.galtalix.lapp.TestApp.refresh;
import static br.com.galtalix.lapp.TestApp.tapRow;
import static br.com.galtalix.lapp.TestApp.texts;
import static br.com.galtalix.lapp.TestApp.type;
import static br.com.galtalix.lapp.TestApp.view;
import static br.com.galtalix.lapp.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import android.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.galtalix.lapp.R;
import br.com.galtalix.lapp.ServedTest;
import br.com.galtalix.lapp.app.api.vo.response.Law;
import br.com.galtalix.lapp.app.api.vo.response.SearchRequest;
import br.com.galtalix.lapp.presentation.MainActivity;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.lawapi.LawApiServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServedTest {
    /**
     * Waits on three things that load separately: ten recent laws, seven relevant laws, and a
     * non-empty type list in shared preferences. Asserts made after this see a settled screen.
     */
    private MainActivity launchWithServer() throws Exception {
        serve(LawApiServer.defaultData());
        MainActivity activity = launchHome();
        waitFor(() -> items(activity, R.id.law_list) == 10 && items(activity, R.id.relevant_laws_list) == 7
                && !PreferenceManager.getDefaultSharedPreferences(activity).getString("law_types", "").isEmpty());
        return activity;
    }

    @Test
    public void recentLawsShowNumberEmentaDateAndStoredTypeNames() throws Exception {
        MainActivity activity = launchWithServer();
        // On a first start the types are not stored yet when the laws map; a refresh maps them with them.
        assertTrue(texts(view(activity, R.id.law_list)).contains(" 9325/2021\nRegulamenta a tarifa de transporte.\n07/01/2021"));
        refresh(activity);
        // After the refresh the stored type name appears twice: as its own label line and in front
        // of the number.
        waitFor(() -> texts(view(activity, R.id.law_list)).contains("Lei\nLei 9325/2021\nRegulamenta a tarifa de transporte.\n07/01/2021"));
        assertEquals(10, items(activity, R.id.law_list));
    }

    @Test
    public void recentLawsShowTheEmptyState() throws Exception {
        // All three collections are empty, so the empty-inbox view is shown instead of the list.
        serve("{\"types\":[],\"laws\":[],\"relevant\":[]}");
        MainActivity activity = launchHome();
        waitFor(() -> view(activity, R.id.empty_inbox_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(activity, R.id.law_list).getVisibility());
    }

    @Test
    public void recentLawsShowTheLoadingCardThenTheErrorView() throws Exception {
        // Holds the API port with a socket that never accepts or answers. The app's request stays
        // pending, so the loading card stays up.
        try (ServerSocket silent = new ServerSocket(LawApiServer.PORT)) {
            MainActivity activity = launchHome();
            waitFor(() -> view(activity, R.id.loading_card).getVisibility() == View.VISIBLE);
            // Closing the socket makes the pending request fail. The error message must then
            // replace the loading card.
            silent.close();
            waitFor(() -> view(activity, R.id.message_error).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, view(activity, R.id.loading_card).getVisibility());
        }
    }

    @Test
    public void relevantLawsShowTheIconOfTheirTitle() throws Exception {
        MainActivity activity = launchWithServer();
        RecyclerView list = view(activity, R.id.relevant_laws_list);
        // Rows 0 and 1 of the default data are expected to get these two icons, chosen by their
        // titles.
        ImageView petroleo = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.RelevantLawIcon);
        ImageView agencias = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.RelevantLawIcon);
        assertEquals(R.drawable.ic_petroleo, shadowOf(petroleo.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_agencias, shadowOf(agencias.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lawTypesAreStoredAndListedInTheAdvancedSearch() throws Exception {
        MainActivity activity = launchWithServer();
        // The types are stored as JSON text under the "law_types" key.
        String stored = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("law_types", "");
        assertTrue(stored, stored.contains("\"nome\":\"Resolução\""));
        view(activity, R.id.search_filter_button).performClick();
        Spinner types = ShadowDialog.getLatestDialog().findViewById(R.id.law_type_field);
        // The spinner holds five entries. Position 0 is an empty entry placed ahead of the type
        // names, and position 2 is Decreto.
        assertEquals(5, types.getAdapter().getCount());
        assertEquals("", types.getAdapter().getItem(0));
        assertEquals("Decreto", types.getAdapter().getItem(2));
    }

    @Test
    public void simpleSearchOpensTheResultsForTheTerm() throws Exception {
        MainActivity activity = launchWithServer();
        ((EditText) view(activity, R.id.searchInput)).setText("dispõe");
        // A simple search navigates with only the typed term as its argument.
        view(activity, R.id.searchAction).performClick();
        waitFor(() -> destination(activity) == R.id.searchResultsFragment);
        assertEquals("dispõe", data(activity));
    }

    @Test
    public void advancedSearchSendsItsChoicesToTheResults() throws Exception {
        MainActivity activity = launchWithServer();
        view(activity, R.id.search_filter_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.law_type_field)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.search_type_field)).setSelection(2);
        ((Spinner) dialog.findViewById(R.id.consolidation_status_field)).setSelection(1);
        EditText start = dialog.findViewById(R.id.date_start);
        type(start, "13");
        assertEquals("1", start.getText().toString()); // no 13th month: the 3 is dropped
        start.setText("");
        // Only digits are typed; the request's date fields below show the slashes added by the
        // field.
        type(start, "01012000");
        type(dialog.findViewById(R.id.date_end), "01062010");
        ((EditText) dialog.findViewById(R.id.query_field)).setText("dispõe");
        waitFor(() -> true);
        // The dialog's confirm button builds the request from every choice made above.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> destination(activity) == R.id.searchResultsFragment);
        // One law is a Decreto in force, dated in the range, with the term in its ementa.
        waitFor(() -> items(activity, R.id.law_list) == 1);
        // Spinner position 2 becomes type id 2, search-type position 2 becomes the "ementa" field,
        // and consolidation position 1 becomes status 5.
        SearchRequest request = (SearchRequest) data(activity);
        assertEquals(Arrays.asList(2), request.getTipo());
        assertEquals(Arrays.asList("ementa"), request.getFieldsearch());
        assertEquals(Integer.valueOf(5), request.getStatus_consolidacao());
        assertEquals("01/01/2000", request.getData_inicial());
        assertEquals("01/06/2010", request.getData_final());
        assertEquals("dispõe", request.getQ());
    }

    @Test
    public void tappingALawOpensIt() throws Exception {
        MainActivity activity = launchWithServer();
        // Row 0 of the recent list is law 125 in the default data.
        tapRow(activity, R.id.law_list, 0);
        waitFor(() -> destination(activity) == R.id.lawFragment);
        assertEquals("125", ((Law) data(activity)).getId());
    }

    @Test
    public void tappingARelevantLawOpensItsLinkOrTheLaw() throws Exception {
        MainActivity activity = launchWithServer();
        // Row 1 of the relevant list has an external link, so the tap starts a browser view intent
        // and does not navigate.
        tapRow(activity, R.id.relevant_laws_list, 1);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://leis.example/agencias", browser.getDataString());
        // Row 0 instead opens its law, id 101, inside the app.
        tapRow(activity, R.id.relevant_laws_list, 0);
        waitFor(() -> destination(activity) == R.id.lawFragment);
        assertEquals("101", ((Law) data(activity)).getId());
    }

    @Test
    public void pullToRefreshReloadsTheRecentLaws() throws Exception {
        MainActivity activity = launchWithServer();
        // The list is empty right after the refresh and fills back to ten once the reload answers.
        refresh(activity);
        assertEquals(0, items(activity, R.id.law_list));
        waitFor(() -> items(activity, R.id.law_list) == 10);
    }

    @Test
    public void connectivityBroadcastTogglesTheBannerAndTheVersionShows() throws Exception {
        MainActivity activity = launchWithServer();
        assertEquals("v.2.1.0.35 (2010035)", texts(view(activity, R.id.app_version)).trim());
        // A connectivity broadcast flagged with no connectivity shows the banner; one without that
        // extra hides it again.
        Intent offline = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        activity.sendBroadcast(offline);
        waitFor(() -> view(activity, R.id.connectivity).getVisibility() == View.VISIBLE);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> view(activity, R.id.connectivity).getVisibility() == View.GONE);
    }
}
