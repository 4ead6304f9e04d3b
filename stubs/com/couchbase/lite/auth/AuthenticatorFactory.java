// Stands in for the embedded document database library: builds replication credentials.
package com.couchbase.lite.auth;

public final class AuthenticatorFactory {
    private AuthenticatorFactory() {
    }

    public static Authenticator createBasicAuthenticator(String username, String password) {
        return new Authenticator(username, password);
    }
}
