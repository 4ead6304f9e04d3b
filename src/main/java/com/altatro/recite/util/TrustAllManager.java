/*
 * X509 trust manager that passes server chain checks and the accepted issuer list to the
 * platform's default trust manager; TrustAllSocketFactory installs it as the only manager in its
 * TLS context.
 */
package com.altatro.recite.util;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {
	final TrustAllSocketFactory factory;

	private final X509TrustManager systemTrustManager;

	TrustAllManager(TrustAllSocketFactory factory) throws NoSuchAlgorithmException, KeyStoreException {
		this.factory = factory;
		// server certificates are checked against the platform's trusted CAs
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null keystore makes the factory use the system CA store.
		tmf.init((KeyStore) null);
		// Assumes the default factory's first manager is an X509TrustManager; otherwise the cast
		// throws.
		systemTrustManager = (X509TrustManager) tmf.getTrustManagers()[0];
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// A chain not anchored in a system CA throws CertificateException, which fails the
		// handshake.
		systemTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return systemTrustManager.getAcceptedIssuers();
	}
}
