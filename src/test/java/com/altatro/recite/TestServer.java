package com.altatro.recite;

import stubserver.StubServer;

/** Starts the stand-in server once per test sandbox and points the app's one server setting at it. */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = new StubServer(0);
            server.start();
        }
        com.altatro.dict.AppConfig.SERVER = server.getBaseUrl();
        return server;
    }
}
