/*
 * Receives the update info from a successful Play lookup and decides what happens next. It stores
 * the info in InAppUpdater's static field, logs its install status and whether an update is
 * available, and then either starts a flexible update flow or reports that there is none. Starting
 * a flow notifies the listener, asks the static update manager to launch the flow on the updater's
 * activity and registers the shared install state listener to follow the download.
 */
package app.update;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class UpdateInfoListener<ResultT> implements OnSuccessListener {

    public final InAppUpdater updater;

    @Override
    public void onSuccess(Object result) {

        // The raw result is cast, so this listener only fits tasks that yield AppUpdateInfo; any
        // other type throws ClassCastException.
        AppUpdateInfo receivedInfo = (AppUpdateInfo) result;
        Intrinsics.checkNotNullExpressionValue(receivedInfo, "receivedInfo");

        InAppUpdater.appUpdateInfo = receivedInfo;

        StringBuilder sb = new StringBuilder();

        sb.append("Update status: ");
        sb.append(receivedInfo.installStatus());
        sb.append(' ');
        AppUpdateInfo savedInfo = InAppUpdater.appUpdateInfo;
        if (savedInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateInfo");
            throw null;
        }
        // The logged line ends with true only when availability equals UPDATE_AVAILABLE; any other
        // availability, including an update already in progress, prints false.
        sb.append(savedInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE);
        Log.d("Scoreboard", sb.toString());


        AppUpdateInfo checkedInfo = InAppUpdater.appUpdateInfo;
        if (checkedInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateInfo");
            throw null;
        }
        if (checkedInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            AppUpdateInfo info = InAppUpdater.appUpdateInfo;
            if (info == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateInfo");
                throw null;
            }
            // A flexible update that is not allowed for this info falls through to onNoUpdate.
            if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {


                InAppUpdater updater = this.updater;
                Objects.requireNonNull(updater);
                Thread currentThread = Thread.currentThread();
                Intrinsics.checkNotNullExpressionValue(currentThread, "Thread.currentThread()");
                StackTraceElement stackTraceElement = currentThread.getStackTrace()[2];
                Intrinsics.checkNotNullExpressionValue(stackTraceElement, "Thread.currentThread().stackTrace[2]");
                // The method name taken from a fixed stack frame tags the matching enter and exit
                // log lines.
                String methodName = stackTraceElement.getMethodName();

                Log.d("Scoreboard", "Entering  " + updater.tag + " - " + methodName);

                InAppUpdater.UpdateListener listener = updater.listener;
                if (listener != null) {
                    // The listener hears onUpdateStarted before the flow is requested, so it fires
                    // even if the request then throws.
                    listener.onUpdateStarted();
                }

                AppUpdateManager appUpdateManager = InAppUpdater.appUpdateManager;
                if (appUpdateManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                AppUpdateInfo updateInfo = InAppUpdater.appUpdateInfo;
                if (updateInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateInfo");
                    throw null;
                }
                try {
                    // The activity receives the flow's outcome under request code 100 in its
                    // result callback.
                    appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, updater.activity, 100);
                } catch (IntentSender.SendIntentException e) {
                    // A failed send is rethrown unchecked, so the install state listener is then
                    // never registered and onNoUpdate is not called.
                    throw new RuntimeException(e);
                }

                AppUpdateManager appUpdateManager2 = InAppUpdater.appUpdateManager;
                if (appUpdateManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                    throw null;
                }
                // Registered after starting the flow; the listener unregisters itself once the
                // download finishes, fails or is canceled.
                appUpdateManager2.registerListener(InstallStateListener.INSTANCE);


                Log.d("Scoreboard", "Exiting  " + updater.tag + " - " + methodName);

                // Returning here keeps the flexible path from also reaching onNoUpdate below.
                return;
            }
        }
        // Reached whenever availability is anything other than UPDATE_AVAILABLE, for example
        // UPDATE_NOT_AVAILABLE or an unknown state.
        InAppUpdater.UpdateListener listener = this.updater.listener;
        if (listener != null) {
            listener.onNoUpdate();
        }
    }

    public UpdateInfoListener(InAppUpdater updater) {
        this.updater = updater;
    }
}
