/*
 * Reports a credentials request either as an email and token on success or as one failure detail.
 */
package unnamed;

public interface CredentialsRequestCallback {
    void onCredentialsRequestSuccess(String email, String token);

    void onCredentialsRequestFailed(String extra);
}
