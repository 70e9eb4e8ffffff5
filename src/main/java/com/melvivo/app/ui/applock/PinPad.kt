package com.melvivo.app.ui.applock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Backspace
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.ktxUiColors
import com.melvivo.app.ui.theme.neonGreen

/**
 * One filled dot per entered digit, over at least four empty slots, so the row shows how many
 * digits were typed and never the digits themselves.
 */
@Composable
fun PinDotsRow(count: Int) {
    val colors = ktxUiColors()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(maxOf(4, count)) { index ->
            val filled = index < count
            Box(
                Modifier
                    .size(14.dp)
                    .clip(CircleShape)
                    .background(if (filled) neonGreen else colors.surface)
                    .border(1.5.dp, if (filled) neonGreen else colors.border, CircleShape),
            )
        }
    }
}

/**
 * Digit keypad (1-9, 0 and delete). Each key hands the whole new PIN to [onChange], so the caller
 * keeps the only copy of [currentPin].
 */
@Composable
fun PinKeypad(
    currentPin: String,
    onChange: (String) -> Unit,
) {
    val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "<"))
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        rows.forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(18.dp)) {
                row.forEach { key ->
                    when (key) {
                        // The blank cell keeps 0 under 8, as on a phone keypad.
                        "" -> Box(Modifier.size(64.dp))
                        "<" -> PinKey(onClick = { onChange(currentPin.dropLast(1)) }) {
                            Icon(Icons.AutoMirrored.Outlined.Backspace, null, tint = ktxUiColors().textSecondary)
                        }
                        else -> PinKey(onClick = { onChange(currentPin + key) }) {
                            AppText(key, color = ktxUiColors().textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                }
            }
        }
    }
}

/** A 64dp round key; the clip comes first so the ripple stays round. */
@Composable
private fun PinKey(onClick: () -> Unit, content: @Composable () -> Unit) {
    val colors = ktxUiColors()
    Box(
        Modifier
            .size(64.dp)
            .clip(CircleShape)
            .background(colors.surface)
            .border(1.dp, colors.border, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
