/*
 * Gives every screen a log tag and the update callbacks. checkForUpdate passes this activity as
 * both arguments of a new updater and stores the manager in the updater's static field. It then
 * asks the manager for update info, and the success or failure goes to listener objects that wrap
 * the updater. The callbacks only log, except onUpdateDownloaded, which completes the install
 * through that same static manager, so checkForUpdate must have run first.
 */
package app.scoreboard.support;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.update.InAppUpdater;
import app.update.UpdateFailureListener;
import app.update.UpdateInfoListener;

import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Base of every screen: its log tag, and the callbacks of the app update check.
 */
public abstract class BaseActivity extends AppCompatActivity implements InAppUpdater.UpdateListener {
    /**
     * The subclass's simple name, so each log line tells which screen wrote it.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Asks the manager for update info; an available flexible update then starts.
     */
    public void checkForUpdate(AppUpdateManager manager) {
        InAppUpdater updater = new InAppUpdater(this, this);
        InAppUpdater.appUpdateManager = manager;
        manager.getAppUpdateInfo()
                .addOnSuccessListener(new UpdateInfoListener<>(updater))
                .addOnFailureListener(new UpdateFailureListener(updater));
    }

    @Override
    public void onUpdateStarted() {
        Log.i("Scoreboard", tag + " - update started");
    }

    @Override
    public void onUpdateDownloaded() {
        InAppUpdater.appUpdateManager.completeUpdate();
    }

    @Override
    public void onUpdateFailed() {
        Log.i("Scoreboard", tag + " - update failed");
    }

    @Override
    public void onNoUpdate() {
        Log.i("Scoreboard", tag + " - no update");
    }

    @Override
    public void onProgress(long completed, long total) {
        Log.i("Scoreboard", tag + " - update " + completed + " of " + total);
    }
}
