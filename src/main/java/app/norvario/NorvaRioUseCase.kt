package app.norvario

import app.analytics.AnalyticsListener
import app.support.AppSupport
import com.paypal.android.platform.authsdk.authcommon.AuthCoreComponent
import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent
import com.paypal.android.platform.authsdk.authcommon.model.AuthenticationError
import com.paypal.android.platform.authsdk.authcommon.model.ClientConfig
import com.paypal.android.platform.authsdk.authcommon.model.ResultStatus
import com.paypal.android.platform.authsdk.authcommon.network.utils.getAuthApi
import com.paypal.android.platform.authsdk.authinterface.ThirdPartyIdentityConnect

/**
 * Use case for exchanging access tokens for authorization codes.
 * Orchestrates the token-to-code exchange process and handles responses.
 *
 * @property clientConfig Client configuration for API identification
 * @property authCoreComponent Core component for authentication operations
 * @property analyticsListener Optional listener for tracking events
 */
class NorvaRioUseCase constructor(
    private val clientConfig: ClientConfig,
    private val authCoreComponent: AuthCoreComponent?,
    private val analyticsListener: AnalyticsListener?
) {
    /**
     * Executes the token-to-code exchange.
     *
     * @param accessToken The access token to exchange
     * @param intentName Optional intent name for the authorization request
     * @param listener Callback listener for success and error responses
     */
    suspend operator fun invoke(
        accessToken: String?,
        intentName: String?,
        listener: ThirdPartyIdentityConnect.Listener
    ) {
        // A new service and repository are built on every invocation; neither is cached between
        // calls.
        val service = getAuthApi(
            authCoreComponent = authCoreComponent,
            kClass = NorvaRioService::class.java
        )
        val norvaRioRepository = NorvaRioRepositoryImpl(
            clientConfig = clientConfig,
            norvaRioApiService = service
        )

        // A null intent gives the text "IntentName: null".
        val name = "IntentName: $intentName"
        // The "triggered" impression is sent before the network call, so it is recorded even when
        // the exchange fails.
        analyticsListener?.onTrackEvent(AppSupport.createImpression("triggered", name, null))

        val norvaRioInputData = NorvaRioInputData(
            accessToken = accessToken,
            intentName = intentName
        )
        val result = norvaRioRepository.exchangeNorvaRio(norvaRioInputData)

        when(result) {
            is ResultStatus.Success -> {
                // Tracked before the listener is called, with the correlation id from the success
                // result.
                analyticsListener?.onTrackEvent(AppSupport.createImpression("success", null, correlationId = result.correlationId))

                val code = result.data.result.authCode
                listener.onSuccess(
                    ThirdPartyIdentityConnect.NorvaRioSuccessData(hashMapOf("code" to code))
                )
            }
            is ResultStatus.Failure -> {
                // A failure whose exception is not AuthenticationError.Network reaches neither the
                // listener nor analytics, so the caller is never notified.
                val authError = result.exception as? AuthenticationError.Network

                if (authError != null) {
                    val errorCode = authError.code
                    val errorMessage = authError.message
                    val errorCorrelationId = result.correlationId
                    // The listener is notified before the error event is tracked. The last
                    // argument is always an empty string.
                    listener.onError(ThirdPartyIdentityConnect.NorvaRioError(errorCode, errorMessage, errorCorrelationId, ""))

                    val errorEvent = TrackingEvent.Error(
                        category = "native_auth_token_to_code_call",
                        message = errorMessage ?: "error",
                        outcome = "failure",
                        errorCode = errorCode,
                        correlationId = errorCorrelationId
                    )
                    analyticsListener?.onTrackEvent(errorEvent)
                }
            }
        }
    }
}
