package com.melvivo.app.ui.trade

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.melvivo.app.ui.theme.neonGreen

/** Green check mark used in the bot panel. */
internal val BotCheckIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Check,
        contentDescription = null,
        tint = neonGreen,
    )
}
