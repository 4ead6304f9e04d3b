/*
 * Apache HttpClient SSL socket factory whose TLS sockets come from its own SSLContext backed by
 * TrustAllManager, plus createHttpClient, which wires it into a thread-safe client. The superclass
 * is given an empty keystore, but both socket methods bypass it and use sslContext. The layered
 * method also checks the host name with the configured verifier.
 */
package com.altatro.recite.util;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public final class TrustAllSocketFactory extends SSLSocketFactory {

	SSLContext sslContext;

	private TrustAllSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);
		sslContext = SSLContext.getInstance("TLS");
		TrustManager tm = new TrustAllManager(this);
		sslContext.init(null, new TrustManager[] { tm }, null);
	}

	public static HttpClient createHttpClient() {
		try {

			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			// Loading with a null stream and password yields an empty keystore.
			trustStore.load(null, null);

			SSLSocketFactory sf = new TrustAllSocketFactory(trustStore);
			// Host names are matched against the server certificate by the browser-compatible
			// verifier.
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			registry.register(new Scheme("https", sf, 443));

			// Thread-safe connection pool, so one client can serve requests from several threads.
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(
					params, registry);

			return new DefaultHttpClient(ccm, params);
		} catch (Exception e) {
			// Any setup failure falls back to a plain DefaultHttpClient with the library defaults.
			return new DefaultHttpClient();
		}
	}

	/**
	 * Layers TLS over an already connected socket, such as a proxy tunnel; verify throws when the
	 * host name does not match, so the socket is not returned in that case.
	 */
	@Override
	public final Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
				.createSocket(socket, host, port, autoClose);
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}

	@Override
	public final Socket createSocket() throws IOException {
		return sslContext.getSocketFactory().createSocket();
	}

}
