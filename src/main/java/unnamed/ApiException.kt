package unnamed

/** A failed backend call: the server's error code (or http_<status>, or "network"), and the text to show. */
class ApiException(
    @JvmField val code: String,
    @JvmField val statusCode: Int,
    message: String,
    @JvmField val serverMessage: String? = null,
) : Exception(message) {
    /** No answer (status 0), a server fault or a rate limit: trying again later may work. */
    fun isTransient(): Boolean = statusCode == 0 || statusCode >= 500 || code == "rate_limited"

    val isSilent: Boolean get() = isTransient()

    val assistantText: String get() = serverMessage ?: message.orEmpty()
}
