@file:JvmName("KtxTabKt")

package com.melvivo.app.ui.navigation

import com.melvivo.app.i18n.AppStrings

/**
 * No else branch, so a new KtxTab entry fails compilation until labelled here.
 */
fun KtxTab.label(strings: AppStrings): String =
    when (this) {
        KtxTab.Markets -> strings.tabMarkets
        KtxTab.Exchange -> strings.tabExchange
        KtxTab.Home -> strings.tabHome
        KtxTab.Trade -> strings.tabTrade
        KtxTab.Profile -> strings.tabProfile
    }
