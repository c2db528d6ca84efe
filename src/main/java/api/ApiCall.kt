package api

import apiresult.ApiResult
import apiresult.Failure
import apiresult.Success
import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import java.io.IOException

/** Runs one ApiService call; errors come back as a Failure code instead of being thrown. */
suspend fun apiCall(call: suspend () -> Any?): ApiResult = try {
    Success(call())
} catch (e: CancellationException) {
    throw e
} catch (e: HttpException) {
    Failure(if (e.code() >= 500) 1500 else 1400)
} catch (e: IOException) {
    Failure(1600)
} catch (e: Exception) {
    Failure(1400)
}
