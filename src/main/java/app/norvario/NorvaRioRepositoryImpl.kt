/*
 * Exchanges an access token for an authorization code through the service's norvaRio call and
 * turns the HTTP response into a ResultStatus. exchangeNorvaRio builds headers from ClientConfig,
 * adds the bearer token, gets the body from buildRequest, then awaits the response on the IO
 * dispatcher. A successful body becomes TokenToCodeData with its correlation id. Other statuses
 * become AuthenticationError.Network values read from the error body, which has a separate shape
 * for 401, and I/O failures become a NETWORK_EXCEPTION failure instead of being thrown.
 */
package app.norvario

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authcommon.network.utils.AuthHeaderBuilder
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponse401
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeOperationErrorServerResponseNon401
import com.paypal.android.platform.thirdpartytokentocode.domain.TokenToCodeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Repository implementation for exchanging access tokens for authorization codes.
 * Handles API communication and response parsing.
 */
class NorvaRioRepositoryImpl constructor(
    private val clientConfig: ClientConfig,
    private val norvaRioApiService: NorvaRioService
) {

    /**
     * The IO dispatcher is used because the call and errorBody.string() read from the network.
     */
    private val dispatcher = Dispatchers.IO

    /**
     * Builds the token-to-code API request with client configuration.
     *
     * @return Constructed API request object
     */
    fun buildRequest(
        norvaRioInputData: NorvaRioInputData
    ): TokenToCodeApiRequest {
        // appInfo and deviceInfo go into the body as JSON strings, while the other fields are
        // passed through as they are; the access token is not part of the body and travels only in
        // the Authorization header.
        val gson = Gson()
        return TokenToCodeApiRequest(
            appInfo = gson.toJson(clientConfig.appInfo),
            deviceInfo = gson.toJson(clientConfig.deviceInfo),
            riskData = clientConfig.riskData,
            intentName = norvaRioInputData.intentName,
            redirectUri = clientConfig.redirectUri,
            clientId = clientConfig.clientId
        )
    }

    /**
     * Exchanges an access token for an authorization code.
     *
     * @param norvaRioInputData Data containing access token and intent name
     * @return ResultStatus containing TokenToCodeData on success or error on failure
     */
    suspend fun exchangeNorvaRio(
        norvaRioInputData: NorvaRioInputData
    ): ResultStatus<TokenToCodeData> {
        // errorCorrelationId is declared outside the branches so each outcome can set it before
        // building its ResultStatus.
        return withContext(dispatcher) {
            var errorCorrelationId: String? = null
            try {
                val headerMap = AuthHeaderBuilder(clientConfig).buildHeaderMap()
                // A null access token still produces the header, with nothing after "Bearer ".
                headerMap["Authorization"] = "Bearer ${norvaRioInputData.accessToken ?: ""}"
                val requestObj = buildRequest(norvaRioInputData)

                // A Java method takes no named arguments; its trailing Continuation makes it a suspend call.
                val response = norvaRioApiService.norvaRio(
                    requestObj,
                    headerMap
                )

                if (response.isSuccessful) {
                    // A 2xx response with no body is reported as a failure with code NO_DATA_FOUND
                    // and no correlation id.
                    val responseObj = response.body()
                        ?: return@withContext ResultStatus.withException(
                            AuthenticationError.Network(
                                message = "Data not found",
                                code = "NO_DATA_FOUND"
                            )
                        )

                    val gson = Gson()
                    // Serializing the body and parsing it back converts whatever type the service
                    // returns into TokenToCodeData.
                    val norvaRioData = gson.fromJson(
                        gson.toJson(responseObj),
                        TokenToCodeData::class.java
                    )
                    errorCorrelationId = norvaRioData.metadata?.correlationId
                    ResultStatus.withSuccess(norvaRioData, errorCorrelationId)
                } else {
                    // A missing error body gives NETWORK_EXCEPTION without trying to read a
                    // status-specific error.
                    val errorBody = response.errorBody()
                        ?: return@withContext ResultStatus.withException(
                            AuthenticationError.Network(
                                message = "network exception",
                                code = "NETWORK_EXCEPTION"
                            )
                        )
                    // Only 401 uses the 401 error shape; any other status, such as 400 or 500,
                    // takes the else branch.
                    val authError = when (response.code()) {
                        401 -> {
                            // Unlike the else branch, this parse is not wrapped, so a
                            // JsonParseException from a malformed 401 body reaches the caller.
                            val parsedError = Gson().fromJson(
                                errorBody.string(),
                                TokenToCodeOperationErrorServerResponse401::class.java
                            )
                            // The correlation id is a fixed value here and is not read from the
                            // body.
                            errorCorrelationId = "NO_CAL_ID_WITH_401"
                            AuthenticationError.Network(
                                message = parsedError.error_description ?: "GENERIC_ERROR",
                                code = parsedError.error ?: "GENERIC_ERROR"
                            )
                        }
                        else -> {
                            // If the body is not valid JSON, parsedError is null and the code and
                            // message both fall back to GENERIC_ERROR.
                            val parsedError = try {
                                Gson().fromJson(
                                    errorBody.string(),
                                    TokenToCodeOperationErrorServerResponseNon401::class.java
                                )
                            } catch (e: JsonParseException) {
                                null
                            }
                            errorCorrelationId = parsedError?.metadata?.correlationId
                            AuthenticationError.Network(
                                message = parsedError?.result?.message ?: "GENERIC_ERROR",
                                code = parsedError?.result?.code ?: "GENERIC_ERROR"
                            )
                        }
                    }
                    // This failure carries the correlation id set by whichever branch ran, or
                    // null.
                    ResultStatus.withException(authError, errorCorrelationId)
                }
            } catch (e: IOException) {
                // This catches IOException from the call or from reading the error body; if the
                // exception has no message, the message is empty.
                ResultStatus.withException(
                    AuthenticationError.Network(
                        message = e.message ?: "",
                        exception = e.cause,
                        code = "NETWORK_EXCEPTION"
                    )
                )
            }
        }
    }
}
