package com.melvivo.app.data

import com.melvivo.app.BuildConfig

/**
 * Where the app's server lives. The build's URL is used unless the JVM setting `ktx.api.base`
 * names another one (the tests point it at the local stand-in server that way).
 */
object ApiConfig {
    val BASE_URL: String = System.getProperty("ktx.api.base")?.trim()?.trimEnd('/')
        ?.ifBlank { null }
        ?: BuildConfig.API_BASE_URL
}
