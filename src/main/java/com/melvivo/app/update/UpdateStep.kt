/*
 * Closed set of app update states: idle, needing permission, downloading with progress,
 * installing, or failed with a message.
 */
package com.melvivo.app.update

sealed interface UpdateStep {
    data object Idle : UpdateStep
    data object NeedsPermission : UpdateStep
    data class Downloading(val progress: Float) : UpdateStep
    data object Installing : UpdateStep
    data class Failed(val message: String) : UpdateStep
}
