/*
 * Stand-in key material: loads stubs/server/keys (made by keys/make-keys.sh) and builds the TLS
 * contexts of the stand-in servers that speak TLS (the firmware update regime and its websocket).
 * The servers present the chain "127.0.0.1 <- stand-in CA"; the app ships the CA certificate as
 * res/raw/remote_update_ca.crt and pins it in InLiteTrustManager.
 */
package standins;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

final class TlsMaterial {

    /** Looked up first; else stubs/server/keys is searched from the working directory upwards. */
    static final String KEYS_DIR_PROPERTY = "standins.keys.dir";
    private static final char[] PASSWORD = "standin".toCharArray();

    final File keysDir;
    final X509Certificate caCertificate;
    final SSLContext serverContext;

    private TlsMaterial(File keysDir) throws IOException, GeneralSecurityException {
        this.keysDir = keysDir;
        try (InputStream in = new FileInputStream(new File(keysDir, "ca.crt"))) {
            caCertificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(keysDir, "standin.p12"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        // The first TLS provider: in Robolectric's sandbox that is Conscrypt, and the JDK's own
        // (SunJSSE) fails there once Conscrypt has been put first.
        serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
    }

    static TlsMaterial load() throws IOException, GeneralSecurityException {
        return new TlsMaterial(findKeysDir());
    }

    private static File findKeysDir() throws IOException {
        String configured = System.getProperty(KEYS_DIR_PROPERTY);
        if (configured != null) {
            return new File(configured);
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File keys = new File(dir, "stubs/server/keys");
            if (new File(keys, "standin.p12").isFile()) {
                return keys;
            }
        }
        throw new IOException("stubs/server/keys not found above " + System.getProperty("user.dir")
                + "; set -D" + KEYS_DIR_PROPERTY);
    }

    /**
     * A client socket factory that trusts what this JVM trusts and, beside that, the stand-in CA:
     * what a phone does once the CA is installed on it. Used as the default of HttpsURLConnection,
     * which the app fetches the update regime with.
     */
    SSLSocketFactory clientSocketFactoryTrustingCa() throws GeneralSecurityException, IOException {
        KeyStore caStore = KeyStore.getInstance(KeyStore.getDefaultType());
        caStore.load(null, null);
        caStore.setCertificateEntry("standin-ca", caCertificate);
        TrustManagerFactory caTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        caTmf.init(caStore);
        TrustManagerFactory jdkTmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        jdkTmf.init((KeyStore) null);
        X509ExtendedTrustManager both = new EitherTrustManager(
                (X509TrustManager) caTmf.getTrustManagers()[0], (X509TrustManager) jdkTmf.getTrustManagers()[0]);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{both}, null);
        return context.getSocketFactory();
    }

    /** Trusts a chain that either of two trust managers accepts. */
    private static final class EitherTrustManager extends X509ExtendedTrustManager {
        private final X509TrustManager first;
        private final X509TrustManager second;

        EitherTrustManager(X509TrustManager first, X509TrustManager second) {
            this.first = first;
            this.second = second;
        }

        private interface Check {
            void run(X509TrustManager tm) throws CertificateException;
        }

        private void either(Check check) throws CertificateException {
            try {
                check.run(first);
            } catch (CertificateException e) {
                check.run(second);
            }
        }

        private static X509ExtendedTrustManager extended(X509TrustManager tm) {
            return tm instanceof X509ExtendedTrustManager ? (X509ExtendedTrustManager) tm : null;
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            either(tm -> tm.checkServerTrusted(chain, authType));
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
            either(tm -> {
                if (extended(tm) != null) {
                    extended(tm).checkServerTrusted(chain, authType, socket);
                } else {
                    tm.checkServerTrusted(chain, authType);
                }
            });
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
            either(tm -> {
                if (extended(tm) != null) {
                    extended(tm).checkServerTrusted(chain, authType, engine);
                } else {
                    tm.checkServerTrusted(chain, authType);
                }
            });
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            either(tm -> tm.checkClientTrusted(chain, authType));
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
            checkClientTrusted(chain, authType);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
            checkClientTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            List<X509Certificate> all = new ArrayList<>(Arrays.asList(first.getAcceptedIssuers()));
            all.addAll(Arrays.asList(second.getAcceptedIssuers()));
            return all.toArray(new X509Certificate[0]);
        }
    }
}
