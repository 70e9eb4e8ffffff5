package com.melvivo.app.ui.components

// Quick time ranges for period-scoped P&L.
private enum class PnlPeriod { Today, Week, Month, All }
