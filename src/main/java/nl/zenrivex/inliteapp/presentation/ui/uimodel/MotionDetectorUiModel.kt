/*
 * Wraps a MotionDetector with a mutable zone count starting at zero.
 */
package nl.zenrivex.inliteapp.presentation.ui.uimodel

import nl.zenrivex.inliteapp.domain.model.MotionDetector

class MotionDetectorUiModel(val motionDetector: MotionDetector) {
    var activeLightZonesCount: Int = 0
}
