/*
 * Wraps a seek bar's change events into two callbacks: progress changes made by the user go to
 * onSeek, and the end of a drag goes to onSeekEnd. Events are debounced, so an event is delivered
 * only after 50 ms pass with no newer one. The callbacks run on an io-scheduler thread rather than
 * the main thread.
 */
package nl.zenrivex.inliteapp.utils.ext

import androidx.appcompat.widget.AppCompatSeekBar

import com.jakewharton.rxbinding.widget.RxSeekBar
import com.jakewharton.rxbinding.widget.SeekBarChangeEvent
import com.jakewharton.rxbinding.widget.SeekBarProgressChangeEvent
import com.jakewharton.rxbinding.widget.SeekBarStopChangeEvent

import java.util.concurrent.TimeUnit

import rx.Observer
import rx.schedulers.Schedulers

private const val SEEKBAR_THROTTLE_INTERVAL_IN_MS = 50L

fun AppCompatSeekBar.setOnProgressDebounceListener(
    onSeek: (progress: Int) -> Unit,
    onSeekEnd: (progress: Int) -> Unit
) {
    RxSeekBar.changeEvents(this)
        .debounce(SEEKBAR_THROTTLE_INTERVAL_IN_MS, TimeUnit.MILLISECONDS)
        .observeOn(Schedulers.io())
        .subscribe(object : Observer<SeekBarChangeEvent> {
            // Completion and errors are ignored.
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(seekBarEvent: SeekBarChangeEvent) {
                // Start-of-drag events match neither branch and are dropped, and progress set from
                // code is skipped because fromUser is false.
                when (seekBarEvent) {
                    is SeekBarProgressChangeEvent ->
                        seekBarEvent.let {
                            val progress = it.progress()
                            if (it.fromUser()) onSeek(progress)
                        }
                    is SeekBarStopChangeEvent -> seekBarEvent.let {
                        // The stop event is read through its view to get the current progress.
                        val progress = it.view().progress
                        onSeekEnd(progress)
                    }
                }
            }
        })
}
