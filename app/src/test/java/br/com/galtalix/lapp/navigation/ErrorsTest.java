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
import br.com.galtalix.lapp.components.error.ErrorDialog;
import br.com.galtalix.lapp.components.error.FullScreenErrorDialog;
import br.com.galtalix.lapp.presentation.BaseFragment;
import br.com.galtalix.lapp.presentation.MainActivity;

import java.net.ServerSocket;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.lawapi.LawApiServer;

@RunWith(RobolectricTestRunner.class)
public class ErrorsTest {
    private LawApiServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        return null;
    }

    @Test
    public void aTimeoutShowsTheInlineErrorWhoseRetryAsksAgain() throws Exception {
        MainActivity activity;
        try (ServerSocket silent = new ServerSocket(LawApiServer.PORT)) {
            activity = launchHome();
            ViewGroup notifications = view(activity, R.id.notification_layout);
            waitFor(() -> notifications.getChildCount() > 0, 20);
            View error = notifications.getChildAt(0);
            assertTrue(texts(error), texts(error).startsWith("Falha de conexão. Verifique sua internet e tente novamente.\nTentar novamente"));
            silent.close();
            server = LawApiServer.start(LawApiServer.PORT, LawApiServer.defaultData());
            error.findViewById(R.id.retry).performClick();
        }
        MainActivity home = activity;
        waitFor(() -> items(home, R.id.law_list) == 10);
        assertEquals(0, ((ViewGroup) view(home, R.id.notification_layout)).getChildCount());
    }

    @Test
    public void anotherFailureShowsTheFullScreenErrorWhoseRecoveryAsksAgain() throws Exception {
        MainActivity activity = launchHome();
        waitFor(() -> shown(activity, FullScreenErrorDialog.class) != null);
        server = LawApiServer.start(LawApiServer.PORT, LawApiServer.defaultData());
        // Each failed call (recent laws, relevant laws, types) shows its own; each retry asks again.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof FullScreenErrorDialog)) continue;
            assertTrue(texts(fragment.requireView()).startsWith("Algo deu errado\n"));
            fragment.requireView().findViewById(R.id.dialog_positive).performClick();
        }
        waitFor(() -> items(activity, R.id.law_list) == 10 && items(activity, R.id.relevant_laws_list) == 7);
    }

    @Test
    public void theFullScreenErrorsExitPopsTheScreen() throws Exception {
        server = LawApiServer.start(LawApiServer.PORT, LawApiServer.defaultData());
        MainActivity activity = launchHome();
        waitFor(() -> items(activity, R.id.law_list) == 10);
        server.stop();
        server = null;
        ((EditText) view(activity, R.id.searchInput)).setText("dispõe");
        view(activity, R.id.searchAction).performClick();
        waitFor(() -> shown(activity, FullScreenErrorDialog.class) != null);
        shown(activity, FullScreenErrorDialog.class).requireView().findViewById(R.id.dialog_negative).performClick();
        waitFor(() -> destination(activity) == R.id.homeFragment);
    }

    @Test
    public void theErrorDialogShowsItsTextAndRunsItsActionWhenDismissed() throws Exception {
        server = LawApiServer.start(LawApiServer.PORT, LawApiServer.defaultData());
        MainActivity activity = launchHome();
        boolean[] ran = {false};
        ((BaseFragment<?>) screen(activity)).viewModel.showErrorDialog("Erro", "Não foi possível", () -> {
            ran[0] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> shown(activity, ErrorDialog.class) != null);
        ErrorDialog dialog = shown(activity, ErrorDialog.class);
        String text = texts(dialog.requireDialog().getWindow().getDecorView());
        assertTrue(text, text.startsWith("Erro\nNão foi possível\n"));
        dialog.dismiss();
        waitFor(() -> ran[0]);
    }
}
