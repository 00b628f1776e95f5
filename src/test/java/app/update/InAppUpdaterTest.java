/*
 * Drives BaseActivity's update flow through the fake update manager. Each test sets the fake's
 * state, runs check, and compares the listener calls recorded in order. The flexible case then
 * steps the fake through accept, download and completion, and expects the install to be completed
 * through the activity.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.zas.scoreboard.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdaterTest {
    private MainActivity activity;
    private FakeAppUpdateManager manager;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setupActivity has already run onCreate's own check, and check then replaces the static
        // manager with the fake.
        activity = Robolectric.setupActivity(MainActivity.class);
        manager = new FakeAppUpdateManager(activity);
    }

    /**
     * Starts the activity's check on the fake store, with the calls recorded on their way to the
     * activity.
     */
    private void check() {
        activity.checkForUpdate(manager);
        // The updater's listener is swapped after the request is sent but before the main looper
        // runs, so every result reaches the recorder instead of the activity.
        InAppUpdater.instance.listener = new InAppUpdater.UpdateListener() {
            public void onUpdateStarted() { calls.add("started"); }
            // This forwards to the activity, so completeUpdate runs on the fake, which the splash
            // screen assertion checks.
            public void onUpdateDownloaded() { calls.add("downloaded"); activity.onUpdateDownloaded(); }
            public void onUpdateFailed() { calls.add("failed"); }
            public void onNoUpdate() { calls.add("none"); }
            public void onProgress(long completed, long total) { calls.add(completed + "/" + total); }
        };
        // Nothing is recorded until the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noUpdateIsReported() {
        manager.setUpdateNotAvailable();
        check();
        assertEquals(List.of("none"), calls);
        assertFalse(manager.isConfirmationDialogVisible());
    }

    @Test
    public void flexibleUpdateDownloadsAndCompletes() {
        manager.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        check();
        assertEquals(List.of("started"), calls);
        assertTrue(manager.isConfirmationDialogVisible());

        manager.userAcceptsUpdate();
        manager.downloadStarts();
        manager.setTotalBytesToDownload(100);
        manager.setBytesDownloaded(40);
        manager.downloadCompletes();
        // Bytes are set again after completion, yet the last call is still expected to be
        // downloaded.
        manager.setBytesDownloaded(60);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("started", calls.get(0));
        assertTrue(calls.contains("40/100"));
        assertEquals("downloaded", calls.get(calls.size() - 1));
        assertTrue(manager.isInstallSplashScreenVisible());
    }

    @Test
    public void failedInfoRequestIsReported() {
        // With an install error code set, only the failure callback is expected.
        manager.setInstallErrorCode(-9);
        check();
        assertEquals(List.of("failed"), calls);
    }
}
