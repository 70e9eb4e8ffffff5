package androidx.compose.ui.spatial

import androidx.compose.ui.unit.IntOffset

/**
 * IntOffset.Max marks an offset that has not been set.
 */
private fun IntOffset.isSet() =
    this != IntOffset.Max

private fun FloatArray.analyzeComponents(): Int {
    // Returning 0 leaves both flags clear, so a short array counts as having scale or rotation and
    // translation.
    if (size < 16) return 0 // Not a 4x4 matrix

    // Check for identity matrix components (no rotation/scale)
    val isIdentity3x3 = this[0] == 1f && this[1] == 0f && this[2] == 0f &&
            this[4] == 0f && this[5] == 1f && this[6] == 0f &&
            this[8] == 0f && this[9] == 0f && this[10] == 1f

    // Check if there are no translation components
    val hasNoTranslationComponents = this[12] == 0f && this[13] == 0f &&
            this[14] == 0f && this[15] == 1f

    // Pack flags into bitmask
    return (isIdentity3x3.toInt() shl 1) or
            hasNoTranslationComponents.toInt()
}

/**
 * 3 means both bits are set: an identity 3x3 part and no translation.
 */
private inline val Int.isIdentity: Boolean get() = this == 3
private inline val Int.hasNonTranslationComponents: Boolean get() = (this and 0b10) == 0
private inline fun Boolean.toInt(): Int = if (this) 1 else 0
