/*
 * Mutable holder pairing a device id with an update snackbar state, a progress value and an update
 * version, each of which may stay null.
 */
package nl.zenrivex.inliteapp.presentation.services.remoteupdate.wss

import nl.zenrivex.inliteapp.presentation.ui.home.HomeUpdateSnackbarState

data class Update(var  deviceId: Int?=null,
                  var  state: HomeUpdateSnackbarState?=null,
                  var  progress: Int?=null,
                  var  updateVersion: Int?=null)
