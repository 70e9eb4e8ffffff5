/*
 * Closed set of support screens; Detail carries the ticket id shown.
 */
package com.melvivo.app.ui.support

sealed interface SupportRoute {
    data object List : SupportRoute
    data object Create : SupportRoute
    data class Detail(val ticketId: Int) : SupportRoute
}
