/*
 * Renders a full-screen centered column for one tab, showing its icon, its title and a note from
 * appStrings. The title comes from label once and serves as both the icon's content description
 * and the heading, so screen readers hear the same words that are shown.
 */
@file:JvmName("PlaceholderScreenKt")

package com.melvivo.app.ui.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.KtxColor

/**
 * Stand-in body for a tab: its icon and title, centered, with a coming-soon note below.
 */
@Composable
fun PlaceholderScreen(
    tab: KtxTab,
    contentPadding: PaddingValues,
) {
    // Read once per composition and shared by the title lookup and the note.
    val strings = appStrings()
    // Background comes before both paddings, so it fills the whole area under the contentPadding
    // insets, and the 24 dp inset is added inside them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(KtxColor.background)
            .padding(contentPadding)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = tab.label(strings)
        Icon(tab.icon, contentDescription = title, tint = KtxColor.accent, modifier = Modifier.size(42.dp))
        AppText(
            text = title,
            modifier = Modifier.padding(top = 14.dp),
            color = KtxColor.textPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Drawn 6 dp below the title in the muted color at a smaller size.
        AppText(
            text = strings.comingSoon,
            modifier = Modifier.padding(top = 6.dp),
            color = KtxColor.textMuted,
            fontSize = 13.sp,
        )
    }
}
