/*
 * A callback pair that receives either a response or a failure for one request.
 */
package unnamed;

public interface ApiCallback<T> {
    void onFailure(ApiRequest<T> apiRequest, Throwable th);

    void onResponse(ApiRequest<T> apiRequest, ApiResponse<T> apiResponse);
}
