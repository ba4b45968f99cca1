/*
 * Tests the app's wrappers around Android services under Robolectric. The navigation controller's
 * mail, rating, browser and download intents are checked against activities that handles registers
 * in the shadow package manager. Certificates are loaded from an asset into a key store and SSL
 * context. An image is served from a local HTTP server into an ImageView. The tests also cover the
 * resources provider and the analytics provider, whose events show up in the Android log.
 */
package br.com.galtalix.lapp.util;

import static br.com.galtalix.lapp.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.navigation.NavController;

import br.com.galtalix.lapp.R;
import br.com.galtalix.lapp.app.navigator.NavigationController;
import br.com.galtalix.lapp.util.providers.AndroidAnalyticsProvider;
import br.com.galtalix.lapp.util.providers.AndroidResourcesProvider;

import com.ixvara.sslutilsandroid.SslUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Collections;

import javax.net.ssl.SSLContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /** Installs an app whose activity takes the action for the scheme. */
    private static void handles(String action, String scheme) {
        // Each scheme gets its own package and activity name, so registering a second scheme adds
        // a new activity instead of reusing the first.
        ComponentName app = new ComponentName("some." + scheme, "some." + scheme + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(action);
        // An implicit startActivity intent carries the default category, so a filter without it
        // would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(app, filter);
    }

    @Test
    public void navigationControllerOpensMailStoreAndBrowser() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NavigationController controller = new NavigationController(new NavController(activity), activity);

        controller.openEmailClient();
        // With no mail app installed, the controller shows a toast instead of starting anything.
        assertEquals("No email client to send feedback", ShadowToast.getTextOfLatestToast());
        handles(Intent.ACTION_SENDTO, "mailto");
        controller.openEmailClient();
        // Once a mailto handler exists, the SENDTO intent is wrapped in a chooser, and the real
        // intent sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri mail = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("mailto", mail.getScheme());
        assertTrue(mail.toString(), mail.toString().startsWith("mailto:contato@galtalix.com.br?subject=Coment"));
        // The body is checked after Uri.decode, so escaping inside the URI does not affect the
        // match.
        assertTrue(Uri.decode(mail.toString()).contains("Escreva sua mensagem abaixo:"));

        // While checking is on, starting an activity that nothing handles fails, so rateApp must
        // produce an intent the https handler accepts; it is switched back off so the later calls
        // need no registered handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handles(Intent.ACTION_VIEW, "https");
        controller.rateApp();
        assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        controller.openWebBrowser("https://leis.example/a");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        controller.downloadFile("https://leis.example/a.pdf");
        // The download is started as an intent whose data is the file URL itself.
        assertEquals("https://leis.example/a.pdf", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void sslUtilsTrustsTheCertificateAsset() throws Exception {
        // The key store holds the certificate from the test_ca.pem asset under the alias "ca", and
        // its subject is CN=localhost.
        KeyStore keyStore = SslUtils.getKeyStore(RuntimeEnvironment.getApplication(), "test_ca.pem");
        X509Certificate ca = (X509Certificate) keyStore.getCertificate("ca");
        assertEquals("CN=localhost", ca.getSubjectX500Principal().getName());
        // A missing asset gives null instead of an exception.
        assertNull(SslUtils.getKeyStore(RuntimeEnvironment.getApplication(), "missing.pem"));
        SSLContext context = SslUtils.getSslContextForCertificateFile(RuntimeEnvironment.getApplication(), "test_ca.pem");
        assertNotNull(context.getSocketFactory());
    }

    @Test
    public void imageLoaderPutsTheServedImageIntoTheView() throws Exception {
        Bitmap red = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/image.png", exchange -> {
            // The exact PNG length is sent as the content length, and the exchange is closed after
            // the body is written.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());
            // The view's 30 x 20 layout size is what the 3 x 2 image must be fitted to.
            view.setLayoutParams(new ViewGroup.LayoutParams(30, 20));
            new ImageLoader(RuntimeEnvironment.getApplication())
                    .load(view, "http://127.0.0.1:" + server.getAddress().getPort() + "/image.png");
            waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
            // The 3 x 2 image, fitted to the view.
            Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
            assertEquals(30, shown.getWidth());
            assertEquals(20, shown.getHeight());
        } finally {
            // The server is stopped in finally, so a failed wait or assertion does not leave the
            // port open.
            server.stop(0);
        }
    }

    @Test
    public void resourcesProviderReadsStringsRawFilesAndColours() {
        AndroidResourcesProvider resources = new AndroidResourcesProvider(RuntimeEnvironment.getApplication());
        assertEquals("Buscar", resources.getString(R.string.search));
        // The "25" argument fills the placeholder in the hit-count string.
        assertEquals("25 ocorrências", resources.getString(R.string.title_search_result_ocurrencies, "25"));
        // The raw file comes back whole, including its last newline.
        assertEquals("Linha um\nLinha dois\n", resources.getRawFile(R.raw.sample_text));
        // getColor gives the colour as a packed ARGB int.
        assertEquals(0xFFC62828, resources.getColor(R.color.app_red));
    }

    @Test
    public void analyticsEventsReachTheAnalyticsService() {
        new AndroidAnalyticsProvider(RuntimeEnvironment.getApplication()).logEvent("search", Collections.singletonMap("term", "gás"));
        // The analytics class on the test classpath writes each event to the log under this tag;
        // the message is the event name followed by the Bundle's toString.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0);
        assertEquals(Log.INFO, item.type);
        assertEquals("search Bundle[{term=gás}]", item.msg);
    }
}
