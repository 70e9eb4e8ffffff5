/*
 * Draws a candlestick chart with a price grid, volume bars and axis labels on a Compose Canvas,
 * and wraps it in a composable that shows a movable window of candles. The wrapper keeps three
 * pieces of state keyed on resetKey: the visible count, the start index and a follow-latest flag.
 * Pinch, pan and the buttons change that state, and effects re-pin or clamp it when the data
 * changes. The sublist that results is handed to the drawing composable. Any zoom or pan stops
 * following the newest candle until the view is reset.
 */
package com.melvivo.app.ui.markets

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.ZoomOut
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.markets.MarketCandle
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Lays out the plot in pixels. A 52px strip on the right holds price labels and 22px at the bottom
 * holds times; the price panel takes 72% of the remaining height, and volume fills the rest below
 * a 6px gap. All scaling comes from the candles passed in, so the caller chooses the visible range
 * by passing a sublist.
 */
@Composable
fun ProfessionalCandleChart(
    candles: List<MarketCandle>,
    modifier: Modifier = Modifier
) {
    val gridColor = KtxColor.border.copy(alpha = 0.45f)
    Canvas(modifier = modifier) {
        // Returning early on an empty list keeps minOf and maxOf below from throwing
        // NoSuchElementException.
        if (candles.isEmpty()) return@Canvas
        val priceAxisWidth = 52f
        val timeAxisHeight = 22f
        val chartLeft = 6f
        val chartRight = size.width - priceAxisWidth
        val chartTop = 8f
        val chartBottom = size.height - timeAxisHeight
        val priceTop = chartTop
        val priceHeight = (chartBottom - chartTop) * 0.72f
        val volumeTop = priceTop + priceHeight + 6f
        val volumeBottom = chartBottom

        val lowest = candles.minOf { it.low }
        val highest = candles.maxOf { it.high }
        // Pads each side by 6% of the high-low span so extreme wicks stay off the panel edges,
        // e.g. low 100 and high 200 give priceMin 94 and priceMax 206.
        val priceMin = lowest - (highest - lowest) * 0.06
        val priceMax = highest + (highest - lowest) * 0.06
        // When every price is equal the span is zero, and this floor keeps priceY from dividing by
        // zero.
        val priceRange = (priceMax - priceMin).coerceAtLeast(0.0001)
        // A floor of 1.0 keeps the volume ratio finite when every volume is zero.
        val volumeMax = candles.maxOf { it.volume }.coerceAtLeast(1.0)
        // Each candle gets an equal slot and is centred in it, e.g. a 400px width gives chartRight
        // 348, and 60 candles give a spacing of about 5.7 with bodies about 3.5 wide.
        val spacing = (chartRight - chartLeft) / candles.size
        val bodyWidth = max(spacing * 0.62f, 2.5f)

        // Inverts the scale because canvas y grows downward: priceMax maps to priceTop and
        // priceMin maps to the bottom of the price panel.
        fun priceY(value: Double): Float {
            return priceTop + priceHeight - ((value - priceMin) / priceRange * priceHeight).toFloat()
        }

        val gridLines = 5
        // Draws six lines at fifths of the price panel, at the same steps the price labels use
        // below.
        repeat(gridLines + 1) { line ->
            val y = priceTop + line * priceHeight / gridLines
            drawLine(
                color = gridColor,
                start = Offset(chartLeft, y),
                end = Offset(chartRight, y),
                strokeWidth = 1f,
            )
        }
        // Places a vertical line every size/6 candles, and on every candle when there are fewer
        // than 6, e.g. 48 candles give a line on every 8th.
        for (i in 0 until candles.size step max(1, candles.size / 6)) {
            val x = chartLeft + i * spacing + spacing / 2f
            drawLine(
                color = gridColor,
                start = Offset(x, priceTop),
                end = Offset(x, chartBottom),
                strokeWidth = 0.6f,
            )
        }

        candles.forEachIndexed { index, candle ->
            val x = chartLeft + index * spacing + spacing / 2f
            // A candle whose close equals its open counts as rising and is drawn green.
            val rising = candle.close >= candle.open
            val bodyColor = (if (rising) neonGreen else lossRed)
            val wickColor = bodyColor
            val highY = priceY(candle.high)
            val lowY = priceY(candle.low)
            val openY = priceY(candle.open)
            val closeY = priceY(candle.close)
            val bodyTop = min(openY, closeY)
            val bodyBottom = max(openY, closeY)
            // Gives flat candles a minimum body height of 1.8px so they stay visible.
            val bodyHeight = max(bodyBottom - bodyTop, 1.8f)
            // Draws the newest candle with a thicker, fully opaque wick and body so it stands out.
            val isLast = index == candles.lastIndex
            val wickStroke = if (isLast) 1.4f else 1.1f
            val wickAlpha = if (isLast) 1f else 0.92f
            val bodyAlpha = if (isLast) 1f else 0.88f

            drawLine(
                color = wickColor.copy(alpha = wickAlpha),
                start = Offset(x, highY),
                end = Offset(x, lowY),
                strokeWidth = wickStroke,
            )
            drawRect(
                color = bodyColor.copy(alpha = bodyAlpha),
                topLeft = Offset(x - bodyWidth / 2f, bodyTop),
                size = Size(bodyWidth, bodyHeight),
            )

            // Scales each volume bar to the largest volume in the window, with a 5% floor so very
            // small volumes still show a sliver.
            val volumeRatio = (candle.volume / volumeMax).toFloat().coerceIn(0.05f, 1f)
            val volumeHeight = (volumeBottom - volumeTop) * volumeRatio
            drawRect(
                color = bodyColor.copy(alpha = 0.35f),
                topLeft = Offset(x - bodyWidth / 2f, volumeBottom - volumeHeight),
                size = Size(bodyWidth, volumeHeight),
            )
        }

        // Uses a platform Paint because the labels are drawn on the native canvas; sizes are raw
        // pixels.
        val textPaint = Paint().apply {
            isAntiAlias = true
            color = android.graphics.Color.argb(180, 160, 160, 160)
            textSize = 22f
            textAlign = Paint.Align.LEFT
        }
        val axisPaint = Paint(textPaint).apply {
            textSize = 20f
            textAlign = Paint.Align.CENTER
        }
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        drawContext.canvas.nativeCanvas.apply {
            repeat(gridLines + 1) { line ->
                val price = priceMax - line * priceRange / gridLines
                val y = priceTop + priceHeight * line / gridLines + 6f
                drawText(formatPriceLabel(price), chartRight + 4f, y, textPaint)
            }
            // Picks five evenly spaced label positions; distinct drops repeats on short lists,
            // e.g. 3 candles give 0,0,1,2,2 and then 0,1,2.
            val labelIndices = listOf(
                0,
                candles.size / 4,
                candles.size / 2,
                candles.size * 3 / 4,
                candles.lastIndex,
            ).distinct()
            labelIndices.forEach { index ->
                val x = chartLeft + index * spacing + spacing / 2f
                drawText(timeFormat.format(Date(candles[index].openTime)), x, size.height - 4f, axisPaint)
            }
        }
    }
}

