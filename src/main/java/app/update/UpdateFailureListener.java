/*
 * Handles a failed update task by printing the exception's stack trace and, when the given updater
 * has a listener, calling its onUpdateFailed.
 */
package app.update;

import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateFailureListener implements OnFailureListener {

    public final InAppUpdater updater;

    @Override
    public final void onFailure(Exception exc) {

        exc.printStackTrace();

        InAppUpdater.UpdateListener listener = updater.listener;
        if (listener != null) {
            listener.onUpdateFailed();
        }
    }

    public UpdateFailureListener(InAppUpdater updater) {
        this.updater = updater;
    }
}
