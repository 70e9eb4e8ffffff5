/*
 * Draws the bottom navigation as one row of tabs, one per KtxTab entry, inside a rounded, bordered
 * surface. KtxBottomBar handles layout and gives each BottomBarItem its selected and locked flags
 * plus a callback that reports the tab back through onSelect. The bar keeps no selection state of
 * its own, so a tap changes nothing on screen until the caller passes the new tab back in as
 * selected.
 */
package com.melvivo.app.ui.navigation

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.ui.theme.appUiFontFamily

/** Fond plein du tab actif. */
private val Active = Color(0xFF3DFF6A)

/**
 * Barre flottante en pilule : le tab actif affiche son label et prend un poids de 1.9.
 */
@Composable
fun KtxBottomBar(
    selected: KtxTab,
    onSelect: (KtxTab) -> Unit,
    modifier: Modifier = Modifier,
    lockedTabs: Set<KtxTab> = emptySet(),
) {
    // Insets are applied before the fixed padding, so the 14/6/14/10 dp margins are added on top
    // of the system navigation bar height rather than overlapping it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .navigationBarsPadding()
            .padding(start = 14.dp, top = 6.dp, end = 14.dp, bottom = 10.dp),
    ) {
        // The same 30 dp shape is used for both clip and border, so the fill and the outline
        // follow one rounded edge; any change in the row's measured size is eased over 220 ms.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(30.dp))
                .background(MaterialTheme.colorScheme.surface)
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(30.dp))
                .padding(6.dp)
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = 220,
                        easing = FastOutSlowInEasing,
                    ),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Entry order sets the left-to-right order. With four entries, the selected tab gets
            // 1.9 / 4.9 ≈ 39% of the width and each other tab gets 1 / 4.9 ≈ 20%.
            KtxTab.entries.forEach { tab ->
                val isSelected = tab == selected
                // Locked tabs still call onSelect when tapped, so the caller decides what a tap on
                // a locked tab does.
                BottomBarItem(
                    tab = tab,
                    selected = isSelected,
                    locked = tab in lockedTabs,
                    onClick = { onSelect(tab) },
                    modifier = Modifier.weight(if (isSelected) 1.9f else 1f),
                )
            }
        }
    }
}

@Composable
private fun BottomBarItem(
    tab: KtxTab,
    selected: Boolean,
    locked: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val muted = MaterialTheme.colorScheme.onSurfaceVariant
    // Locking only lowers the alpha from 0.75 to 0.3. A selected tab uses its own tint, so a
    // locked tab looks like any other once selected.
    val inactive = muted.copy(alpha = if (locked) 0.3f else 0.75f)
    val strings = appStrings()

    // Fades between transparent and Active over 180 ms when the selection changes.
    val bg by animateColorAsState(
        targetValue = if (selected) Active else Color.Transparent,
        animationSpec = tween(durationMillis = 180, easing = FastOutSlowInEasing),
        label = "tabBackground",
    )
    val tint = if (selected) Color(0xFF0B0D0C) else inactive
    // Remembered so the same source survives recomposition. With indication set to null, no ripple
    // is drawn on tap.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier
            .height(44.dp)
            .clip(RoundedCornerShape(22.dp))
            .background(bg)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon shrinks from 22 to 19 dp when selected to make room for the label. The content
        // description always carries the label, even when no text is shown.
        Icon(
            imageVector = tab.icon,
            contentDescription = tab.label(strings),
            modifier = Modifier.size(if (selected) 19.dp else 22.dp),
            tint = tint,
        )
        if (selected) {
            Spacer(modifier = Modifier.width(6.dp))
            // Kept to one line with no wrapping, so a long label is cut with an ellipsis inside
            // the 44 dp height.
            Text(
                text = tab.label(strings),
                color = tint,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appUiFontFamily(),
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}
