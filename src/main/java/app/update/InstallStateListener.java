package app.update;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared listener, so the same object can be registered and later unregistered with the
 * update manager.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public static final InstallStateListener INSTANCE = new InstallStateListener();

    @Override
    public void onStateUpdate(InstallState installState) {

        Intrinsics.checkNotNullParameter(installState, "installState");

        // 11: update downloaded
        if (installState.installStatus() == 11) {
            InAppUpdater.Companion companion = InAppUpdater.Companion;
            AppUpdateManager appUpdateManager = InAppUpdater.appUpdateManager;
            // The manager must be set before a download can finish; otherwise this throws instead
            // of silently skipping the unregister.
            if (appUpdateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
            AppUpdateManager appUpdateManager2 = InAppUpdater.appUpdateManager;
            // Unregisters before notifying, so further state updates after the download stop
            // reaching the listener.
            appUpdateManager.unregisterListener(INSTANCE);


            InAppUpdater instance = InAppUpdater.instance;
            InAppUpdater.UpdateListener listener;
            // No updater yet or no listener set means the event is dropped.
            if (instance != null && (listener = instance.listener) != null) {
                listener.onUpdateDownloaded();
            }
        }

        // 5: download failed, 6: download canceled; no download follows, so the listener is
        // unregistered too.
        if (installState.installStatus() == 5 || installState.installStatus() == 6) {
            InAppUpdater.appUpdateManager.unregisterListener(INSTANCE);
        }

        // 2: update downloading
        if (installState.installStatus() == 2) {
            // Both counts come from the same state object, so progress is reported as completed
            // over total, for example 512 of 2048 bytes.
            long bytesDownloaded = installState.bytesDownloaded();
            long totalBytes = installState.totalBytesToDownload();

            InAppUpdater.Companion companion = InAppUpdater.Companion;
            InAppUpdater instance = InAppUpdater.instance;
            InAppUpdater.UpdateListener listener;
            if (instance != null && (listener = instance.listener) != null) {
                listener.onProgress(bytesDownloaded, totalBytes);
            }
        }
    }
}
