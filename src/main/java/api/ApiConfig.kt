package api

/** Where the app's backend is; the base URL comes from the api_base_url setting. */
class ApiConfig(val baseUrl: String)
