/*
 * Describes a user by email, display name and the provider they used.
 */
package com.melvivo.app.auth

data class AuthUser(
    val email: String,
    val displayName: String,
    val provider: AuthProvider
)
