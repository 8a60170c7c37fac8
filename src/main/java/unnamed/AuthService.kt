package unnamed

import com.belrelix.second.phone.core.api.model.request.LoginRequest
import com.belrelix.second.phone.core.api.model.request.RegisterRequest
import com.belrelix.second.phone.core.api.model.response.LoginResponse
import com.belrelix.second.phone.core.api.model.response.RegisterResponse
import com.belrelix.second.phone.core.api.model.response.ResponseWrapper
import retrofit2.http.Body
import retrofit2.http.POST

/** The sign-in endpoint of the auth host; it is called before any token exists. */
interface AuthService {
    @NoAuth
    @POST("users/login")
    suspend fun login(@Body request: LoginRequest): ResponseWrapper<LoginResponse>

    /**
     * Registers a user of the older app by its purchase transactions; answers with a token.
     */
    @NoAuth
    @POST("users/register")
    suspend fun register(@Body request: RegisterRequest): RegisterResponse
}
