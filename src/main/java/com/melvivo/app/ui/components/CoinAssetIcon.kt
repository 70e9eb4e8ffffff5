package com.melvivo.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.melvivo.app.ui.theme.KtxColor

// Coins whose icon comes from a fixed URL instead of the CoinCap CDN.
private val ICON_OVERRIDES: Map<String, String> = mapOf(
    "APT" to "https://assets.coingecko.com/coins/images/26455/small/aptos_round.png",
)

/**
 * Upper-cases [symbol] and strips a leading "1000" / "1000000" / ... multiplier prefix
 * (`1000PEPE` -> `PEPE`). Falls back to the upper-cased symbol if nothing would remain.
 */
fun coinOf(symbol: String): String {
    val normalized = symbol.uppercase()
    // One "1" followed by one or more "000" groups is stripped. "1000PEPE" becomes "PEPE", while
    // "10SET" stays as it is. "1000" alone would become empty, so it falls back to "1000".
    val stripped = normalized.replace(Regex("^1(000)+"), "")
    return stripped.ifBlank { symbol.uppercase() }
}

/**
 * Icon URL for the coin of [symbol]: an entry from [ICON_OVERRIDES] if present, otherwise the
 * CoinCap CDN icon.
 */
fun coinIconUrl(symbol: String): String {
    val coin = coinOf(symbol)
    return ICON_OVERRIDES[coin] ?: "https://assets.coincap.io/assets/icons/${coin.lowercase()}@2x.png"
}

/**
 * Small circular coin logo for [symbol]. The first letter of the coin is drawn underneath the
 * image, so it stays visible while the image is missing.
 */
@Composable
fun CoinAssetIcon(
    symbol: String,
    size: Dp,
    modifier: Modifier = Modifier,
) {
    val ctx = LocalContext.current
    val coin = coinOf(symbol)
    // The request is keyed on the normalized coin, so "1000pepe" and "PEPE" share one request.
    // Passing `coin` back through `coinIconUrl` gives the same URL. A second `coinOf` leaves an
    // already normalized value unchanged.
    val imgRequest = remember(coin) {
        ImageRequest.Builder(ctx)
            .data(coinIconUrl(coin))
            .crossfade(false)
            .size(64)
            .diskCachePolicy(CachePolicy.ENABLED)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
    }
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(KtxColor.surfaceAlt),
        contentAlignment = Alignment.Center,
    ) {
        // This letter is composed first so the image draws on top of it. The font is 0.4 of the
        // icon size: 40.dp gives 16.sp. An empty symbol shows no letter.
        AppText(
            text = coin.take(1),
            color = KtxColor.accent,
            fontSize = (size.value * 0.4f).sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.Center),
        )
        // The 6% white tint lets the letter beneath stay visible until the image draws over it.
        AsyncImage(
            model = imgRequest,
            contentDescription = coin,
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.06f)),
            contentScale = ContentScale.Crop,
        )
    }
}
