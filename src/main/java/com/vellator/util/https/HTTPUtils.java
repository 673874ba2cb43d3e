/*
 * Builds an Apache HttpClient on a thread-safe connection manager. Its scheme registry maps http
 * to port 80 and, only when https is true, maps https to port 443 with the default SSL socket
 * factory.
 */
package com.vellator.util.https;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

public class HTTPUtils {

    /** An HttpClient for http URLs, and for https ones too when asked. */
    public static HttpClient getNewHttpClient(boolean https) {
        HttpParams params = new BasicHttpParams();
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        // Without this registration, no scheme exists for https URLs, and requests to them fail.
        if (https) {
            registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        }
        return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
    }
}
