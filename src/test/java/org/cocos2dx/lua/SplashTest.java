/*
 * Tests Splash's start flow against an expansion file that each test builds at the standard OBB
 * path on shadowed external storage. Setup already starts the game once, so each OBB test first
 * drains that intent. It then calls checkObbUnZip and waits for the next start while pumping the
 * main looper. The cases cover a fresh extraction that replaces old data and saves the version, a
 * saved version that skips extraction, an entry whose path leaves the data folder, and a truncated
 * archive.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.jiayou.ccylz.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private Splash splash;
    private ShadowActivity shadow;

    @Before
    public void setUp() {
        // The device's storage state: the expansion file lies on mounted external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup() runs the full path from create to resume, which already starts the game once, as
        // the first test shows.
        splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadow = shadowOf(splash);
    }

    @Test
    public void startShowsTipThenOpensGame() {
        assertEquals(splash.getString(R.string.initTip),
                ((TextView) splash.findViewById(R.id.init)).getText().toString());
        assertGameStarted(shadow.getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newDataVersionReplacesOldDataFromObb() throws Exception {
        // getNextStartedActivity removes the intent it returns. Calling it here drops the start
        // from setup, so later asserts see only the start that checkObbUnZip causes.
        shadow.getNextStartedActivity();
        File stale = new File(splash.getFilesDir(), "data/stale.txt");
        stale.getParentFile().mkdirs();
        // This file stands for data left from an older version, and the test expects the new
        // extraction to remove it.
        Files.write(stale.toPath(), new byte[] {1});
        // The arguments are name and content pairs. "dir/" with empty content is a folder entry,
        // and "sub/c.txt" has no folder entry, so its parent must be created during extraction.
        writeObb("a.txt", "alpha", "dir/", "", "dir/b.txt", "beta", "sub/c.txt", "gamma");

        splash.checkObbUnZip();
        assertGameStarted(waitForStart());

        File data = new File(splash.getFilesDir(), "data");
        assertEquals("alpha", read(new File(data, "a.txt")));
        assertEquals("beta", read(new File(data, "dir/b.txt")));
        assertEquals("gamma", read(new File(data, "sub/c.txt")));
        assertFalse(stale.exists());
        // The progress text is expected to end at 100.00% once every entry is written.
        assertTrue(((TextView) splash.findViewById(R.id.init)).getText().toString().endsWith("100.00%"));
        assertEquals(splash.getString(R.string.infoVer), splash.getSharedPreferences("shared_setting",
                Context.MODE_PRIVATE).getString("big_version_key", ""));
    }

    @Test
    public void savedDataVersionOpensGameAtOnce() throws Exception {
        shadow.getNextStartedActivity();
        // commit() writes synchronously, so the stored version is in place before checkObbUnZip
        // runs.
        splash.getSharedPreferences("shared_setting", Context.MODE_PRIVATE).edit()
                .putString("big_version_key", splash.getString(R.string.infoVer)).commit();
        writeObb("a.txt", "alpha");

        splash.checkObbUnZip();
        // With the version already saved, the start is expected without waiting on worker threads,
        // and nothing is extracted.
        assertGameStarted(shadow.getNextStartedActivity());
        assertFalse(new File(splash.getFilesDir(), "data/a.txt").exists());
    }

    @Test
    public void entryOutsideDataFolderIsNotWritten() throws Exception {
        shadow.getNextStartedActivity();
        // "../outside.txt" resolves to filesDir/outside.txt, one level above data. The test
        // expects that entry to be skipped while the entry inside the folder is still written.
        writeObb("../outside.txt", "out", "in.txt", "in");

        splash.checkObbUnZip();
        assertGameStarted(waitForStart());
        assertEquals("in", read(new File(splash.getFilesDir(), "data/in.txt")));
        assertFalse(new File(splash.getFilesDir(), "outside.txt").exists());
    }

    @Test
    public void brokenObbStillOpensGameWithoutSavingVersion() throws Exception {
        shadow.getNextStartedActivity();
        File obb = writeObb("a.txt", "alpha alpha alpha alpha");
        // Keeps only the first 40 bytes. The 30-byte local header plus the 5-byte name "a.txt"
        // leave 5 bytes of entry data, and the rest of the archive, including its end, is gone.
        Files.write(obb.toPath(), Arrays.copyOf(Files.readAllBytes(obb.toPath()), 40));

        splash.checkObbUnZip();
        assertGameStarted(waitForStart());
        // The empty default shows that the version key was never written after the failed
        // extraction.
        assertEquals("", splash.getSharedPreferences("shared_setting", Context.MODE_PRIVATE)
                .getString("big_version_key", ""));
    }

    private File writeObb(String... namesAndContents) throws IOException {
        // APK expansion files are named main.<version code>.<package>.obb under
        // Android/obb/<package> on external storage, and here the version code is 1.
        File obb = new File(Environment.getExternalStorageDirectory(),
                "Android/obb/com.jiayou.ccylz/main.1.com.jiayou.ccylz.obb");
        obb.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            // A folder entry such as "dir/" comes before its files, as zip tools write it; some
            // archives, as with "sub/c.txt", have none.
            for (int i = 0; i < namesAndContents.length; i += 2) {
                // Each pair takes two slots, so an odd argument count throws
                // ArrayIndexOutOfBoundsException at namesAndContents[i + 1] on the last name.
                zip.putNextEntry(new ZipEntry(namesAndContents[i]));
                zip.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return obb;
    }

    // Runs the main looper while the worker threads count and extract, until the game is started.
    private Intent waitForStart() throws InterruptedException {
        // After ten seconds the loop gives up and returns null, which assertGameStarted then
        // reports as a failure.
        long end = System.currentTimeMillis() + 10000;
        Intent started = null;
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Runs whatever the worker threads posted to the main looper, which is where the game
            // start shows up.
            shadowOf(Looper.getMainLooper()).idle();
            started = shadow.getNextStartedActivity();
        }
        // A last idle runs any task still queued after the start, before the caller checks the
        // screen and the files.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    private static void assertGameStarted(Intent intent) {
        assertNotNull(intent);
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
    }

    private static String read(File file) throws IOException {
        // writeObb encodes the contents as UTF-8, so decoding the same way gives back the exact
        // strings.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
