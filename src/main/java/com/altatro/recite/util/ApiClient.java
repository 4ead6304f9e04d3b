/*
 * Sends authenticated HTTP requests to the app's server and turns the responses into strings,
 * files, booleans or raw responses, using HttpURLConnection for some calls and Apache HttpClient
 * for others. Every request except postForm and getContentLength carries the shared userAgent
 * under two user-agent headers, plus an Authorization value from buildAuthHeader that signs that
 * request's path and query. fetch, fetchToFile and post call checkResponse before reading, so a
 * non-2xx status becomes an AuthException or HttpRequestException. The HttpClient-based calls
 * instead return null or false on failure. File writes go to a "_tmp" sibling that is renamed onto
 * the target only after a full copy.
 */
package com.altatro.recite.util;

import android.os.Build;
import android.provider.Settings;

import com.altatro.dict.util.HttpHelper;
import com.altatro.dict.util.JniApi;
import com.altatro.recite.R;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

import lombok.Lombok;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {
    /**
     * Used by createHttpClient for both the connect and the socket timeout, giving 60 000 ms each.
     */
    private static final int TIMEOUT_SECONDS = 60;

    private static ApiClient instance;

    /**
     * Sent verbatim as User-Agent and as the second custom user-agent header on every
     * authenticated request; it is set once, in the constructor.
     */
    public String userAgent = "";

    /**
     * Reads the device ANDROID_ID and the app_key string through JniApi.appcontext, so that
     * context must exist before the first instance is built. With app key "k", version "1.2.0" and
     * id "abc", the agent is "/k/1.2.0/abc/". A failed version lookup leaves that slot empty,
     * giving "/k//abc/".
     */
    public ApiClient() {
        super();
        String android_id = Settings.Secure.getString(JniApi.appcontext.getContentResolver(), Settings.Secure.ANDROID_ID);
        userAgent = String.format("/%1$s/%2$s/%3$s/", JniApi.appcontext.getString(R.string.app_key), getAppVersionName(), android_id);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    /**
     * GETs url and returns the whole body as one string with its line breaks removed. A non-2xx
     * status throws from checkResponse before any body is read.
     */
    public final String fetch(final String url) throws IOException {
        HttpURLConnection connection = null;
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("EudicUserAgent", userAgent);
        String authorization = null;
        // If url is not a valid URI, the exception is only printed and the Authorization header is
        // set to null.
        try {
            authorization = buildAuthHeader(new URI(url));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        connection.setRequestProperty("Authorization", authorization);
        connection.setRequestMethod("GET");
        connection.connect();
        checkResponse(connection);
        InputStream input = connection.getInputStream();
        try {
            return readStream(input);
        } finally {
            input.close();
            connection.disconnect();
        }
    }

    /**
     * Streams url into file through a "_tmp" sibling. It reports progress to the listener after
     * each 1 KB chunk, then ends with onSuccess, onFailure or onCancelled. A null listener gets no
     * callbacks.
     */
    private void downloadFile(final String url, final String file,
                              final DownloadListener listener) {
        HttpURLConnection conn = null;
        boolean success = false;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestProperty("User-Agent", userAgent);
            // Asks for an unencoded body, so the declared content length matches the bytes
            // actually read and progress can reach 100.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setRequestProperty("EudicUserAgent", userAgent);
            String authorization = null;
            try {
                authorization = buildAuthHeader(new URI(url));
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            conn.setRequestProperty("Authorization", authorization);
            conn.setRequestMethod("GET");
            // Waits 10 s to connect and 30 s per read before the call throws and the download ends
            // as a failure.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.connect();
            // Any status other than 200 skips the copy and leaves success false, so the listener
            // gets onFailure.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                int contentLength = conn.getContentLength();
                // getContentLength returns -1 when the server declares no length, so such
                // responses are reported as failures and nothing is downloaded.
                if (contentLength <= 0) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                    return;
                }
                InputStream in = conn.getInputStream();
                try {
                    // The directory is everything before the last "/". A path with no "/" makes
                    // substring throw; that exception is printed and ignored.
                    String file_dir = file.substring(0, file.lastIndexOf("/"));
                    File dir = new File(file_dir);
                    if (!dir.exists()) {
                        CacheFiles.ensureDir(file_dir);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                File tmpFile = CacheFiles.toFile(file + "_tmp");
                if (tmpFile.exists()) {
                    tmpFile.delete();
                    new File(tmpFile.getParent()).mkdirs();
                    tmpFile.createNewFile();
                }
                File targetFile = CacheFiles.toFile(file);
                FileOutputStream out = new FileOutputStream(tmpFile);
                try {
                    byte buf[] = new byte[1024];
                    int len;
                    // Kept as a double so the division below is floating-point. After 1024 of 2048
                    // bytes it gives 50, where integer division would stay at 0 until the end.
                    double downloaded_length = 0;
                    int percent = 0;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        out.flush();
                        downloaded_length += len;
                        if (listener != null) {
                            percent = (int) (downloaded_length / contentLength * 100);
                            listener.onProgress(percent);
                            // Cancelling returns through the finally block, which skips the rename
                            // and the onSuccess/onFailure calls below.
                            if (listener.isCancelled()) {
                                listener.onCancelled();
                                return;
                            }
                        }
                    }
                    // a download cancelled right at the end still counts as failed
                    success = !(listener != null && listener.isCancelled());
                } finally {
                    out.close();
                    in.close();
                }
                // Only a complete, uncancelled copy is moved onto the target name.
                if (success) {
                    tmpFile.renameTo(targetFile);
                }
            }
        } catch (Exception e) {
            success = false;
        }
        if (listener != null) {
            if (success) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
    }

    /**
     * Works like fetch, but hands the body to writeStreamToFile and returns its result: the file
     * path on success, or "" if the copy failed.
     */
    public final String fetchToFile(final String url, final String file)
            throws IOException {
        HttpURLConnection connection = null;
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("EudicUserAgent", userAgent);
        String authorization = null;
        try {
            authorization = buildAuthHeader(new URI(url));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        connection.setRequestProperty("Authorization", authorization);
        connection.setRequestMethod("GET");
        connection.connect();
        checkResponse(connection);
        InputStream input = connection.getInputStream();
        return writeStreamToFile(input, file);
    }

    /**
     * Connects, writes the body, and checks the status only after the body has been sent. The body
     * is encoded with the platform default charset. A null contentType sends no Content-Type
     * header, and a null body sends no bytes.
     */
    public final String post(final String url, final String body,
                             final String contentType) throws IOException {
        HttpURLConnection connection = null;
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("EudicUserAgent", userAgent);
        if (contentType != null) {
            connection.setRequestProperty("Content-Type", contentType);
        }
        String authorization = null;
        try {
            authorization = buildAuthHeader(new URI(url));
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        connection.setRequestProperty("Authorization", authorization);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.connect();
        if (body != null) {
            OutputStream output = connection.getOutputStream();
            output.write(body.getBytes());
            output.flush();
            output.close();
        }

        checkResponse(connection);
        InputStream input = connection.getInputStream();
        try {
            return readStream(input);
        } finally {
            input.close();
            connection.disconnect();
        }
    }

    /**
     * Sends a form-encoded POST on a fresh client, without the Authorization or user-agent
     * headers. The body is read in full before the status is checked. Returns that body, with line
     * breaks removed, only for status 200; otherwise it returns null, and also returns null on any
     * exception.
     */
    public static String postForm(final String url, final List params) {
        String result = null;
        try {
            HttpClient httpclient = createHttpClient();
            HttpPost httppost = new HttpPost(url);

            UrlEncodedFormEntity form_entity = new UrlEncodedFormEntity(params);

            httppost.setEntity(form_entity);

            HttpResponse response = httpclient.execute(httppost);
            InputStream is = response.getEntity().getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
                result = sb.toString();
        } catch (Exception t) {
            t.printStackTrace();
        }
        return result;
    }

    /**
     * Returns true only for status 200, and the response body is never read. When
     * CollectionUtils.isNotEmpty rejects params, the POST is sent with no entity.
     */
    private boolean postFormOk(final String url, final List params) {
        boolean result = false;
        try {
            HttpClient httpclient = createHttpClient();
            HttpPost httppost = createPost(url);

            if (CollectionUtils.isNotEmpty(params)) {
                UrlEncodedFormEntity form_entity = new UrlEncodedFormEntity(
                        params);
                httppost.setEntity(form_entity);
            }
            HttpResponse response = httpclient.execute(httppost);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
                result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the raw response for the caller to inspect, or null when execution throws
     * IOException, so callers must check for null.
     */
    public final HttpResponse executePost(final String url, final List params) {
        HttpResponse response = null;
        try {
            HttpClient httpclient = createHttpClient();
            HttpPost httppost = createPost(url);

            if (CollectionUtils.isNotEmpty(params)) {
                UrlEncodedFormEntity form_entity = new UrlEncodedFormEntity(
                        params);
                httppost.setEntity(form_entity);
            }
            response = httpclient.execute(httppost);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Same contract as executePost: returns the raw response, or null on IOException.
     */
    public final HttpResponse executeGet(final String url) {
        HttpResponse response = null;
        try {
            HttpClient httpclient = createHttpClient();
            HttpGet httpget = createGet(url);
            response = httpclient.execute(httpget);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * createHttpClient turns off redirects, so a 3xx answer counts as unreachable here, as does
     * any failure that makes executeGet return null.
     */
    private boolean isUrlReachable(final String url) {
        HttpResponse response = executeGet(url);
        return response != null
                && (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK);
    }

    /**
     * Copies in to file + "_tmp", then deletes any existing target and renames the temp file onto
     * it, returning file. An exception during the copy returns "" and leaves the target untouched.
     * Both streams are closed on either path.
     */
    private static String writeStreamToFile(InputStream in, String file)
            throws IOException {
        String ret = "";
        try {
            String file_dir = file.substring(0, file.lastIndexOf("/"));
            File dir = new File(file_dir);
            if (!dir.exists()) {
                CacheFiles.ensureDir(file_dir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        File tmpFile = CacheFiles.toFile(file + "_tmp");
        if (tmpFile.exists()) {
            tmpFile.delete();
            new File(tmpFile.getParent()).mkdirs();
            tmpFile.createNewFile();
        }
        File targetFile = CacheFiles.toFile(file);
        FileOutputStream out = new FileOutputStream(tmpFile);
        try {
            byte buf[] = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                out.flush();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return ret;
        } finally {
            out.close();
            in.close();
        }
        if (targetFile.exists()) {
            targetFile.delete();
        }
        tmpFile.renameTo(targetFile);
        return file;
    }

    /**
     * readLine drops line terminators, so "a\nb\n" comes back as "ab".
     */
    private static String readStream(InputStream in) throws IOException {
        InputStreamReader inputStreamReader = new InputStreamReader(in);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder result = new StringBuilder();
        for (String line = reader.readLine(); line != null; line = reader
                .readLine())
            result.append(line);
        return result.toString();
    }

    /**
     * Returns quietly for statuses 200–299. Otherwise it parses the error stream as JSON into
     * ErrorResponse and takes error.message; a missing stream or unparsable body leaves that null.
     * Example: a 401 whose message is "Invalid auth token" throws AuthException "Error response
     * 401 Unauthorized: Invalid auth token for " followed by the URL. A 500 with no JSON throws
     * HttpRequestException without the ": message" part.
     */
    private static void checkResponse(HttpURLConnection connection) {
        try {
            int response = connection.getResponseCode();
            if (response >= 200 && response < 300)
                return;

            String error = null;
            try {
                String responseResult = readStream(connection.getErrorStream());
                Gson gson = new Gson();
                ErrorResponse resp = gson.fromJson(responseResult, ErrorResponse.class);
                error = resp.error.message;
            } catch (Exception exception) {
                // no error message
            }

            String message = "Error response " + response + " "
                    + connection.getResponseMessage()
                    + (error != null ? ": " + error : "") + " for "
                    + connection.getURL();

            if (error != null && error.toLowerCase().contains("auth"))
                throw new AuthException(message);
            else
                throw new HttpRequestException(message);
        } catch (Throwable t) {
            throw Lombok.sneakyThrow(t);
        }
    }

    /**
     * Builds a POST with an Authorization value signed for this exact URL, plus both user-agent
     * headers. An invalid URI fails before the first header is set, so the request then carries
     * none of them.
     */
    private HttpPost createPost(final String url) {
        HttpPost httppost = new HttpPost(url);
        try {
            httppost.setHeader(AUTHORIZATION_HEADER,
                    buildAuthHeader(new URI(url)));
            httppost.addHeader("User-Agent", userAgent);
            httppost.addHeader("EudicUserAgent", userAgent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return httppost;
    }

    /**
     * GET counterpart of createPost, with the same header rules.
     */
    private HttpGet createGet(final String url) {
        HttpGet httpget = new HttpGet(url);
        try {
            httpget.setHeader(AUTHORIZATION_HEADER,
                    buildAuthHeader(new URI(url)));
            httpget.addHeader("User-Agent", userAgent);
            httpget.addHeader("EudicUserAgent", userAgent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return httpget;
    }

    /**
     * Returns a connection that is not yet connected, with auth and user-agent headers set, or
     * null if the URL cannot be opened. The method, timeouts and body are left to the caller.
     */
    public final HttpURLConnection openConnection2(final String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            connection.setRequestProperty("EudicUserAgent", userAgent);
            String authorization = null;
            try {
                authorization = buildAuthHeader(new URI(url));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            connection.setRequestProperty("Authorization", authorization);
        } catch (Exception e) {
            e.printStackTrace();
            connection = null;
        }
        return connection;
    }

    /**
     * Header name used by createPost, createGet and checkUrl.
     */
    public static final String AUTHORIZATION_HEADER = "Authorization";

    /**
     * Creates a raw HTTP client.
     *
     * @return raw HTTP client.
     */
    private static HttpClient createHttpClient() {

        final HttpParams httpParams = new BasicHttpParams();

        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParams, "UTF-8");
        HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
        // Connection and socket timeout of TIMEOUT_SECONDS seconds.
        HttpConnectionParams.setConnectionTimeout(httpParams,
                TIMEOUT_SECONDS * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_SECONDS * 1000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
        // Redirects are not followed, so callers see 3xx statuses directly.
        HttpClientParams.setRedirecting(httpParams, false);

        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory
                .getSocketFactory(), 443));

        // A new connection manager and client are built on every call, so no connections are
        // pooled across requests.
        final ClientConnectionManager clientConnectionManager = new ThreadSafeClientConnManager(
                httpParams, schemeRegistry);

        return new DefaultHttpClient(clientConnectionManager,
                httpParams);
    }

    /**
     * Sends data as one multipart part named "file", with filename userIcon.jpg, in a POST to the
     * avatar endpoint. Returns true only on 201 Created. Null or empty data returns false without
     * a request. A null connection from openConnection2 throws on first use, which is caught and
     * returns false.
     */
    public final boolean uploadAvatar(final byte[] data) {
        boolean result = false;
        URL url = null;
        HttpURLConnection uc = null;
        String CHARSET = "utf-8"; // 设置编码

        String BOUNDARY = "******"; // 设置MultiPart分隔符

        String LINE_END = "\r\n";

        int res;
        DataOutputStream outStream = null;
        try {
            if (data == null || data.length <= 0)
                return result;

            url = new URL(com.altatro.dict.AppConfig.SERVER + "/api/v3/user/avatar");
            uc = openConnection2(
                    com.altatro.dict.AppConfig.SERVER + "/api/v3/user/avatar");
            uc.setDoInput(true);
            uc.setDoOutput(true);
            uc.setUseCaches(false);
            uc.setRequestMethod("POST");
            uc.setRequestProperty("Connection", "Keep-Alive");
            uc.setRequestProperty("Charset", CHARSET);
            uc.setRequestProperty("Content-Type",
                    "multipart/form-data;boundary=" + BOUNDARY);

            String temp = "userIcon.jpg";

            // The body is laid out as: the boundary line, the part header, a blank line, the raw
            // bytes, CRLF, then the closing boundary with a trailing "--".
            outStream = new DataOutputStream(uc.getOutputStream());
            // 第一部分：
            outStream.writeBytes("--" + BOUNDARY + LINE_END);
            // 这里的name参数是"file"，相当于你网页上form表单input标签的"name"对应的值
            outStream
                    .writeBytes("Content-Disposition: form-data; "
                            + "name=\"file\"; " + "filename=\"" + temp + "\"" + LINE_END);
            outStream.writeBytes(LINE_END); // 头部结束的空行

            outStream.write(data);
            outStream.writeBytes(LINE_END);
            outStream.writeBytes("--" + BOUNDARY + "--" + LINE_END);
            outStream.flush();

            // Reading the response code completes the request and waits for the server's reply.
            res = uc.getResponseCode();
            if (res == HttpURLConnection.HTTP_CREATED) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (uc != null) {
                uc.disconnect();
            }
        }
        return result;
    }

    /**
     * Returns true when HttpHelper.executeRequest returns non-null for the signed GET, retrying
     * once if the first call throws. An invalid URI, or a second failure, returns false.
     */
    public final boolean checkUrl(final String url) {
        HttpGet httpget;
        try {
            httpget = new HttpGet(url);
            httpget.setHeader(AUTHORIZATION_HEADER,
                    buildAuthHeader(new URI(url)));
            httpget.addHeader("User-Agent", userAgent);
            httpget.addHeader("EudicUserAgent", userAgent);
        } catch (Exception e1) {
            e1.printStackTrace();
            return false;
        }
        String responseMsg = null;
        try {
            responseMsg = HttpHelper.executeRequest(httpget);
        } catch (Exception e) {
            try {
                responseMsg = HttpHelper.executeRequest(httpget);
            } catch (Exception e2) {
                return false;
            }
        }
        if (responseMsg == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns "" if the package lookup throws.
     */
    private static String getAppVersionName() {
        String versionName = "";
        try {
            versionName = JniApi.appcontext.getPackageManager().getPackageInfo(
                    JniApi.appcontext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads the stored user id and access token through JniApi and puts them in a JSON object with
     * "urlsign" (the result of JniApi.h on the path plus "?" and raw query) and the timestamp "t".
     * The JSON is Base64-encoded and prefixed with "QYN ". Returns null only if building the JSON
     * throws.
     */
    public static String buildAuthHeader(URI uri) {
        String auth_id = JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_UserId");
        String auth_access_token = JniApi.getAppSetting(JniApi.ptr_SqlDb(), "tool_auth_AccessToken");

        JSONObject authorization = new JSONObject();
        try {
            authorization.put("userid", auth_id);
            authorization.put("token", auth_access_token);
            // The path is decoded but the query stays raw. For "/a%20b?q=x%20y" the signed string
            // is "/a b?q=x%20y".
            String url_sign = uri.getPath();
            if (uri.getQuery() != null) {
                url_sign += '?';
                url_sign += uri.getRawQuery();
            }
            authorization.put("urlsign", JniApi.h(url_sign));
            authorization.put("t",
                    JniApi.webApiTimeStamp());
            String base64Encoding = Base64Util.encode(authorization.toString()
                    .getBytes());
            return "QYN " + base64Encoding;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Produces text such as "System Version:30; Model:" followed by Build.MODEL.
     */
    private static String buildDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("System Version:");
        sb.append(Build.VERSION.SDK_INT + "; ");
        sb.append("Model:" + Build.MODEL);
        return sb.toString();
    }

    /**
     * Returns true when the server gives no length (<= 0) but the local file has bytes. Otherwise
     * it returns true only if the file exists and its length equals a positive server length.
     * Examples: server 5000 and local 5000 give true; local 4096 gives false; server -1 with the
     * file missing gives false, because length() is 0.
     */
    private static boolean isFileComplete(final String url, final File file) {
        boolean result = true;
        try {
            int file_size = getContentLength(url);
            if (file_size <= 0 && file.length() > 0)
                return true;
            if (!file.exists() || (!(file.length() == file_size && file_size > 0)))
                return false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Opens a connection without auth headers and with identity encoding, so the length counts raw
     * bytes. Returns -1 when the server declares no length, and 0 when the request throws.
     */
    public static int getContentLength(final String url) {
        int contentLength = 0;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url)
                    .openConnection();
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            contentLength = conn.getContentLength();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentLength;
    }
}
