/*
 * Sends one form request over HTTPS and returns the response body as a string, or null when the
 * method is neither "POST" nor "GET" or any step throws. Each call builds its own client whose
 * connection manager has only an https scheme on port 443, with the browser-compatible hostname
 * verifier.
 */
package midevan.demo.thietkeapp.util;

import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.util.EntityUtils;

public class HttpClientHelper {
    static String lastResponse = "";

    /**
     * paramList is form-encoded as UTF-8 in both branches; the method string must match exactly,
     * so "post" falls to the else branch and gives null.
     */
    public String sendRequest(String url, String method, List<NameValuePair> paramList) {
        String result = null;

        try {
            HttpEntity entity = null;
            if ("POST".equals(method)) {
                X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
                DefaultHttpClient client = new DefaultHttpClient();

                SchemeRegistry registry = new SchemeRegistry();
                SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
                socketFactory.setHostnameVerifier(hostnameVerifier);
                registry.register(new Scheme("https", socketFactory, 443));

                // The single-connection manager and registry replace the default client's
                // connection setup, while client only lends its parameters.
                SingleClientConnManager mgr = new SingleClientConnManager(client.getParams(), registry);
                DefaultHttpClient httpClient = new DefaultHttpClient(mgr, client.getParams());

                // This changes the process-wide default verifier for every HttpsURLConnection, not
                // just this request.
                HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);

                HttpPost httpPost = new HttpPost(url);
                httpPost.setEntity(new UrlEncodedFormEntity(paramList, "utf-8"));
                HttpResponse response = httpClient.execute(httpPost);
                entity = response.getEntity();
            } else if ("GET".equals(method)) {
                X509HostnameVerifier hostnameVerifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
                DefaultHttpClient client = new DefaultHttpClient();

                SchemeRegistry registry = new SchemeRegistry();
                SSLSocketFactory socketFactory = SSLSocketFactory.getSocketFactory();
                socketFactory.setHostnameVerifier(hostnameVerifier);
                registry.register(new Scheme("https", socketFactory, 443));

                SingleClientConnManager mgr = new SingleClientConnManager(client.getParams(), registry);
                DefaultHttpClient httpClient = new DefaultHttpClient(mgr, client.getParams());

                HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);

                // For params a=1 and b=2 the URL becomes url?a=1&b=2; an empty list still leaves a
                // trailing question mark.
                String paramString = URLEncodedUtils.format(paramList, "utf-8");
                url += "?" + paramString;
                HttpGet httpGet = new HttpGet(url);
                HttpResponse response = httpClient.execute(httpGet);
                entity = response.getEntity();
            } else {
                return result;
            }

            // Reads the whole body into a string; a response without an entity throws here and the
            // catch turns it into null.
            return EntityUtils.toString(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
