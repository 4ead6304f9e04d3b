/*
 * Sends signed GET requests to a web API, downloads files, and keeps a small local cache of JSON
 * keyed by an API string. getAsync, buildGet, fetchString and fetchUrlContent each attach three
 * headers: an Authorization value from buildAuthHeader, and the user agent string under two header
 * names. The user agent is built once, in the constructor of the lazily created singleton, from
 * the app key, the version name and the device's android_id. Async requests share one
 * AsyncHttpClient, and the handle of the last one is kept in a static field so the next call, or
 * syncCookies, can cancel it first. The blocking helpers each build their own client and shut its
 * connection manager down when they finish.
 */
package com.altatro.dict.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.altatro.dict.util.localhttpcache.db.ops.HttpCacheOps;
import com.altatro.dict.util.localhttpcache.entities.HttpCacheEntity;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.util.Base64Util;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * http请求帮助类
 */
public final class HttpHelper {
    
    /**
     * Base for executeRequest's connect and read timeouts, 60 × 1000 = 60 000 ms each.
     * newHttpClient multiplies it by 500 instead, which gives a 30 000 ms connect timeout.
     */
    private static final int TIMEOUT_SECONDS = 60;
    /**
     * The download request of this instance. downloadFile aborts any earlier one before it
     * replaces this field, and cancelRequest aborts it on demand.
     */
    private HttpGet currentRequest;
    private static HttpHelper instance;
    /**
     * Handle of the most recent getAsync request, which applyCookies cancels if it is still
     * running. It is null until the first getAsync call reaches asyncClient.get.
     */
    private static RequestHandle cookieStore;
    /**
     * Created on first use by getAsyncClient and shared by every async call, so headers set
     * through addHeader stay on this client between calls.
     */
    private static AsyncHttpClient asyncHttpClient;

    /**
     * Builds the user agent as /appKey/versionName/androidId/; for example, key "k", version "1.2"
     * and id "abc" give "/k/1.2/abc/". It reads JniApi.appcontext, so that field must be set
     * before the first getInstance call.
     */
    public HttpHelper() {
        String androidId = Settings.Secure.getString(JniApi.appcontext.getContentResolver(), "android_id");
        userAgent = String.format("/%1$s/%2$s/%3$s/", JniApi.appcontext.getString(ResourceIds.app_key),
                getAppVersion(), androidId);
    }

