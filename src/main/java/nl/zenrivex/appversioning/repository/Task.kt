/*
 * Runs a block on a new background thread, records its outcome as a TaskResult, and posts the
 * success or error callback to the main looper.
 */
package nl.zenrivex.appversioning.repository

import android.os.Handler
import android.os.Looper

class Task<T>(private val action: () -> T) {
    private var taskResult: TaskResult<T>? = null
    private var thread: Thread? = null

    @Suppress("MemberVisibilityCanBePrivate")
    fun executeAsync(onSuccess: (T) -> Unit = {}, onError: (Throwable) -> Unit = {}): Task<T> {
        synchronized(this) {
            // Each call replaces the stored thread, so cancel reaches only the most recent run.
            thread = Thread {
                try {
                    val result = action()
                    taskResult = TaskResult.Success(result)
                    Handler(Looper.getMainLooper()).post { onSuccess(result) }
                } catch (error: Throwable) {
                    taskResult = TaskResult.Error(error)
                    Handler(Looper.getMainLooper()).post { onError(error) }
                }
            }.also { it.start() }
        }
        return this
    }

    @Suppress("unused")
    fun executeAwait(): T = action()

    /**
     * Throws NullPointerException if no async run has finished yet, and rethrows the stored error
     * if the run failed.
     */
    fun getResult(): T = when (val taskResult = taskResult) {
        is TaskResult.Success -> taskResult.data
        is TaskResult.Error -> throw taskResult.error
        else -> throw NullPointerException()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun cancel() {
        synchronized(this) {
            try {
                // Interruption only stops the block if the block checks for it or is blocked in an
                // interruptible call.
                thread?.interrupt()
            } catch (ex: Exception) {

            }
        }
    }
}
