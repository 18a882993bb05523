/*
 * Sends one HTTPS request and returns the response body as text, or null on any failure or a
 * status outside 2xx. Each request first builds an SSL socket factory from the platform's default
 * trust store and installs it as the process-wide HttpsURLConnection default. It then writes an
 * optional body, drains the response and decodes it with a charset taken from a response header.
 * One shared instance is reached through a().
 */
package com.bytedance.sdk.openadsdk.api.plugin.b;

import com.chi.lp.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import shield.strings.runtime.table.core.StringTable;

public class c {
    public static c a() {
        return a.a();
    }

    /**
     * A null KeyStore makes the factory use the platform's default trusted certificates; anything
     * other than exactly one X509 trust manager throws IllegalStateException, which is not wrapped
     * as IOException.
     */
    private X509TrustManager b() throws IOException {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(
                        StringDecoder.decode(new byte[]{}, 0) + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new IOException(StringTable.lookup(new byte[]{}, 223), e);
        }
    }

    private c() {
    }

    public String a(boolean post, String address, byte[] body) {
        HttpsURLConnection connection = null;
        try {
            URL url = new URL(address);
            // This replaces the default for every HttpsURLConnection opened later in the process,
            // and it is rebuilt on each call.
            HttpsURLConnection.setDefaultSSLSocketFactory(a(b()));
            connection = (HttpsURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setHostnameVerifier(com.bytedance.sdk.openadsdk.api.plugin.b.a.a);
            // The body is written only when post is true and body has at least one byte; otherwise
            // the other method is used and nothing is written.
            if (!post || body == null || body.length == 0) {
                connection.setRequestMethod(StringDecoder.decode(new byte[]{}, 249));
            } else {
                connection.setRequestMethod(StringTable.lookup(new byte[]{}, 201));
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream outputStream = new BufferedOutputStream(
                        connection.getOutputStream());
                outputStream.write(body);
                outputStream.flush();
                outputStream.close();
            }
            // Reading the status sends the request; 204 passes, while 301 or 404 returns null
            // without reading the body.
            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                return null;
            }
            // An absent header or a missing parameter selects the looked-up default; an unknown
            // charset name makes the String constructor throw, and the catch below turns that into
            // null.
            String charset = a(connection.getHeaderField(StringDecoder.decode(new byte[]{}, 142)),
                    StringTable.lookup(new byte[]{}, 139));
            return new String(a(connection.getInputStream(), 1024), charset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * A null stream gives null and a non-positive buffer size is raised to 1; both streams are
     * closed once end of stream is reached.
     */
    private static byte[] a(InputStream inputStream, int bufferSize) throws IOException {
        if (inputStream == null) {
            return null;
        }
        int size = bufferSize > 0 ? bufferSize : 1;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[size];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                byteArrayOutputStream.close();
                inputStream.close();
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    // Returns the value of the matching parameter in the header, skipping its first segment,
    // or the fallback when there is none.
    private static String a(String header, String fallback) {
        if (header != null) {
            // Both splits use regular expressions, and the zero limit drops trailing empty pieces,
            // so a segment with a name but nothing after the separator gives one piece and is
            // skipped; the first exact, case-sensitive name match wins.
            String[] parts = header.split(StringTable.lookup(new byte[]{}, 160), 0);
            for (int i = 1; i < parts.length; i++) {
                String[] split = parts[i].trim().split(
                        StringTable.lookup(new byte[]{}, 162), 0);
                if (split.length == 2 && split[0].equals(
                        StringDecoder.decode(new byte[]{}, 121))) {
                    return split[1];
                }
            }
        }
        return fallback;
    }

    private SSLSocketFactory a(X509TrustManager x509TrustManager) throws IOException {
        try {
            SSLContext instance = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, 32));
            instance.init(null, new TrustManager[]{x509TrustManager}, null);
            return instance.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(StringTable.lookup(new byte[]{}, 253), e);
        }
    }

    public static final class a {
        /**
         * Created on first use of the holder class, so the JVM's class initialisation makes it
         * exactly once.
         */
        private static final c a = new c();

        public static c a() {
            return a;
        }
    }
}
