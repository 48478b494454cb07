/*
 * Decides whether a server's TLS certificate chain is accepted by checking it against one
 * certificate loaded from a stream. The certificate lives in a static field shared by every
 * instance, so loadLocalCertificate must run before any handshake. Until it does,
 * checkServerTrusted rejects every chain.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class InLiteTrustManager implements X509TrustManager {

    private static X509Certificate localCertificate;
    private static final String CERTIFICATE_FACTORY_NAME = "X.509";

    public InLiteTrustManager() {
    }
    /**
     * Parses one X.509 certificate from the stream and replaces any previously loaded one; parse
     * failures surface as CertificateException.
     */
    public static void loadLocalCertificate(InputStream stream) throws CertificateException, IOException{
        CertificateFactory certificateFactory = CertificateFactory.getInstance(CERTIFICATE_FACTORY_NAME);

        localCertificate = (X509Certificate) certificateFactory.generateCertificate(stream);
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        /*
        This method never get called if InLiteTrustManager is used as client
        side TrustManager (at the client side the server must have a trusted certificate)
         */
    }
    /**
     * Accepts the chain only if every certificate in it is within its validity dates and has a
     * signature that verifies with the local certificate's public key. The first certificate that
     * fails either check throws.
     */
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (chain == null || chain.length == 0) {
            throw new CertificateException("Received empty certificate chain!");
        }
        if (localCertificate == null) {
            throw new CertificateException("No local certificate loaded!");
        }
        for(X509Certificate certificate : chain) {
            certificate.checkValidity();
            try {
                certificate.verify(localCertificate.getPublicKey());
            } catch(InvalidKeyException | NoSuchAlgorithmException | NoSuchProviderException | SignatureException e) {
                throw new CertificateException("Received invalid certificate!");
            }
        }
    }
    /**
     * If no certificate has been loaded, the returned array holds a single null entry.
     */
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[]{localCertificate};
    }
}
