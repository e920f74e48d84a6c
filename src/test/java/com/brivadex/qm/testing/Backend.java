/*
 * Runs a local Python HTTP server for the tests and sends raw HTTP calls to it. start() launches
 * the script on a free loopback port, waits for its first output line, and publishes the server
 * address in the qm.baseUrl system property. reset(), state() and call() all go through call(),
 * which calls start() first, so the server comes up on first use even without an explicit start.
 * The static baseUrl is the started flag, so one server serves the whole JVM and a shutdown hook
 * destroys it on exit.
 */
package com.brivadex.qm.testing;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Starts the backend stand-in (stubs/server/server.py) once per test JVM on a free port of 127.0.0.1 and points the
 * app's base-URL setting (system property qm.baseUrl, read by net.HttpUrl) at it.
 */
public final class Backend {
    /**
     * Set by start(); the shutdown hook registered there holds a reference to it and destroys it
     * when the JVM exits.
     */
    private static Process process;
    /**
     * Assigned only after the server has reported it is listening, so a failed start leaves it
     * null and the next call tries again.
     */
    private static String baseUrl;

    private Backend() {
    }

    /**
     * Synchronized so that concurrent first callers launch only one server; every later call
     * returns the cached URL at once.
     */
    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            int port;
            // Port 0 makes the OS choose a free port; the socket is closed immediately so the
            // Python server can bind that same port.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // The script path is resolved against qm.basedir when that property is set, otherwise
            // against the working directory.
            File server = new File(System.getProperty("qm.basedir", "."), "stubs/server/server.py");
            // redirectErrorStream merges stderr into stdout, so the one reader below sees both the
            // startup line and any error text.
            process = new ProcessBuilder("python3", server.getAbsolutePath(), "--port", String.valueOf(port))
                    .redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            // Blocks until the first output line arrives. If it contains "listening" the server is
            // ready; otherwise that line, or null if the process ended, goes into the exception
            // message.
            String line = out.readLine();
            if (line == null || !line.contains("listening")) {
                throw new IllegalStateException("backend stand-in did not start: " + line);
            }
            // Keeps reading the rest of the output so the server's pipe keeps emptying, and echoes
            // each line to stderr for the test logs.
            Thread drain = new Thread(() -> {
                try {
                    for (String l; (l = out.readLine()) != null; ) {
                        System.err.println(l);
                    }
                } catch (IOException ignored) {
                }
            });
            // A daemon thread, so the reader never keeps the JVM alive after the tests end.
            drain.setDaemon(true);
            drain.start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            baseUrl = "http://127.0.0.1:" + port + "/";
            System.setProperty("qm.baseUrl", baseUrl);
            return baseUrl;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reloads the seed data: each test starts from the same state. */
    public static void reset() {
        // A POST with no body; the response body is returned by call() and dropped here.
        call("POST", "__reset", null);
    }

    /** The JSON of state['part'] as the stand-in holds it now. */
    public static String state(String part) {
        return call("GET", "__state/" + part, null);
    }

    /** A raw call to the stand-in (path without leading /); returns the body. */
    public static String call(String method, String path, String json) {
        // Calls start() first, so reset and state work without an explicit start; after the first
        // success this returns at once.
        start();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            c.setRequestMethod(method);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws for 4xx and 5xx statuses, so the error stream is read for
            // those. The body comes back either way, and the status code is not reported to the
            // caller.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
