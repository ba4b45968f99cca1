/*
 * Drives the search screen end to end under Robolectric against the law data served before each
 * test. Each test goes through search, which launches the home screen, types a term, taps the
 * search action and waits until navigation reaches the results destination. The tests then wait on
 * list counts or view visibility before asserting, because results arrive after the request. They
 * check the title, the empty and error states, paging on scroll, pull-to-refresh, opening a law
 * and replacing one term's results with another's.
 */
package br.com.galtalix.lapp.search;

import static br.com.galtalix.lapp.TestApp.data;
import static br.com.galtalix.lapp.TestApp.destination;
import static br.com.galtalix.lapp.TestApp.items;
import static br.com.galtalix.lapp.TestApp.launchHome;
import static br.com.galtalix.lapp.TestApp.refresh;
import static br.com.galtalix.lapp.TestApp.tapRow;
import static br.com.galtalix.lapp.TestApp.texts;
import static br.com.galtalix.lapp.TestApp.view;
import static br.com.galtalix.lapp.TestApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import br.com.galtalix.lapp.R;
import br.com.galtalix.lapp.ServedTest;
import br.com.galtalix.lapp.app.api.vo.response.Law;
import br.com.galtalix.lapp.presentation.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.lawapi.LawApiServer;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest extends ServedTest {
    @Before
    public void startServer() throws Exception {
        // Runs before every test, so each search starts from the same default law data.
        serve(LawApiServer.defaultData());
    }

    private static MainActivity search(String term) {
        MainActivity activity = launchHome();
        ((EditText) view(activity, R.id.searchInput)).setText(term);
        view(activity, R.id.searchAction).performClick();
        // Waiting on the destination makes the returned activity already show the results
        // fragment, so callers only need to wait for rows.
        waitFor(() -> destination(activity) == R.id.searchResultsFragment);
        return activity;
    }

    private static String title(MainActivity activity) {
        // The heading and the hit count are read separately and joined, so the expected titles
        // hold both lines with their trailing newlines.
        return texts(view(activity, R.id.title_search_result)) + texts(view(activity, R.id.title_search_result_ocurrencies));
    }

    @Test
    public void showsTheResultsTermAndHitsAndOpensALaw() {
        MainActivity activity = search("dispõe");
        // "dispõe" has 25 hits, but the first page shows 20 rows; the remaining 5 arrive only when
        // scrolling, as the paging test shows.
        waitFor(() -> items(activity, R.id.law_list) == 20);
        assertEquals("Resultados para \"dispõe\"\n25 ocorrências\n", title(activity));
        tapRow(activity, R.id.law_list, 0);
        waitFor(() -> destination(activity) == R.id.lawFragment);
        // Row 0 is the newest match, because the server sorts laws by date, newest first; that law
        // has id 125.
        assertEquals("125", ((Law) data(activity)).getId());
    }

    @Test
    public void showsTheEmptyStateAndTheErrorView() {
        // No law contains this term, so the empty-state container appears instead of rows.
        MainActivity activity = search("inexistente");
        waitFor(() -> view(activity, R.id.empty_inbox_container).getVisibility() == View.VISIBLE);
        // With the server stopped, the repeated search cannot get an answer, which must bring up
        // the error message while the list stays gone.
        server.stop();
        view(activity, R.id.searchAction).performClick();
        waitFor(() -> view(activity, R.id.message_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(activity, R.id.law_list).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        MainActivity activity = search("dispõe");
        waitFor(() -> items(activity, R.id.law_list) == 20);
        ((RecyclerView) view(activity, R.id.law_list)).scrollBy(0, 100_000);
        waitFor(() -> items(activity, R.id.law_list) == 25);
        // Back from a law, the results start again from the first page.
        tapRow(activity, R.id.law_list, 0);
        waitFor(() -> destination(activity) == R.id.lawFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> destination(activity) == R.id.searchResultsFragment && items(activity, R.id.law_list) == 20);
    }

    @Test
    public void pullToRefreshReloadsFromTheFirstPage() throws Exception {
        MainActivity activity = search("dispõe");
        waitFor(() -> items(activity, R.id.law_list) == 20);
        ((RecyclerView) view(activity, R.id.law_list)).scrollBy(0, 100_000);
        waitFor(() -> items(activity, R.id.law_list) == 25);
        // A pull comes at the top of the list, and is ignored while a page loads.
        ((RecyclerView) view(activity, R.id.law_list)).scrollToPosition(0);
        // The pull is sent only once the loading card is gone, so it is not dropped as a pull
        // during a page load.
        waitFor(() -> view(activity, R.id.loading_card).getVisibility() == View.GONE);
        refresh(activity);
        // Going back to 20 rows shows that the refresh dropped the second page instead of
        // appending to it.
        waitFor(() -> items(activity, R.id.law_list) == 20);
    }

    @Test
    public void aNewTermShowsItsResults() {
        MainActivity activity = search("dispõe");
        waitFor(() -> items(activity, R.id.law_list) == 20);
        ((EditText) view(activity, R.id.searchInput)).setText("royalties");
        view(activity, R.id.searchAction).performClick();
        // A new term replaces the list instead of adding to it, so the count falls from 20 to the
        // single "royalties" hit.
        waitFor(() -> items(activity, R.id.law_list) == 1);
        assertEquals("Resultados para \"royalties\"\n1 ocorrências\n", title(activity));
    }
}
