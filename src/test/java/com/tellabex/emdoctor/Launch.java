/*
 * Starts a BackendServer (on port launch.port, or 0 when unset), passes its base URL to ScreenDump
 * in the launch.baseUrl system property, and runs ScreenDump through JUnit. It then prints each
 * failure with its trace and the wall-clock time taken, stops the server, and exits with 0 only
 * when every test passed.
 */
package com.tellabex.emdoctor;

import backend.BackendServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app without a test: mvn -q test-compile exec:exec@launch (see pom). The backend
 * replacement starts first (port -Dlaunch.port, default a free one); ScreenDump points the app's
 * base-URL preference at it. -Dlaunch.agree=true agrees to the privacy dialog of a first start.
 */
public final class Launch {
    public static void main(String[] args) {
        // Sets robolectric.usePreinstrumentedJars to false only when the command line has not
        // already given it a value.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        long t0 = System.nanoTime();
        BackendServer server = BackendServer.start(Integer.getInteger("launch.port", 0));
        // This must be set before runClasses, because ScreenDump reads the property while it runs.
        System.setProperty("launch.baseUrl", server.baseUrl());
        System.out.println("Backend: " + server.baseUrl());
        Result r = JUnitCore.runClasses(ScreenDump.class);
        for (Failure f : r.getFailures()) {
            System.out.println("FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        }
        System.out.printf("launch took %.1f s%n", (System.nanoTime() - t0) / 1e9);
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
