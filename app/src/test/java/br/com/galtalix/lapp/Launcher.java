package br.com.galtalix.lapp;

import static br.com.galtalix.lapp.TestApp.items;
import static br.com.galtalix.lapp.TestApp.launchHome;
import static br.com.galtalix.lapp.TestApp.texts;
import static br.com.galtalix.lapp.TestApp.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import br.com.galtalix.lapp.presentation.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.lawapi.LawApiServer;

/**
 * Starts the app the way its host does (README: the start command; not part of the test run):
 * the stand-in API, then MainActivity with the real App. Prints the home screen's texts and writes
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        LawApiServer server = LawApiServer.start(LawApiServer.PORT, LawApiServer.defaultData());
        try {
            MainActivity activity = launchHome();
            waitFor(() -> items(activity, R.id.law_list) > 0 && items(activity, R.id.relevant_laws_list) > 0);
            View screen = activity.getWindow().getDecorView();
            System.out.println(texts(screen));
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: app/target/home.png");
        } finally {
            server.stop();
        }
    }
}
