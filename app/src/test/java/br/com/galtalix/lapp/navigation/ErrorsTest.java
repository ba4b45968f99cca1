/*
 * Robolectric tests of error handling on the app's screens. They cover the inline connection error
 * added to the notification layout after a timeout; the full-screen error dialog for other
 * failures, with its retry and exit buttons; and the generic error dialog raised through a
 * fragment's view model. shown returns the first attached fragment of a given class, or null, and
 * the tests poll it until a dialog appears.
 */
package br.com.galtalix.lapp.navigation;

import static br.com.galtalix.lapp.TestApp.destination;
import static br.com.galtalix.lapp.TestApp.items;
import static br.com.galtalix.lapp.TestApp.launchHome;
import static br.com.galtalix.lapp.TestApp.screen;
import static br.com.galtalix.lapp.TestApp.texts;
import static br.com.galtalix.lapp.TestApp.view;
import static br.com.galtalix.lapp.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import br.com.galtalix.lapp.R;
import br.com.galtalix.lapp.ServedTest;
import br.com.galtalix.lapp.components.error.ErrorDialog;
import br.com.galtalix.lapp.components.error.FullScreenErrorDialog;
import br.com.galtalix.lapp.presentation.BaseFragment;
import br.com.galtalix.lapp.presentation.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.Executors;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.lawapi.LawApiServer;

@RunWith(RobolectricTestRunner.class)
public class ErrorsTest extends ServedTest {
    /**
     * Searches only the activity's support fragment manager, not child fragment managers.
     */
    private static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void aTimeoutShowsTheInlineErrorWhoseRetryAsksAgain() throws Exception {
        // The recent laws do not answer in time until the retry; the rest is served as usual.
        LawApiServer back = LawApiServer.start(LawApiServer.PORT + 1, LawApiServer.defaultData());
        // A one-element array, so the handler lambda and the test body can both change and read
        // the same flag.
        boolean[] slow = {true};
        HttpServer front = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), LawApiServer.PORT), 0);
        front.setExecutor(Executors.newCachedThreadPool());
        front.createContext("/", exchange -> {
            // While the flag is set, only paths ending in "recentes" sleep for fifteen seconds,
            // long enough for the app's call to time out.
            if (slow[0] && exchange.getRequestURI().getPath().endsWith("recentes")) {
                try {
                    Thread.sleep(15_000);
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the exchange is dropped without any response.
                    return;
                }
            }
            byte[] body;
            // Fetches the same path and query from the back server and returns its body with
            // status 200. Upstream headers and status are not passed on.
            try (InputStream in = new URL("http://127.0.0.1:" + (LawApiServer.PORT + 1) + exchange.getRequestURI()).openStream()) {
                body = in.readAllBytes();
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        front.start();
        try {
            MainActivity activity = launchHome();
            ViewGroup notifications = view(activity, R.id.notification_layout);
            // Waits with an explicit second argument of 20 for the inline error to be added.
            waitFor(() -> notifications.getChildCount() > 0, 20);
            View error = notifications.getChildAt(0);
            assertTrue(texts(error), texts(error).startsWith("Falha de conexão. Verifique sua internet e tente novamente.\nTentar novamente"));
            // The flag is cleared before the retry, so the retried request is answered at once.
            slow[0] = false;
            error.findViewById(R.id.retry).performClick();
            waitFor(() -> items(activity, R.id.law_list) == 10);
            // After a successful retry the inline error is removed from the layout.
            assertEquals(0, notifications.getChildCount());
        } finally {
            front.stop(0);
            back.stop();
        }
    }

    @Test
    public void anotherFailureShowsTheFullScreenErrorWhoseRecoveryAsksAgain() throws Exception {
        // The activity is launched before any server is served, so the home calls fail with a
        // failure other than a timeout.
        MainActivity activity = launchHome();
        waitFor(() -> shown(activity, FullScreenErrorDialog.class) != null);
        // The server starts only once the errors are showing, so each retry finds the API up.
        serve(LawApiServer.defaultData());
        // Each failed call (recent laws, relevant laws, types) shows its own; each retry asks again.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof FullScreenErrorDialog)) continue;
            assertTrue(texts(fragment.requireView()).startsWith("Algo deu errado\n"));
            // The positive button is the retry.
            fragment.requireView().findViewById(R.id.dialog_positive).performClick();
        }
        waitFor(() -> items(activity, R.id.law_list) == 10 && items(activity, R.id.relevant_laws_list) == 7);
    }

    @Test
    public void theFullScreenErrorsExitPopsTheScreen() throws Exception {
        serve(LawApiServer.defaultData());
        MainActivity activity = launchHome();
        waitFor(() -> items(activity, R.id.law_list) == 10);
        // Stops the server after home has loaded, so the search that follows fails.
        server.stop();
        server = null;
        ((EditText) view(activity, R.id.searchInput)).setText("dispõe");
        view(activity, R.id.searchAction).performClick();
        waitFor(() -> shown(activity, FullScreenErrorDialog.class) != null);
        // The negative button exits, popping the results screen back to home.
        shown(activity, FullScreenErrorDialog.class).requireView().findViewById(R.id.dialog_negative).performClick();
        waitFor(() -> destination(activity) == R.id.homeFragment);
    }

    @Test
    public void theErrorDialogShowsItsTextAndRunsItsActionWhenDismissed() throws Exception {
        serve(LawApiServer.defaultData());
        MainActivity activity = launchHome();
        boolean[] ran = {false};
        ((BaseFragment<?>) screen(activity)).viewModel.showErrorDialog("Erro", "Não foi possível", () -> {
            ran[0] = true;
            // The action is a Kotlin function that returns Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        waitFor(() -> shown(activity, ErrorDialog.class) != null);
        ErrorDialog dialog = shown(activity, ErrorDialog.class);
        // Reads every text in the dialog window: the title, then the message.
        String text = texts(dialog.requireDialog().getWindow().getDecorView());
        assertTrue(text, text.startsWith("Erro\nNão foi possível\n"));
        // Dismissing the dialog runs its action, which sets the flag.
        dialog.dismiss();
        waitFor(() -> ran[0]);
    }
}
