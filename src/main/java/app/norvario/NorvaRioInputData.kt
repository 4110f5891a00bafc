package app.norvario

/**
 * Data class to hold input data for token to code exchange.
 *
 * @property accessToken The access token to exchange for authorization code
 * @property intentName Optional intent name for the authorization request
 */
data class NorvaRioInputData(
    val accessToken: String?,
    val intentName: String?
)
