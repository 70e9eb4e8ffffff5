/*
 * Renders the markets screen from a MarketsUiState without changing that state: it shows coin
 * tabs, a chart card and a paged news list, and sends symbol and interval taps back through the
 * onSelectSymbol and onSelectInterval callbacks. The only local state is the news page index,
 * which lives in MarketsScreen and reaches NewsPaginationBar as plain values and callbacks. Each
 * visible page is a slice recomputed from state.news. ChartCard works out the latest price and the
 * percent change from the candle list, then shows an error, a spinner or the chart. News rows open
 * their link with an ACTION_VIEW intent, and coin and source icons load through Coil from remote
 * URLs built from the ticker or the article host.
 */
package com.melvivo.app.ui.markets

import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronLeft
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.i18n.ltr
import com.melvivo.app.markets.CHART_INTERVALS
import com.melvivo.app.markets.CryptoNewsItem
import com.melvivo.app.markets.MARKET_SYMBOLS
import com.melvivo.app.markets.MarketCandle
import com.melvivo.app.markets.MarketsUiState
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.ktxUiColors
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Markets screen: coin tabs, price chart and paginated crypto news.
 */
@Composable
fun MarketsScreen(
    state: MarketsUiState,
    contentPadding: PaddingValues,
    onSelectSymbol: (String) -> Unit,
    onSelectInterval: (String) -> Unit,
) {
    // ── News pagination (sliced on the fly so the local list is never mutated) ──
    val newsPageSize = 5
    // Held with remember, not rememberSaveable, so the page survives recomposition but goes back
    // to 0 when the composable leaves composition or the activity is recreated.
    var newsPage by remember { mutableIntStateOf(0) }
    // Ceiling division with a floor of one page: 12 items give (12 + 4) / 5 = 3 pages, while 0
    // items give 0 and maxOf raises that to 1. This keeps newsPageCount - 1 at 0 or more, so the
    // coerceIn range below is never empty.
    val newsPageCount = maxOf(1, (state.news.size + newsPageSize - 1) / newsPageSize)
    // Pulls the page back into range when the list shrinks. For example, page 2 with the list
    // dropping to 6 items gives 2 pages, so the page becomes 1. The effect is keyed on size only,
    // so a new list of the same length keeps the current page. It runs after composition, so one
    // frame can slice past the end.
    LaunchedEffect(state.news.size) { newsPage = newsPage.coerceIn(0, newsPageCount - 1) }
    // drop and take never throw past the end of the list; an out-of-range page just yields an
    // empty slice, and the title and list block below are skipped for that frame.
    val pagedNews = remember(state.news, newsPage) {
        state.news.drop(newsPage * newsPageSize).take(newsPageSize)
    }
    // Top inset: status bar height minus 10.dp, never negative.
    val statusTop = maxOf(
        0.dp,
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding() - 10.dp,
    )

    // Null when the selected id is not in MARKET_SYMBOLS; ChartCard then falls back to the "BTC"
    // label.
    val selected = MARKET_SYMBOLS.firstOrNull { it.id == state.selectedSymbolId }
    // Null for an empty candle list, which ChartCard shows as a dash instead of a price.
    val latestClose = state.candles.lastOrNull()?.close
    val colors = ktxUiColors()

    // The top padding adds 24.dp below the trimmed status-bar inset, and the bottom adds the
    // host's bottom padding so the last item clears any bottom bar.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = statusTop + 24.dp,
            end = 16.dp,
            bottom = contentPadding.calculateBottomPadding() + 16.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {

        // The tabs only report taps; which tab is highlighted follows state.selectedSymbolId, so
        // nothing changes until the caller updates the state.
        item { CoinTabs(selectedId = state.selectedSymbolId, onSelect = onSelectSymbol) }

        item {
            ChartCard(
                symbolLabel = selected?.label ?: "BTC",
                price = latestClose,
                candles = state.candles,
                isLoading = state.isChartLoading,
                error = state.chartError,
                lastRefreshMillis = state.lastChartRefreshMillis,
                selectedIntervalId = state.selectedIntervalId,
                onSelectInterval = onSelectInterval,
            )
        }

        // The error and loading lines appear only while no news is held, so a failed or running
        // refresh over existing news keeps the old list on screen. If both flags are set, both
        // lines show.
        if (state.newsError != null && state.news.isEmpty()) {
            item { AppText(state.newsError, color = lossRed, fontSize = 13.sp) }
        }
        if (state.isNewsLoading && state.news.isEmpty()) {
            item { AppText("Loading market news…", color = KtxColor.textMuted, fontSize = 13.sp) }
        }
        // Section title, rounded news list and pagination bar.
        if (pagedNews.isNotEmpty()) {
            item {
                AppText(
                    "Crypto news",
                    color = KtxColor.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(KtxColor.surface)
                        .border(1.dp, KtxColor.border, RoundedCornerShape(16.dp)),
                ) {
                    // A divider goes after every row except the last, indented 14.dp to line up
                    // with the row's horizontal padding.
                    pagedNews.forEachIndexed { index, article ->
                        NewsRow(article)
                        if (index < pagedNews.lastIndex) {
                            Box(
                                modifier = Modifier
                                    .padding(start = 14.dp)
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(KtxColor.border),
                            )
                        }
                    }
                }
            }
        }
        // Shown whenever any news exists, even with a single page, where it reads "1 / 1" and both
        // buttons are disabled.
        if (state.news.isNotEmpty()) {
            item {
                // The lambdas clamp on their own as well, so a stray click cannot move the page
                // outside 0 until pageCount - 1.
                NewsPaginationBar(
                    page = newsPage,
                    pageCount = newsPageCount,
                    onPrevious = { newsPage = (newsPage - 1).coerceAtLeast(0) },
                    onNext = { newsPage = (newsPage + 1).coerceAtMost(newsPageCount - 1) },
                )
            }
        }
    }
}

