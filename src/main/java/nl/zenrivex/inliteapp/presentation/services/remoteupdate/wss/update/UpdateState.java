/*
 * States a remote update can report, from setup and connection failures to updating or needing
 * none.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss.update;

public enum UpdateState {

    REMOTE_UPDATE_NOT_INITIALIZED,

    VITSCH_API_NOT_INITIALIZED,

    UNABLE_TO_CONNECT_TO_SOCKET,

    UPDATE_ALREADY_IN_PROGRESS,

    UPDATING,

    NO_UPDATE_NEEDED

}
