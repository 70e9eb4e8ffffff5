package com.melvivo.app.trade

/** Top-level Trade screen tabs. */
enum class TradeScreenTab { Spot, Futures, History }
