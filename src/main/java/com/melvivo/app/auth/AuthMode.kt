/*
 * Lists the two forms the auth screen can take: logging in or signing up.
 */
package com.melvivo.app.auth

enum class AuthMode { Login, SignUp }
