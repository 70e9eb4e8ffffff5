package com.melvivo.app.trade

/** Mức sử dụng Bot AI. */
enum class AiUsageLevel { Assist, Balanced, Autonomous }
