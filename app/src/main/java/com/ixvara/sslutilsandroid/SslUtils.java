/*
 * Builds TLS trust from one X.509 certificate stored in the app's assets. getKeyStore parses the
 * asset into an in-memory KeyStore, and getSslContextForCertificateFile passes that store to a
 * TrustManagerFactory and wraps the resulting trust managers in an SSLContext.
 */
package com.ixvara.sslutilsandroid;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    /**
     * Returns a keystore holding the single certificate read from the named asset, or null if
     * opening, parsing or storing throws, because every exception is caught below.
     */
    public static KeyStore getKeyStore(Context context, String fileName) {
        KeyStore keyStore = null;

        try {
            AssetManager assetManager = context.getAssets();
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            String alias;
            Certificate ca;

            InputStream caInput = assetManager.open(fileName);
            try {
                ca = cf.generateCertificate(caInput);
                alias = "ca=" + ((X509Certificate) ca).getSubjectDN();
            } finally {
                // Closing in finally releases the asset stream even when certificate parsing
                // fails.
                caInput.close();
            }
            // Create a KeyStore containing our trusted CAs
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream initializes an empty store; setCertificateEntry throws
            // KeyStoreException on a KeyStore that was never loaded.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

        } catch (Exception ex) {
        }

        return keyStore;
    }

    public static SSLContext getSslContextForCertificateFile(Context context, String fileName) {

        try {
            KeyStore keyStore = getKeyStore(context, fileName);
            SSLContext sslContext = SSLContext.getInstance("SSL");
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            // A null key manager array means this context presents no client certificate; only
            // server verification comes from the asset certificate.
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());
            return sslContext;
        } catch (Exception e) {
            throw new RuntimeException("cannot create http client with certificate from assets (which JellyBean lack)");
        }
    }
}
