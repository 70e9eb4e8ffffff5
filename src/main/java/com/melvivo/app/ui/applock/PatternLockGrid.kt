/*
 * Draws a three-by-three dot grid and turns one drag gesture into an ordered list of touched cell
 * indices. Drag callbacks write the shared selection and finger position into Compose state, and
 * the Canvas redraws from those two values. hitCell maps touch points to cells and cellCenter maps
 * cells to drawing points using the same grid arithmetic. When the finger lifts, the list is
 * passed to the callback only if it holds enough cells, and the selection is then cleared.
 */
package com.melvivo.app.ui.applock

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.melvivo.app.ui.theme.neonGreen

private const val GRID = 3
private const val MIN_PATTERN_LENGTH = 4

/**
 * 3x3 pattern lock view.
 * Usage:
 *   PatternLockGrid { pattern -> onComplete(pattern) }
 *
 * Pattern is a List<Int> of cell indices (0..8), reading left-to-right, top-to-bottom.
 */
@Composable
fun PatternLockGrid(
    modifier: Modifier = Modifier,
    errorHighlight: Boolean = false,
    onPatternComplete: (List<Int>) -> Unit,
) {
    // Cells in the order they were touched, with no repeats; each change assigns a new list, so a
    // list already passed to the callback is not altered by later resets.
    val selected = remember { mutableStateOf<List<Int>>(emptyList()) }
    // The live finger position, or null when no drag is running; it is drawn as the trailing line.
    val currentDragPoint = remember { mutableStateOf<Offset?>(null) }

    val errorColor = Color(0xFFFF6B6B)
    val lineColor = if (errorHighlight) errorColor else neonGreen
    val dotColor = if (errorHighlight) errorColor else neonGreen

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(8.dp)
            .pointerInput(Unit) {
                // pointerInput comes after padding, so its size and coordinates cover the same
                // area as the Canvas, and hitCell agrees with what is drawn.
                detectDragGestures(
                    onDragStart = { offset ->
                        selected.value = emptyList()
                        currentDragPoint.value = offset
                        val idx = hitCell(offset, size.width.toFloat(), size.height.toFloat())
                        if (idx != null) selected.value = listOf(idx)
                    },
                    onDragEnd = {
                        currentDragPoint.value = null
                        if (selected.value.size >= MIN_PATTERN_LENGTH) {
                            // Shorter patterns are dropped without any callback; with either
                            // outcome, the selection is cleared on the next line.
                            onPatternComplete(selected.value)
                        }
                        selected.value = emptyList()
                    },
                    onDragCancel = {
                        currentDragPoint.value = null
                        selected.value = emptyList()
                    },
                    onDrag = { change, _ ->
                        change.consume()
                        currentDragPoint.value = change.position
                        val idx = hitCell(change.position, size.width.toFloat(), size.height.toFloat())
                        if (idx != null && idx !in selected.value) {
                            // Only cells touched inside the hit radius are added, so passing
                            // between two dots does not add the dot between them, and a cell
                            // already used cannot be reused.
                            selected.value = selected.value + idx
                        }
                    },
                )
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Canvas(modifier = Modifier.matchParentSize()) {
            val cellW = size.width / GRID
            val cellH = size.height / GRID

            // Lines between selected dots
            val points = selected.value.map { cellCenter(cellW, cellH, it) }
            if (points.size > 1) {
                // Joins each selected dot to the next one in the order they were touched.
                for (i in 0 until points.lastIndex) {
                    drawLine(
                        color = lineColor,
                        start = points[i],
                        end = points[i + 1],
                        strokeWidth = 8f,
                        cap = StrokeCap.Round,
                    )
                }
            }
            // Draw line to current drag point
            val dragPt = currentDragPoint.value
            // If the drag began away from any dot, no trailing line appears until a first dot is
            // hit.
            if (dragPt != null && points.isNotEmpty()) {
                drawLine(
                    color = lineColor.copy(alpha = 0.6f),
                    start = points.last(),
                    end = dragPt,
                    strokeWidth = 6f,
                    cap = StrokeCap.Round,
                )
            }

            // Draw all 9 dots
            for (index in 0 until GRID * GRID) {
                val center = cellCenter(cellW, cellH, index)
                val isSelected = index in selected.value
                drawCircle(
                    color = dotColor.copy(alpha = if (isSelected) 1f else 0.35f),
                    radius = if (isSelected) 18f else 12f,
                    center = center,
                )
                drawCircle(
                    color = Color.Transparent,
                    radius = 28f,
                    center = center,
                )
            }
        }
    }
}

/**
 * For index 5, row = 1 and col = 2, so the center is (2.5 × cellW, 1.5 × cellH).
 */
private fun cellCenter(cellW: Float, cellH: Float, index: Int): Offset {
    val row = index / GRID
    val col = index % GRID
    return Offset(
        (col + 0.5f) * cellW,
        (row + 0.5f) * cellH,
    )
}

private fun hitCell(point: Offset, width: Float, height: Float): Int? {
    val cellW = width / GRID
    val cellH = height / GRID
    // Clamping keeps points at or past an edge in row or column 0..2. With width 300, cellW is
    // 100; the point (160, 40) gives col 1 and row 0.
    val col = (point.x / cellW).toInt().coerceIn(0, GRID - 1)
    val row = (point.y / cellH).toInt().coerceIn(0, GRID - 1)
    val centerX = (col + 0.5f) * cellW
    val centerY = (row + 0.5f) * cellH
    val dx = point.x - centerX
    val dy = point.y - centerY
    // Hit radius ~ 45% of cell size
    val radius = cellW * 0.45
    // For that point the center is (150, 50) and the distance is about 14.1, within the radius of
    // 45, so it returns 1. The point (199, 50) lies 49 away and gives null.
    return if (kotlin.math.hypot(dx.toDouble(), dy.toDouble()) <= radius) {
        row * GRID + col
    } else {
        null
    }
}
