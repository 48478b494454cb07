/*
 * Base class that turns a suspend Retrofit call into a Resource. A successful status yields the
 * body, and an unsuccessful status or an exception yields an ErrorResponse.
 */
package nl.zenrivex.inliteapp.data.remote

import java.net.HttpURLConnection
import nl.zenrivex.inliteapp.domain.model.api.ErrorResponse
import nl.zenrivex.inliteapp.utils.Resource
import retrofit2.Response

abstract class BaseDataSource {

    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        try {
            val response = call()
            if (response.isSuccessful) {
                // A 204 reply has no body, so success with null data is returned before the body
                // is read.
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT)
                    return Resource.success(null)

                val body = response.body()
                return Resource.success(body)
            }

            // The HTTP code and status message are kept, for example 404 with its reason phrase.
            return error(
                ErrorResponse(
                    response.code(),
                    response.message()
                )
            )
        } catch (e: Exception) {
            // Any thrown exception, such as a network failure, is reported as code 400 with the
            // exception's message, which may be null.
            return error(
                ErrorResponse(
                    HttpURLConnection.HTTP_BAD_REQUEST,
                    e.message
                )
            )
        }
    }

    private fun <T> error(errorResponse: ErrorResponse): Resource<T> {
        return Resource.error(errorResponse)
    }
}
