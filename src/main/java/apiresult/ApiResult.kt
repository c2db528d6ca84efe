package apiresult

/** What api.apiCall gives back: the service's answer, or an error code for reportError. */
sealed class ApiResult

data class Success(val response: Any?) : ApiResult()

/** 1500 the server failed (HTTP 5xx), 1600 no connection, 1400 any other failure. */
data class Failure(val code: Int) : ApiResult()
