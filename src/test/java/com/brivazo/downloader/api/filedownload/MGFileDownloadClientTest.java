/*
 * Runs MGFileDownloadClient against a local JDK HttpServer that serves one fixed body, then checks
 * the callback's outcome and the files left on disk. setUp starts the server on a free port and
 * clears the downloader singletons. Each test starts a download through start and waits in await,
 * which pumps the main looper until the callback has stored a completed id or an error. The
 * callback writes only into this test's fields, so those fields carry the outcome back to the
 * assertions. tearDown stops the server and clears the singletons again, so the next test builds
 * them with its own context.
 */
package com.brivazo.downloader.api.filedownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;

import com.brivazo.downloader.api.DownloadCallback;
import com.brivazo.downloader.api.ErrorType;
import com.brivazo.downloader.base.Athrun;
import com.brivazo.downloader.database.DBTaskInfoManager;
import com.brivazo.downloader.database.TaskDataBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * The file client downloads a URL into a local file through the Athrun queue and reports on the
 * main thread; a file whose md5 does not match is dropped and reported as an md5 error; a
 * wifi-only download asked for off wifi waits and runs once wifi connects; a complete .temp left
 * by an earlier run (the resume is answered 416) is checked and kept.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MGFileDownloadClientTest {

    /**
     * The body mixes ASCII and non-ASCII text, so its byte count differs from its character count;
     * the server's lengths and the Range check below use the byte array's length.
     */
    private static final byte[] BODY = "sticker pack v3 \u8d34\u7eb8".getBytes();
    /**
     * The matching checksum, passed to the downloads that should succeed.
     */
    private static final String BODY_MD5 = md5(BODY);

    private HttpServer server;
    private String url;
    private String completedId, completedPath;
    private ErrorType error;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back into url below, so
        // repeated runs do not clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Only a Range that starts exactly at BODY.length gets 416. Any other request, with or
        // without a Range, gets the whole body as a 200.
        server.createContext("/static/pack.zip", exchange -> {
            // A resume from the end of the file is past it: 416, as a server answers.
            if (("bytes=" + BODY.length + "-").equals(exchange.getRequestHeaders().getFirst("Range"))) {
                // A response length of -1 tells HttpServer that no body follows.
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, BODY.length);
            OutputStream out = exchange.getResponseBody();
            out.write(BODY);
            out.close();
        });
        server.start();
        url = "http://localhost:" + server.getAddress().getPort() + "/static/pack.zip";
        // Cleared before each test as well as after it, so a singleton left by another test class
        // in the same JVM is not reused.
        resetSingletons();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        resetSingletons();
    }

    @Test
    public void downloadsUrlToLocalFile() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dl/pack.zip");

        // download blocks until a callback has fired or 10 seconds have passed.
        download(new MGFileDownloadInfo("pack-3", url, target.getPath(), BODY_MD5));

        assertNull(error);
        assertEquals("pack-3", completedId);
        assertEquals(target.getPath(), completedPath);
        assertArrayEquals(BODY, Files.readAllBytes(target.toPath()));
        // No .temp file may sit next to the target once the download is complete.
        assertFalse(new File(target.getPath() + ".temp").exists());
    }

    @Test
    public void aCompleteTempFileFromAnEarlierRunIsFinished() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dl/done.zip");
        target.getParentFile().mkdirs();
        // The .temp already holds the whole body. A resume asks for bytes from BODY.length onward,
        // the server answers 416, and the kept bytes must still end up in the target.
        Files.write(new File(target.getPath() + ".temp").toPath(), BODY);

        download(new MGFileDownloadInfo("pack-done", url, target.getPath(), BODY_MD5));

        assertNull(error);
        assertEquals("pack-done", completedId);
        assertArrayEquals(BODY, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void md5MismatchIsReportedAndNoFileIsKept() {
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dl/bad.zip");

        // A well-formed 32-digit hex checksum that differs from BODY_MD5, so the only thing that
        // fails is the comparison.
        download(new MGFileDownloadInfo("pack-bad", url, target.getPath(), "0123456789abcdef0123456789abcdef"));

        assertNull(completedId);
        // If the wait times out with no callback, error is still null and this line throws instead
        // of asserting.
        assertEquals(2, error.getType()); // ErrorFactory: md5 check failed
        assertFalse(target.exists());
        assertFalse(new File(target.getPath() + ".temp").exists());
    }

    @Test
    public void aWifiOnlyDownloadStartedOffWifiRunsOnceWifiConnects() throws Exception {
        // Off wifi at start: the broadcast the receiver gets on registering says wifi is down.
        Context ctx = RuntimeEnvironment.getApplication();
        // Sticky, so the receiver the client registers later still gets this wifi-down state when
        // it registers.
        ctx.sendStickyBroadcast(wifi(false));
        File target = new File(ctx.getFilesDir(), "dl/later.zip");

        start(new MGFileDownloadInfo("pack-later", url, target.getPath(), BODY_MD5));
        // One drain of the main looper runs whatever start-up work was posted, and the download
        // must still not have completed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(completedId); // wifi only: it waits

        // An ordinary broadcast, delivered to the receiver that is now registered, reports that
        // wifi is connected.
        ctx.sendBroadcast(wifi(true));
        await();

        assertEquals("pack-later", completedId);
        assertArrayEquals(BODY, Files.readAllBytes(target.toPath()));
    }

    private static Intent wifi(boolean connected) {
        // Builds a CONNECTIVITY_ACTION intent whose networkInfo extra is a wifi NetworkInfo:
        // CONNECTED and connected for true, DISCONNECTED and not connected for false.
        return new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra("networkInfo",
                ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, connected));
    }

    private void download(MGFileDownloadInfo info) {
        start(info);
        await();
    }

    /**
     * Each call builds a new client. The callbacks only record the outcome in fields, and progress
     * updates are ignored.
     */
    private void start(MGFileDownloadInfo info) {
        Context ctx = RuntimeEnvironment.getApplication();
        new MGFileDownloadClient(ctx).getFile(info, new DownloadCallback() {
            @Override
            public void onDownloadComplete(String fileId, String filePath) {
                completedId = fileId;
                completedPath = filePath;
            }

            @Override
            public void onDownloadFail(String fileId, ErrorType e) {
                error = e;
            }

            @Override
            public void onDownloadUpdate(String fileId, float percentage, long completedSize, long fileSize) {
            }
        });
    }

    /**
     * Polls in 20 ms steps for up to 10 seconds, running main-looper tasks each round so that
     * callbacks posted to the main thread are delivered. It returns early if interrupted; on a
     * timeout it leaves the fields unchanged for the assertions to report.
     */
    private void await() {
        long end = System.currentTimeMillis() + 10000;
        while (completedId == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The downloader's singletons keep the first test's context and database. */
    private static void resetSingletons() throws Exception {
        // Sets the static mInstance field of each of the three classes to null by reflection; if a
        // field is renamed, getDeclaredField throws and the test fails in setUp or tearDown.
        for (Class<?> c : new Class<?>[]{Athrun.class, DBTaskInfoManager.class, TaskDataBase.class}) {
            Field f = c.getDeclaredField("mInstance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static String md5(byte[] data) {
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(data);
            // BigInteger with signum 1 reads the digest as a positive number, and %032x puts back
            // the leading zeros that a small value would lose, giving 32 lower-case hex digits.
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (Exception e) {
            // A failure here surfaces as an AssertionError while the class initialises BODY_MD5.
            throw new AssertionError(e);
        }
    }
}
