package com.melvivo.app.trade

/** Cửa sổ thời gian cho phép bot AI mở lệnh. */
enum class AiTradeTimeWindow(val minutes: Int?) {
    /**
     * Only Always has null minutes; the others give window length in minutes.
     */
    M15(15),
    H1(60),
    H4(240),
    H8(480),
    /** Không giới hạn thời gian mở lệnh. */
    Always(null),
}
