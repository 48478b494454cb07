/*
 * Defines the log tag used by the package's view model logging.
 */
@file:JvmName("AddMotionDetectorViewModelKt")

package nl.zenrivex.inliteapp.presentation.ui.motion_detector.add

internal val TAG: String? = AddMotionDetectorViewModel::class.simpleName
