// Stands in for the embedded document database library: credentials a replication sends
// (HTTP basic authentication).
package com.couchbase.lite.auth;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Authenticator {
    private final String username;
    private final String password;

    Authenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /** The value of the Authorization header. */
    public String authorizationHeader() {
        String pair = username + ":" + (password == null ? "" : password);
        return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
    }
}
