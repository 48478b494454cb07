/*
 * Defaults for BlinkingImageView: 200 ms per blink, repeating without end.
 */
package nl.zenrivex.inliteapp.presentation.views

import android.view.animation.Animation

internal const val DEFAULT_DURATION_IN_MS = 200
internal const val DEFAULT_REPEAT_COUNT = Animation.INFINITE
