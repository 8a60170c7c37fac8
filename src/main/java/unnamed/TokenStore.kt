package unnamed

interface TokenStore {
    /**
     * The flow's values are nullable, so consumers must handle a null token.
     */
    fun getToken(): FlowWrapper<String?>

    fun saveToken(token: String)
}
