/*
 * Maps each tab to its title taken from the given AppStrings.
 */
@file:JvmName("KtxTabKt")

package com.melvivo.app.ui.navigation

import com.melvivo.app.i18n.AppStrings

fun KtxTab.label(strings: AppStrings): String =
    when (this) {
        KtxTab.Markets -> strings.markets
        KtxTab.Exchange -> strings.exchange
        KtxTab.Home -> strings.home
        KtxTab.Trade -> strings.trade
        KtxTab.Profile -> strings.profile
    }
