/*
 * The outcome of a Task: either the produced value or the thrown error.
 */
package nl.zenrivex.appversioning.repository

sealed class TaskResult<out T> {
    class Success<T>(val data: T) : TaskResult<T>()
    class Error(val error: Throwable) : TaskResult<Nothing>()
}
