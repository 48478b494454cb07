/*
 * Callback for a remote update that reports success, failure with a reason, or progress, each with
 * the affected Updatable.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update;

import nl.zenrivex.inliteapp.domain.model.Updatable;

public interface RemoteUpdateListener {

    void onUpdateSuccess(final int progress, Updatable updatable);

    void onUpdateFailed(final int progress, final String errorReason, Updatable errorUpdatable);

    void onUpdateProgress(final Integer progress, Updatable updatable);
}
