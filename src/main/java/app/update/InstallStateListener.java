/*
 * Reacts to install state changes from the Play update manager through one shared instance. When
 * the download completes it unregisters itself and tells the current updater's listener, and on
 * failure or cancellation it only unregisters. While downloading it forwards byte progress. It
 * reads InAppUpdater's static manager, so that field must be set before a downloaded, failed or
 * canceled state arrives.
 */
package app.update;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import kotlin.jvm.internal.Intrinsics;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public static final InstallStateListener INSTANCE = new InstallStateListener();

    @Override
    public void onStateUpdate(InstallState installState) {

        Intrinsics.checkNotNullParameter(installState, "installState");

        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            AppUpdateManager appUpdateManager = InAppUpdater.appUpdateManager;
            // A null manager throws an uninitialized-property exception instead of skipping the
            // unregister.
            if (appUpdateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
            }
            appUpdateManager.unregisterListener(INSTANCE);


            // The instance and its listener may both be null, in which case the completion goes
            // unreported.
            InAppUpdater instance = InAppUpdater.instance;
            InAppUpdater.UpdateListener listener;
            if (instance != null && (listener = instance.listener) != null) {
                listener.onUpdateDownloaded();
            }
        }

        // No download follows a failed or canceled one, so the listener is unregistered too.
        if (installState.installStatus() == InstallStatus.FAILED || installState.installStatus() == InstallStatus.CANCELED) {
            InAppUpdater.appUpdateManager.unregisterListener(INSTANCE);
        }

        // For example, with 300 of 1000 bytes fetched, the listener receives onProgress(300,
        // 1000); no percentage is computed here.
        if (installState.installStatus() == InstallStatus.DOWNLOADING) {
            long bytesDownloaded = installState.bytesDownloaded();
            long totalBytes = installState.totalBytesToDownload();

            InAppUpdater instance = InAppUpdater.instance;
            InAppUpdater.UpdateListener listener;
            if (instance != null && (listener = instance.listener) != null) {
                listener.onProgress(bytesDownloaded, totalBytes);
            }
        }
    }
}
