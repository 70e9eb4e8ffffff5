/*
 * Holds a server authentication reply, and toUser converts it to AuthUser without the access
 * token.
 */
package com.melvivo.app.auth

data class RemoteAuthResult(
  val accessToken: String,
  val email: String,
  val displayName: String,
  val provider: AuthProvider,
) {
  fun toUser(): AuthUser = AuthUser(
    email = email,
    displayName = displayName,
    provider = provider,
  )
}
