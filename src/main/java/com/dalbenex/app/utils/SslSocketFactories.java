/*
 * Builds an SSLSocketFactory whose trust store holds only one embedded CA certificate, and caches
 * it in a static field. getSocketFactory creates it lazily under the class lock.
 * createSocketFactory parses the PEM text and checks its byte length and MD5 digest against
 * expected values. It then loads the certificate into an empty KeyStore and initialises a TLS
 * context with trust managers from that store. Any failure is logged and yields null, which
 * getSocketFactory does not cache, so later calls try again.
 */
package com.dalbenex.app.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import timber.log.Timber;

public class SslSocketFactories {

    /**
     * Stays null until a build succeeds; both static synchronized methods guard it with the class
     * monitor.
     */
    private static SSLSocketFactory sslSocketFactory = null;

    public static synchronized SSLSocketFactory getSocketFactory() {
        if (sslSocketFactory == null) {
            sslSocketFactory = createSocketFactory();
        }
        return sslSocketFactory;
    }

    /**
     * Public and uncached: each direct call builds a fresh factory.
     */
    public static synchronized SSLSocketFactory createSocketFactory() {
        SSLSocketFactory factory = null;
        try {
            // Load CA keys
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            // US-ASCII encoding produces the exact bytes that the length and digest check below
            // expects.
            byte[] caCertBytes = "-----BEGIN CERTIFICATE-----\nMIIE0DCCA7igAwIBAgIJAOdtKbM8BpqfMA0GCSqGSIb3DQEBBQUAMIGgMQswCQYD\nVQQGEwJVUzELMAkGA1UECBMCQ0ExIjAgBgNVBAcTGTE0NTAgRWwgQ2FtaW5vIE1l\nbmxvIFBhcmsxFzAVBgNVBAoTDklkZGljdGlvbiBJbmMuMQswCQYDVQQLEwJDQTEX\nMBUGA1UEAxMOSWRkaWN0aW9uIEluYy4xITAfBgkqhkiG9w0BCQEWEmluZm9AaWRk\naWN0aW9uLmNvbTAeFw0xNDAxMjAxNDM4NTZaFw0zNDAxMTUxNDM4NTZaMIGgMQsw\nCQYDVQQGEwJVUzELMAkGA1UECBMCQ0ExIjAgBgNVBAcTGTE0NTAgRWwgQ2FtaW5v\nIE1lbmxvIFBhcmsxFzAVBgNVBAoTDklkZGljdGlvbiBJbmMuMQswCQYDVQQLEwJD\nQTEXMBUGA1UEAxMOSWRkaWN0aW9uIEluYy4xITAfBgkqhkiG9w0BCQEWEmluZm9A\naWRkaWN0aW9uLmNvbTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAKwd\nqUbGzLMPjaGGI3f2HstL5uNyhkJKnpfUrYjxH+hCRUpZqxbzxeHcZ86YZiZtSniN\nkLj7pfoC3SK19hrUJP3S864DD97Lbp6EkRqSKc7jVTPa4o0jvAW4iVZRtgVc4Tg2\nn+cmxRPoxHNfzmmOR1jPbNu0Mn334RjdU6KHsxg8MpCUEEOWBKz83cAW0CVHWGPW\n2+aMlMhHXLVnhvjXCfYDAzGOro9XSafaylDWRPTkB1DSyBREvlKfGpiRJYNInX+C\n6/dke1OFqaA4zKaIgPJrj7s65+Sp36e36+MH0Gl1i7aaRc9H6dx4Ztw3lsqGUTgo\nUAODCxT1j+Dhgd48UssCAwEAAaOCAQkwggEFMB0GA1UdDgQWBBRHzy+XI3nEMu1L\nXBUJX1CnIX+TDTCB1QYDVR0jBIHNMIHKgBRHzy+XI3nEMu1LXBUJX1CnIX+TDaGB\npqSBozCBoDELMAkGA1UEBhMCVVMxCzAJBgNVBAgTAkNBMSIwIAYDVQQHExkxNDUw\nIEVsIENhbWlubyBNZW5sbyBQYXJrMRcwFQYDVQQKEw5JZGRpY3Rpb24gSW5jLjEL\nMAkGA1UECxMCQ0ExFzAVBgNVBAMTDklkZGljdGlvbiBJbmMuMSEwHwYJKoZIhvcN\nAQkBFhJpbmZvQGlkZGljdGlvbi5jb22CCQDnbSmzPAaanzAMBgNVHRMEBTADAQH/\nMA0GCSqGSIb3DQEBBQUAA4IBAQBnx/yVqw6A/9b/uC2iNDK8bke5SeMJyEOVvLRb\nScDCnBNgb/C3w/odT2Oc7D0kazqNr50ualtmRib2HfdFdlMF8vHCdspVBQQ2kKXE\nqAfVMjC9GtWf1T6l2zYGE8OLtsRPR1tGlj4+P0hH1LaMTCT+FwhvQkRtnK3110FJ\nBLZzPFUuWEhK8SaR2tZeBipCUt0kmdqMRWNEl5spQbwJDD/uLL+00mOgw7AdzzUO\n5JZnyIJJ/8kUrdq9eInvJ5pCUb4AE18f/PEmG5962sXgfeiWLZL0qM9drqOAcq0W\nnr5am/RzKR2XRdQ9VoAFXII4cBs4yNwfx2VL96Gn8E0yCMfV\n-----END CERTIFICATE-----".getBytes(
                    "US-ASCII");

            // Sanity check
            if ((caCertBytes.length == 1727) && HashUtils.md5(caCertBytes)
                    .equals("e79da00840c3582bfa7c3d1f5f537d3a")) {
                // Reached only when both checks pass; otherwise factory stays null and nothing is
                // logged.
                ByteArrayInputStream caCertBin = new ByteArrayInputStream(caCertBytes);
                Certificate ca = cf.generateCertificate(caCertBin);

                // Create a KeyStore containing trusted CAs
                String keyStoreType = KeyStore.getDefaultType();
                KeyStore keyStore = KeyStore.getInstance(keyStoreType);
                // Loading with a null stream and password creates an empty key store, so the CA
                // added next is its only entry.
                keyStore.load(null, null);
                keyStore.setCertificateEntry("ca", ca);

                // Create a TrustManager that trusts the CAs in our KeyStore
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
                // Trust managers built from this store accept only certificate chains that end at
                // the embedded CA.
                tmf.init(keyStore);

                // Create an SSLContext that uses our TrustManager
                SSLContext context = SSLContext.getInstance("TLS");
                // Null key managers mean no client certificate is offered; a null SecureRandom
                // selects the default source.
                context.init(null, tmf.getTrustManagers(), null);
                factory = context.getSocketFactory();
            }
        } catch (CertificateException e) {
            // Each checked exception is logged at debug level with its message, and the method
            // then returns null.
            Timber.d("Exception create SSLSocketFactory: " + e.getMessage());
        } catch (IOException e) {
            Timber.d("Exception create SSLSocketFactory: " + e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Timber.d("Exception create SSLSocketFactory: " + e.getMessage());
        } catch (KeyStoreException e) {
            Timber.d("Exception create SSLSocketFactory: " + e.getMessage());
        } catch (KeyManagementException e) {
            Timber.d("Exception create SSLSocketFactory: " + e.getMessage());
        }
        return factory;
    }
}