@Composable
fun ZoomableProfessionalCandleChart(
    candles: List<MarketCandle>,
    resetKey: Any,
    modifier: Modifier = Modifier,
) {
    val minVisible = 12
    val defaultVisible = 48
    // Because these states are remembered with resetKey, a new key recreates them with 48 visible,
    // start 0 and following on.
    val visibleCount = remember(resetKey) { mutableIntStateOf(defaultVisible) }
    val startIndex = remember(resetKey) { mutableIntStateOf(0) }
    val followLatest = remember(resetKey) { mutableStateOf(true) }
    // The upper bound never drops below minVisible, so coerceIn(minVisible, maxVisible) keeps a
    // valid range even with fewer than 12 candles.
    val maxVisible = max(candles.size, minVisible)

    // Keeps the count within [12, maxVisible] and the start low enough that the window fits, e.g.
    // 100 candles with 48 visible limit the start to 52.
    fun clampWindow() {
        visibleCount.intValue = visibleCount.intValue.coerceIn(minVisible, maxVisible)
        val maxStart = max(0, candles.size - visibleCount.intValue)
        startIndex.intValue = startIndex.intValue.coerceIn(0, maxStart)
    }

    // Shows the newest min(48, maxVisible) candles and resumes following, e.g. 30 candles give a
    // count of 30 and a start of 0.
    fun resetView() {
        visibleCount.intValue = min(defaultVisible, maxVisible)
        startIndex.intValue = max(0, candles.size - visibleCount.intValue)
        followLatest.value = true
    }

    // Runs on first composition and on each resetKey change, replacing the initial start of 0 with
    // a window that ends at the newest candle.
    LaunchedEffect(resetKey) {
        resetView()
    }

    // Keep the window pinned to the newest candle while following, otherwise just keep it in range.
    LaunchedEffect(candles.size, candles.lastOrNull()?.openTime) {
        if (candles.isEmpty()) return@LaunchedEffect
        if (followLatest.value) {
            visibleCount.intValue = visibleCount.intValue.coerceIn(minVisible, maxVisible)
            startIndex.intValue = max(0, candles.size - visibleCount.intValue)
        } else {
            clampWindow()
        }
    }

    val visibleCandles = remember(candles, startIndex.intValue, visibleCount.intValue) {
        if (candles.isEmpty()) {
            emptyList()
        } else {
            // visibleCount can exceed the list size when there are fewer than 12 candles, so the
            // lower bound becomes min(12, size) and a 5-candle list shows all 5.
            val count = visibleCount.intValue.coerceIn(min(minVisible, candles.size), candles.size)
            val maxStart = max(0, candles.size - count)
            val start = startIndex.intValue.coerceIn(0, maxStart)
            candles.subList(start, min(start + count, candles.size))
        }
    }

    Column(modifier = modifier) {
        ProfessionalCandleChart(
            candles = visibleCandles,
            modifier = Modifier
                .fillMaxWidth()
                .height(280.dp)
                .pointerInput(candles.size, resetKey) {
                    detectTransformGestures { _, pan, zoom, _ ->
                        if (candles.isEmpty()) return@detectTransformGestures
                        // Any gesture, including a plain pan, stops the window from following new
                        // candles.
                        followLatest.value = false

                        // Skip zoom handling for a factor of exactly 1, or for any factor validZoom
                        // rejects.
                        if (validZoom(zoom) != 1f) {
                            // A pinch-out factor above 1 shrinks the window around its centre,
                            // e.g. start 52 and count 48 give an anchor of 76, a zoom of 1.2 gives
                            // a count of 40, and the new start is 76-20 = 56.
                            val nextVisible = (visibleCount.intValue / zoom).roundToInt()
                                .coerceIn(minVisible, maxVisible)
                            val anchor = startIndex.intValue + visibleCount.intValue / 2
                            visibleCount.intValue = nextVisible
                            startIndex.intValue = (anchor - nextVisible / 2)
                                .coerceIn(0, max(0, candles.size - nextVisible))
                        }
                        if (pan != Offset.Zero) {
                            // Each 10px of horizontal drag moves the window by one candle, and
                            // dragging right shows older candles; events under 5px round to no
                            // shift.
                            val shift = (pan.x / 10f).roundToInt()
                            if (shift != 0) {
                                startIndex.intValue = (startIndex.intValue - shift)
                                    .coerceIn(0, max(0, candles.size - visibleCount.intValue))
                            }
                        }
                    }
                },
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = appStrings().galleryHint,
                color = KtxColor.textSecondary,
                fontSize = 10.sp,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Zoom-in removes 8 candles and zoom-out adds 8, keeping the start index where
                // clampWindow allows, so the window grows or shrinks at its newest end.
                IconButton(
                    onClick = {
                        followLatest.value = false
                        visibleCount.intValue = (visibleCount.intValue - 8).coerceAtLeast(minVisible)
                        clampWindow()
                    },
                ) {
                    Icon(Icons.Filled.ZoomIn, contentDescription = null, tint = KtxColor.textSecondary)
                }
                IconButton(
                    onClick = {
                        followLatest.value = false
                        visibleCount.intValue = (visibleCount.intValue + 8).coerceAtMost(maxVisible)
                        clampWindow()
                    },
                ) {
                    Icon(Icons.Filled.ZoomOut, contentDescription = null, tint = KtxColor.textSecondary)
                }
                IconButton(
                    onClick = { resetView() },
                ) {
                    Icon(Icons.Filled.Refresh, contentDescription = null, tint = KtxColor.textSecondary)
                }
            }
        }
    }
}

/**
 * Uses fewer decimals as the value grows, e.g. 12345.6 gives "12,346", 250.25 gives "250.3",
 * 3.14159 gives "3.14" and 0.012345 gives "0.0123"; formatting and grouping follow the default
 * locale, and negative values take four decimals.
 */
private fun formatPriceLabel(value: Double): String =
    when {
        value >= 10_000 -> String.format("%,.0f", value)
        value >= 100 -> String.format("%,.1f", value)
        value >= 1 -> String.format("%.2f", value)
        else -> String.format("%.4f", value)
    }

// Only finite, positive zoom factors are used; anything else counts as no zoom.
private fun validZoom(zoom: Float): Float = if (abs(zoom) <= Float.MAX_VALUE && zoom > 0f) zoom else 1f