    /**
     * Saves the JSON under the api key through HttpCacheOps. Any failure is printed and swallowed,
     * so the caller cannot tell whether the entry was stored.
     */
    public static void putCache(String api, String json) {
        try {
            HttpCacheEntity cache = new HttpCacheEntity(api, json);
            HttpCacheOps.saveEntity(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whatever HttpCacheOps returns for api, or null if the lookup throws.
     */
    public static String getCache(String api) {
        String json = null;
        try {
            json = HttpCacheOps.getJsonByUrl(api);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Set by the constructor. Static methods read it through getInstance(), and instance methods
     * use their own copy.
     */
    public String userAgent = "";

    /**
     * Get 请求（异步）
     * @param url 请求地址
     * @param handler 回调
     */
    public static void getAsync(final String url, final com.loopj.android.http.AsyncHttpResponseHandler handler) {
        // Order matters here: the previous request is cancelled before this URL's headers are set,
        // and cookieStore is replaced only after get returns. If new URI(url) rejects the URL, or
        // any other step throws, the handler gets a failure message with status 0 and no headers
        // or body, and no exception is raised.
        try {
            AsyncHttpClient asyncClient = getAsyncClient();
            applyCookies(asyncClient, JniApi.appcontext, cookieStore);
            asyncClient.addHeader("Authorization", buildAuthHeader(new URI(url)));
            asyncClient.addHeader("User-Agent", getInstance().userAgent);
            asyncClient.addHeader("EudicUserAgent", getInstance().userAgent);
            cookieStore = asyncClient.get(url, handler);
        } catch (Exception e) {
            e.printStackTrace();
            if (handler != null) {
                handler.sendFailureMessage(0, null, null, e);
            }
        }
    }

    /**
     * Creates the singleton on first use. That first call reads the app context, the package info
     * and the android_id.
     */
    private static HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    /**
     * Returns the package versionName, or an empty string if the lookup throws; in that case the
     * user agent's middle segment is empty.
     */
    private static String getAppVersion() {
        String version = "";
        try {
            PackageManager manager = JniApi.appcontext.getPackageManager();
            version = manager.getPackageInfo(JniApi.appcontext.getPackageName(), 0).versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return version;
    }

    private void cancelRequest() {
        if (currentRequest != null) {
            currentRequest.abort();
        }
    }

    private static AsyncHttpClient getAsyncClient() {
        if (asyncHttpClient == null) {
            asyncHttpClient = new AsyncHttpClient();
        }
        return asyncHttpClient;
    }

    /**
     * Runs the same cancellation that getAsync performs first. It does nothing before the first
     * async request, because cookieStore is still null then.
     */
    public static void syncCookies() {
        try {
            applyCookies(getAsyncClient(), JniApi.appcontext, cookieStore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when client, context and store are all non-null and the cancellation calls
     * do not throw. cancelRequests on the client always runs, but the stored handle is cancelled
     * only if it has neither finished nor been cancelled already.
     */
    private static boolean applyCookies(AsyncHttpClient client, Context context, RequestHandle store) {
        boolean ret = false;
        if (client != null && context != null && store != null) {
            try {
                client.cancelRequests(context, true);
                if (!store.isFinished() && !store.isCancelled()) {
                    store.cancel(true);
                }
                ret = true;
            } catch (Exception e) {
                ret = false;
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Has the same body as syncCookies, but only code inside this class can call it.
     */
    private static void refreshCookies() {
        try {
            applyCookies(getAsyncClient(), JniApi.appcontext, cookieStore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connect timeout is 60 × 500 = 30 000 ms; the read timeout of 1 000 000 ms is about 16.7
     * minutes.
     */
    private static DefaultHttpClient newHttpClient() {
        final HttpParams httpParams = new BasicHttpParams();

        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_SECONDS * 500);
        HttpConnectionParams.setSoTimeout(httpParams, 1000000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

        return new DefaultHttpClient(httpParams);
    }

    /**
     * The signature covers only the URI's path and query, so changing the scheme or host does not
     * change the Authorization value.
     */
    private static HttpGet buildGet(String url) {
        HttpGet get = new HttpGet(url);
        get.setHeader("Authorization", buildAuthHeader(get.getURI()));
        get.setHeader("User-Agent", getInstance().userAgent);
        get.setHeader("EudicUserAgent", getInstance().userAgent);
        return get;
    }

    /**
     * Returns the body only for status 200. Any other status, or any exception, gives null. The
     * client is created per call, and its connection manager is shut down in finally even when
     * execute throws.
     */
    private static String fetchString(String url) {
        String ret = null;
        try {
            HttpGet get = new HttpGet(url);
            get.setHeader("Authorization", buildAuthHeader(get.getURI()));
            get.setHeader("User-Agent", getInstance().userAgent);
            get.setHeader("EudicUserAgent", getInstance().userAgent);
            
            final HttpParams httpParams = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
            HttpConnectionParams.setSoTimeout(httpParams, 1000000);
            HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
            DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);

            try {
                HttpResponse response = httpClient.execute(get);

                if (response.getStatusLine().getStatusCode() == 200) {
                    ret = EntityUtils.toString(response.getEntity());
                }
            } finally {
                httpClient.getConnectionManager().shutdown();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    private String fetchUrl(String url) throws IOException {
        return fetchUrlContent(url);
    }

    /**
     * Asks for gzip, and unzips only when the response's Content-Encoding contains "gzip" after
     * lower-casing; for example, "GZIP" matches. If the URL is not a valid URI, auth stays null.
     */
    private String fetchUrlContent(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) (new URL(url)).openConnection();
         conn.setRequestProperty("Accept-Encoding", "gzip");
         conn.setRequestProperty("User-Agent", userAgent);
         conn.setRequestProperty("EudicUserAgent", userAgent);
        String auth = null;
        try {
            auth = buildAuthHeader(new URI(url));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        conn.setRequestProperty("Authorization", auth);
        try {
            conn.setRequestMethod("GET");
            conn.connect();
            // The status code returned here is discarded and never compared.
            ensureResponse(conn);
            if (!TextUtils.isEmpty(conn.getContentEncoding())) {
                String contentEncoding = conn.getContentEncoding().toLowerCase();
                if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.indexOf("gzip") >= 0) {
                    return readStream(new GZIPInputStream(conn.getInputStream()));
                }
            }
            return readStream(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Returns the target's absolute path on success. Returns null for any status other than 200,
     * or when the body is 100 bytes or less. Any request still running on this instance is aborted
     * first.
     */
    private String downloadFile(String url, File targetFile, boolean useAuth) throws IOException {
        String retPath = null;
        if (currentRequest != null) {
            currentRequest.abort();
        }
        currentRequest = new HttpGet(url);
        currentRequest.setHeader("User-Agent", userAgent);
        currentRequest.setHeader("EudicUserAgent", userAgent);
        if (useAuth) {
            String authHeader = null;
            try {
                authHeader = buildAuthHeader(new URI(url));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            currentRequest.setHeader("Authorization", authHeader);
        }
        HttpParams httpParameters = new BasicHttpParams();
        // 设置连接超时和 Socket 超时
        HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
        HttpConnectionParams.setSoTimeout(httpParameters, 60000);
        HttpClient httpclient = new DefaultHttpClient(httpParameters);
        try {
            HttpResponse response = httpclient.execute(currentRequest);

            if (response.getStatusLine().getStatusCode() == 200) {
                // The body goes to target + ".tmp" first, so an existing target is untouched until
                // a complete download is in place.
                File tmpTarget = new File(targetFile.getAbsolutePath() + ".tmp");
                tmpTarget.getParentFile().mkdirs();
                tmpTarget.createNewFile();
                BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(tmpTarget));
                boolean written = false;
                try {
                    response.getEntity().writeTo(os);
                    written = true;
                } finally {
                    os.close();
                    // If writeTo threw, the partial temp file is removed and the exception
                    // propagates after close.
                    if (!written) {
                        tmpTarget.delete();
                    }
                }

                // Only a temp file over 100 bytes replaces the target. For example, a 50-byte body
                // is deleted and null is returned.
                if (tmpTarget.length() > 100) {
                    targetFile.delete();
                    tmpTarget.renameTo(targetFile);

                    retPath = targetFile.getAbsolutePath();
                } else {
                    tmpTarget.delete();
                }
            }
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return retPath;
    }

    /**
     * Creates the parent directories and the file if they are missing, then copies in 1024-byte
     * chunks. Returns the out path, or an empty string if a read or write throws. Both streams are
     * closed in either case, and an exception from close still propagates.
     */
    private static String writeStreamToFile(InputStream is, String out) throws IOException {
        String ret = out;
        File file = new File(out);
        if (!file.exists()) {
            new File(file.getParent()).mkdirs();
            file.createNewFile();
        }
        FileOutputStream fos = new FileOutputStream(file);
        try {
            int read = -1;
            byte[] buff = new byte[1024];
            while ((read = is.read(buff)) != -1) {
                fos.write(buff, 0, read);
                fos.flush();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = "";
        } finally {
            fos.close();
            is.close();
        }
        return ret;
    }

    /**
     * Joins lines with no separator, so "a\nb" comes back as "ab". The bytes are decoded with the
     * platform default charset.
     */
    private static String readStream(InputStream is) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * getResponseCode sends the request if needed and waits for the status line. Its IOException
     * propagates to the caller.
     */
    private static void ensureResponse(HttpURLConnection conn) throws IOException {
        conn.getResponseCode();
    }

    /**
     * Only a SocketException leads to the single retry, which reuses the same request object. A
     * failure on the retry is dropped silently, other exceptions are printed, and both cases
     * return null. A URISyntaxException from new URI propagates. Only the Authorization header is
     * set.
     */
    private static String fetchWithRetry(String url) throws URISyntaxException {
        HttpGet get = new HttpGet(url);
        get.setHeader("Authorization", buildAuthHeader(new URI(url)));
        String ret = null;
        try {
            ret = executeRequest(get);
        } catch (SocketException e) {
            // retry once after a dropped connection
            try {
                ret = executeRequest(get);
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Builds a new client on each call. Returns the UTF-8 body for any 2xx status, or an empty
     * string when there is no entity. Returns null for every other status, including 3xx, because
     * redirects are turned off. IOExceptions from execute propagate.
     */
    public static String executeRequest(HttpRequestBase request) throws IOException {
        HttpParams httpParams = new BasicHttpParams();
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
        HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_SECONDS * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_SECONDS * 1000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
        HttpClientParams.setRedirecting(httpParams, false);

        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
        DefaultHttpClient httpClient = new DefaultHttpClient(manager, httpParams);
        // Retry count 0, so the client never retries by itself; fetchWithRetry's second attempt is
        // the only retry.
        httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(0, false));

        String ret;
        try {
            HttpResponse response = httpClient.execute(request);
            int statusCode = response.getStatusLine().getStatusCode();
            HttpEntity entity = response.getEntity();
            if (statusCode > 199 && statusCode < 300) {
                ret = entity == null ? "" : EntityUtils.toString(entity, "UTF-8");
            } else {
                // consume the body of a failed response
                if (entity != null) {
                    EntityUtils.toString(entity, "UTF-8");
                }
                ret = null;
            }
        } finally {
            // Shutting the manager down in finally releases the per-call connection pool even when
            // execute or reading the body throws.
            manager.shutdown();
        }
        return ret;
    }

    /**
     * Puts userid, token, urlsign and t into a JSON object from stored settings and JniApi. It
     * encodes the JSON bytes with Base64Util and puts a fixed prefix in front. Returns null if a
     * JSON put throws.
     */
    private static String buildAuthHeader(URI uri) {
        String s = null;
        String userId = JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_UserId");
        String accessToken = JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_AccessToken");
        JSONObject j = new JSONObject();
        try {
            j.put("userid", userId);
            j.put("token", accessToken);
            String path = uri.getPath();
            // getQuery is used only to test whether a query exists; the raw, still-encoded query
            // is what gets signed. For example, path /a with query x=1 gives "/a?x=1", and with no
            // query just "/a".
            if (uri.getQuery() != null) {
                path += "?";
                path += uri.getRawQuery();
            }
            j.put("urlsign", JniApi.h(path));
            j.put("t", JniApi.webApiTimeStamp());
            s = "QYN " + Base64Util.encode(j.toString().getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * For example, SDK 28 on model X gives "System Version:28; Model:X".
     */
    private static String getDeviceInfo() {
        StringBuilder deviceMsg = new StringBuilder();
        deviceMsg.append("System Version:");
        deviceMsg.append(android.os.Build.VERSION.SDK_INT).append("; ");
        deviceMsg.append("Model:").append(android.os.Build.MODEL);
        return deviceMsg.toString();
    }

    /**
     * Compares the server's Content-Length with the local file size, without looking at the status
     * code. An unknown length (0 or less) counts as up to date whenever the local file is
     * non-empty. Otherwise the file must exist and match the length exactly. Any exception gives
     * false.
     */
    private static boolean isFileUpToDate(String uri, File f) {
        boolean upToDate = false;
        try {
            URL url = new URL(uri);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            int len = conn.getContentLength();

            if (len <= 0 && f.length() > 0) {
                upToDate = true;
            } else if (f.exists() && f.length() == len && len > 0) {
                upToDate = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return upToDate;
    }
}
