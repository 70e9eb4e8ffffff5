/*
 * Names the two ways a user can authenticate: email or Google.
 */
package com.melvivo.app.auth

enum class AuthProvider { Email, Google }
