package com.melvivo.app.i18n

/**
 * Only Arabic and Persian set isRtl; every other entry defaults to left-to-right.
 */
enum class AppLanguage(
    val code: String,
    val nativeName: String,
    val flagEmoji: String,
    val isRtl: Boolean = false
) {
    English("en", "English", "🇺🇸"),
    Russian("ru", "Русский", "🇷🇺"),
    Chinese("zh", "中文", "🇨🇳"),
    Arabic("ar", "العربية", "🇸🇦", isRtl = true),
    Persian("fa", "فارسی", "🇮🇷", isRtl = true),
    Japanese("ja", "日本語", "🇯🇵"),
    Korean("ko", "한국어", "🇰🇷"),
    Turkish("tr", "Türkçe", "🇹🇷"),
    Azerbaijani("az", "Azərbaycan", "🇦🇿");

    companion object {
        /**
         * Null, unknown or differently cased codes fall back to English, since matching is exact.
         */
        fun fromCode(code: String?): AppLanguage = entries.firstOrNull { it.code == code } ?: English
    }
}
