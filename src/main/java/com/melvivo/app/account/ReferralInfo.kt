/*
 * Holds the referral summary parsed from the referral endpoint's response.
 */
package com.melvivo.app.account

data class ReferralInfo(
    val code: String,
    val link: String,
    val invited: Int,
    val rewarded: Int,
    val earnedUsd: Double,
    val rewardUsd: Double,
)