/**
 * Everything shown is derived from the parameters; the card keeps no state of its own.
 */
@Composable
private fun ChartCard(
    symbolLabel: String,
    price: Double?,
    candles: List<MarketCandle>,
    isLoading: Boolean,
    error: String?,
    lastRefreshMillis: Long?,
    selectedIntervalId: String,
    onSelectInterval: (String) -> Unit,
) {
    // ── Live price change computed over the fetched candle window ──
    val changePct = if (candles.size >= 2) {
        // The change runs from the first candle's open to the last candle's close: an open of 100
        // and a close of 105 give +5.00. With fewer than two candles it is null and the pill is
        // hidden. A non-positive first open gives 0.0 and avoids division by zero.
        val first = candles.first().open
        val last = candles.last().close
        if (first > 0.0) (last - first) / first * 100.0 else 0.0
    } else null
    // Zero counts as up, so a flat window shows a green "+0.00%".
    val isUp = (changePct ?: 0.0) >= 0.0

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(KtxColor.surface)
            .border(1.dp, KtxColor.border, RoundedCornerShape(20.dp))
            .padding(16.dp),
    ) {
        // ── Row 1: coin icon · name · SYMBOL/USDT + last refresh time ──
        Row(verticalAlignment = Alignment.CenterVertically) {
            MarketCoinIcon(symbol = symbolLabel, size = 22.dp)
            Spacer(Modifier.width(8.dp))
            // coinName returns the label unchanged for tickers it does not map, so an unmapped
            // coin shows its ticker twice.
            AppText(ltr("${coinName(symbolLabel)} · $symbolLabel/USDT"), color = KtxColor.textMuted, fontSize = 12.sp)
            Spacer(Modifier.weight(1f))
            // The time uses a 24-hour pattern in the device's default time zone, and the whole
            // timestamp is left out when no refresh has happened yet.
            lastRefreshMillis?.let { ts ->
                val time = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date(ts))
                AppText(ltr(time), color = KtxColor.textMuted, fontSize = 11.sp)
            }
        }
        Spacer(Modifier.height(6.dp))

        // ── Price + % change pill ──
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The "%,.2f" format with Locale.US adds grouping and two decimals: 64231.5 becomes
            // "64,231.50".
            AppText(
                text = ltr(price?.let { "%,.2f".format(Locale.US, it) } ?: "—"),
                color = KtxColor.textPrimary,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.weight(1f))
            if (changePct != null) {
                val chipColor = if (isUp) neonGreen else lossRed
                val chipBg = chipColor.copy(alpha = 0.14f)
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(chipBg)
                        .padding(horizontal = 9.dp, vertical = 4.dp),
                ) {
                    // Only "+" is added by hand, because a negative value already carries its
                    // minus sign from the format: -1.234 shows as "-1.23%".
                    AppText(
                        text = ltr("${if (isUp) "+" else ""}${"%.2f".format(Locale.US, changePct)}%"),
                        color = chipColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }

        Spacer(Modifier.height(12.dp))
        IntervalChips(
            selectedIntervalId = selectedIntervalId,
            onSelectInterval = onSelectInterval,
        )
        Spacer(Modifier.height(8.dp))

        // The order matters: an error wins over loading, and both apply only while no candles are
        // held, so stale candles stay visible during a reload or after a failed refresh. The else
        // branch also runs with an empty list when neither flag is set.
        when {
            error != null && candles.isEmpty() -> {
                AppText(error, color = lossRed, fontSize = 13.sp)
            }
            isLoading && candles.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = neonGreen, strokeWidth = 2.dp)
                }
            }
            else -> {
                // The second argument joins symbol and interval, so its value changes whenever
                // either selection changes.
                ZoomableProfessionalCandleChart(
                    candles,
                    "$symbolLabel-$selectedIntervalId",
                    Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
private fun CoinTabs(
    selectedId: String,
    onSelect: (String) -> Unit,
) {
    // The 1.dp baseline is drawn first and aligned to the bottom, so the tab row drawn after it
    // sits on top and each selected tab's green bar overlaps the line.
    Box(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .height(1.dp)
                .background(KtxColor.border),
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // ── Keyed by coin id ──
            items(
                items = MARKET_SYMBOLS,
                key = { it.id },
            ) { symbol ->
                val selected = symbol.id == selectedId
                // clickable comes before padding, so the 10.dp vertical padding is part of the tap
                // target.
                Column(
                    modifier = Modifier
                        .clickable { onSelect(symbol.id) }
                        .padding(vertical = 10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppText(
                        text = symbol.label,
                        color = if (selected) KtxColor.textPrimary else KtxColor.textMuted,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(Modifier.height(3.dp))
                    // The indicator is always laid out and only turns transparent when not
                    // selected, so every tab keeps the same height.
                    Box(
                        modifier = Modifier
                            .width(22.dp)
                            .height(2.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(if (selected) neonGreen else Color.Transparent),
                    )
                }
            }
        }
    }
}

@Composable
private fun IntervalChips(
    selectedIntervalId: String,
    onSelectInterval: (String) -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        // Each chip reports its interval id; the highlight changes only when the caller passes a
        // new selectedIntervalId.
        CHART_INTERVALS.forEach { interval ->
            val selected = interval.id == selectedIntervalId
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (selected) KtxColor.textPrimary.copy(alpha = 0.12f) else KtxColor.surfaceAlt)
                    .clickable { onSelectInterval(interval.id) }
                    .padding(horizontal = 9.dp, vertical = 5.dp),
            ) {
                AppText(
                    text = interval.label,
                    color = if (selected) KtxColor.textPrimary else KtxColor.textMuted,
                    fontSize = 12.sp,
                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                )
            }
        }
        // The weighted spacer pushes the live dot and badge to the right edge after the chips.
        Spacer(Modifier.weight(1f))
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(neonGreen),
        )
        Spacer(Modifier.width(4.dp))
        AppText(appStrings().liveBadge, color = neonGreen, fontSize = 11.sp)
    }
}

