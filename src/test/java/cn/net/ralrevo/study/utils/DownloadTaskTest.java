/*
 * Tests DownloadTask end to end against a local HTTP server. A successful fetch is expected to
 * write the body to a cache file, toast at start and finish, and open the file with a view intent
 * typed by its extension. No matching viewer and a missing file each end in their own toast. Each
 * test starts a fresh server and stops it afterwards.
 */
package cn.net.ralrevo.study.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {
    private static final byte[] BODY = "lesson notes".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;
    private String url;
    private File dest;

    @Before
    public void serveFile() throws Exception {
        // Port 0 lets the system pick a free port; the actual one is read back when building the
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notes.pdf", exchange -> {
            // The exact length is sent, so the client gets a fixed-length response of the 12 bytes
            // of BODY.
            exchange.sendResponseHeaders(200, BODY.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(BODY);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/notes.pdf";
        dest = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.pdf");
        // Maps .pdf to application/pdf in Robolectric's MIME map so the view intent can carry that
        // type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void download() throws Exception {
        // get blocks until the background download finishes; idling the main looper then runs the
        // posted result handling that shows toasts and starts the viewer.
        new DownloadTask().execute(url, dest.getPath()).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadsThenOpensFileByMimeType() throws Exception {
        download();

        assertArrayEquals(BODY, Files.readAllBytes(dest.toPath()));
        assertTrue(ShadowToast.showedToast("开始下载"));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(dest), view.getData());
        assertEquals("application/pdf", view.getType());
        assertEquals("完成下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAppForFileSaysSo() throws Exception {
        // With activity checking on, starting an intent that no activity resolves throws, which
        // the download is expected to turn into the no-app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        download();

        assertEquals("没有找到打开该文件的应用程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadSaysSoAndOpensNothing() throws Exception {
        // No context serves this path, so the server answers 404 and the download is expected to
        // fail.
        url = url.replace("notes.pdf", "missing.pdf");

        download();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
