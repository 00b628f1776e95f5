/*
 * Holds what the in-app update listeners share: the last constructed updater, the Play update
 * manager and the latest update info as static fields, plus each instance's activity, listener and
 * log tag.
 */
package app.update;

import app.scoreboard.support.BaseActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import org.jetbrains.annotations.NotNull;

public final class InAppUpdater {

    // Last created updater, read by the static listeners.
    public static InAppUpdater instance;
    public static AppUpdateManager appUpdateManager;
    public static AppUpdateInfo appUpdateInfo;

    public final String tag;
    public final BaseActivity activity;

    /**
     * Not final, and the listener classes check it for null before each callback.
     */
    public UpdateListener listener;

    public interface UpdateListener {
        void onUpdateStarted();

        void onUpdateDownloaded();

        void onUpdateFailed();

        void onNoUpdate();

        void onProgress(long completed, long total);
    }

    public InAppUpdater(@NotNull BaseActivity baseActivity, UpdateListener updateListener) {

        activity = baseActivity;
        listener = updateListener;
        instance = this;

        tag = InAppUpdater.class.getSimpleName();
    }
}
