/*
 * Retrofit service declaring one JSON POST call to the token_to_code endpoint, which sends a
 * TokenToCodeApiRequest body along with caller-supplied headers.
 */
package app.norvario;

import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest;
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NorvaRioService {

    /**
     * The trailing Continuation makes this a Kotlin suspend function as seen from Java, so
     * Retrofit resumes it with the Response. HeaderMap entries are sent alongside the fixed Accept
     * and Content-Type headers.
     */
    @Headers({
            "Accept:application/json",
            "Content-Type:application/json"
    })
    @POST(
            "/v1/mfsauth/user/token/token_to_code"
    )
    Object norvaRio(@Body TokenToCodeApiRequest request, @HeaderMap Map<String, String> headerMap, Continuation<? super Response<TokenToCodeApiResponse>> continuation);
}
