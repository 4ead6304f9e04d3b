package com.altatro.recite;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;
import stubserver.StubServer;

/** Test host helpers: the stand-in server, and waiting for the app's background work. */
public final class TestHost {
    private static StubServer server;

    /** Starts the stand-in server once per test sandbox and points the app's one server setting at it. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer(0);
            server.start();
        }
        com.altatro.dict.AppConfig.SERVER = server.getBaseUrl();
        return server;
    }

    /** Runs the main looper (moving the clock on) until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached in 10 s");
    }
}