/** Maps a ticker (BTC/ETH/...) to a friendly coin name. */
private fun coinName(symbol: String): String = when (symbol.uppercase()) {
    "BTC" -> "Bitcoin"
    "ETH" -> "Ethereum"
    "SOL" -> "Solana"
    "BNB" -> "BNB"
    "XRP" -> "XRP"
    "DOGE" -> "Dogecoin"
    else -> symbol
}

@Composable
private fun NewsRow(item: CryptoNewsItem) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // runCatching swallows any failure from parsing the link or starting the activity,
                // such as no app being able to handle the URI, so a tap then does nothing.
                runCatching {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(item.link)),
                    )
                }
            }
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        NewsSourceIcon(link = item.link, source = item.source, size = 30.dp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            AppText(
                text = item.title,
                color = KtxColor.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(Modifier.height(4.dp))
            // relativeTime returns its input when no pattern matches, so only a blank or
            // whitespace published value shows "Latest"; other unparsed strings are shown as
            // given.
            AppText(
                text = "${item.source} · ${relativeTime(item.publishedAt).ifBlank { "Latest" }}",
                color = KtxColor.textMuted,
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun NewsPaginationBar(
    page: Int,
    pageCount: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
) {
    // galleryBack and galleryNext are the labels reused for the news buttons.
    val s = appStrings()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Enabled only when there is a previous page; the label color follows the same test so
        // disabled text looks muted.
        TextButton(onClick = onPrevious, enabled = page > 0) {
            Icon(Icons.Outlined.ChevronLeft, contentDescription = null, tint = neonGreen)
            AppText(
                text = s.galleryBack,
                color = if (page > 0) neonGreen else KtxColor.textSecondary,
                fontSize = 13.sp,
            )
        }
        // page is zero-based, so 1 is added for display: the first of three pages reads "1 / 3".
        AppText(
            text = "${page + 1} / $pageCount",
            color = KtxColor.textSecondary,
            fontSize = 13.sp,
        )
        // Disabled on the last page, including when there is only one page.
        TextButton(onClick = onNext, enabled = page < pageCount - 1) {
            AppText(
                text = s.galleryNext,
                color = if (page < pageCount - 1) neonGreen else KtxColor.textSecondary,
                fontSize = 13.sp,
            )
            Icon(Icons.Outlined.ChevronRight, contentDescription = null, tint = neonGreen)
        }
    }
}

/**
 * Converts a published date string into a relative time (e.g. "15 minutes ago");
 * returns the input unchanged when no known format matches.
 */
private fun relativeTime(published: String): String {
    // The patterns are tried in order: an RFC-822-style date with a numeric zone, ISO 8601 with a
    // zone letter or offset, then a plain date-time that has no zone and is read in the device's
    // default zone.
    val formats = listOf("EEE, dd MMM yyyy HH:mm:ss Z", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd HH:mm:ss")
    // A ParseException from a non-matching pattern becomes null through runCatching, and
    // firstNotNullOfOrNull stops at the first pattern that yields a time.
    val millis = formats.firstNotNullOfOrNull { fmt ->
        runCatching { SimpleDateFormat(fmt, Locale.US).parse(published)?.time }.getOrNull()
    }
    // MINUTE_IN_MILLIS is the smallest unit used, so gaps under a minute are still given in
    // minutes, and a publish time in the future is phrased as a time to come rather than one past.
    return millis?.let {
        DateUtils.getRelativeTimeSpanString(
            it,
            System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS,
        ).toString()
    } ?: published
}

// ── Coin icons (no API key) ──
private fun coinIconUrl(symbol: String): String =
    "https://assets.coincap.io/assets/icons/${symbol.lowercase()}@2x.png"

@Composable
private fun MarketCoinIcon(symbol: String, size: Dp) {
    val context = LocalContext.current
    // The request is rebuilt only when the symbol changes. size(96) sets the decode size in
    // pixels, whatever the displayed dp size.
    val request = remember(symbol) {
        ImageRequest.Builder(context)
            .data(coinIconUrl(symbol))
            .crossfade(true)
            .size(96)
            .build()
    }
    // The faint white background shows inside the circle while the image loads.
    AsyncImage(
        model = request,
        contentDescription = symbol,
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.06f)),
        contentScale = ContentScale.Crop,
    )
}

/** Favicon-style source icon for the news list, falling back to the source's first letter. */
@Composable
private fun NewsSourceIcon(
    link: String,
    source: String,
    size: Dp,
) {
    val context = LocalContext.current
    val host = remember(link) {
        runCatching {
            Uri.parse(link).host?.removePrefix("www.")?.lowercase()
        }.getOrNull()
    }
    // The host is put into the query unencoded and asks the remote icon service for a 128-pixel
    // image.
    val faviconUrl = host?.let { "https://www.google.com/s2/favicons?domain=$it&sz=128" }
    // An empty source name gives "?", and "coindesk" gives "C".
    val fallbackLabel = source.firstOrNull()?.uppercaseChar()?.toString() ?: "?"

    // The choice rests only on whether a host was found, so a link with a host always takes the
    // image branch.
    if (faviconUrl != null) {
        // Keyed on the URL, so rows for the same host reuse the same request across
        // recompositions.
        val request = remember(faviconUrl) {
            ImageRequest.Builder(context)
                .data(faviconUrl)
                .crossfade(true)
                .build()
        }
        AsyncImage(
            model = request,
            contentDescription = source,
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.08f)),
            contentScale = ContentScale.Crop,
        )
    } else {
        // A circle the same size as the image, so rows line up whichever branch is taken.
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(KtxColor.surface),
            contentAlignment = Alignment.Center,
        ) {
            AppText(
                text = fallbackLabel,
                color = KtxColor.textSecondary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
