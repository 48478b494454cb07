package nl.zenrivex.inliteapp.utils

import nl.zenrivex.inliteapp.domain.model.api.ErrorResponse

/**
 * @param data - A generic class that contains data and status about loading this data.
 */
data class Resource<T>(val status: Status, val data: T?, val errorResponse: ErrorResponse?) {
    /**
     * Loading     - Data is being loaded.
     * Success    - Data is loaded.
     * Error - Data could not be loaded.
     */
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * An error may still carry data, and errorResponse may be null, so callers must handle an
         * error with no response.
         */
        fun <T> error(errorResponse: ErrorResponse?, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, errorResponse)
        }

        /**
         * Loading may carry data to show while the load runs.
         */
        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
