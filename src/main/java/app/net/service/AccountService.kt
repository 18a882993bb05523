/*
 * Declares suspending calls that get, refresh and check tokens and credentials.
 */
package app.net.service

interface AccountService {

    suspend fun getToken(rawBody: String): String

    suspend fun refreshToken(request: String): String

    suspend fun checkCredentials(encryptedBody: String, value: String?): Boolean
}
