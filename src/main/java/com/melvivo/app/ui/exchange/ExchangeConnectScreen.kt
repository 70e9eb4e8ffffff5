/*
 * Renders the credential form for one ExchangeOption and holds no input state of its own: field
 * values, error and status text, the saving flag and whether keys already exist all come from
 * ExchangeUiState. Each edit and button press goes out through a callback, so the caller must pass
 * back updated state after each change callback for typed text to appear. Which secret fields
 * appear depends on the exchange's secretRequired and needsPassphrase flags. While state.isSaving
 * is true, every field and button is disabled and the save button shows a spinner instead of its
 * label.
 */
package com.melvivo.app.ui.exchange

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.exchange.ExchangeOption
import com.melvivo.app.exchange.ExchangeUiState
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen

@Composable
fun ExchangeConnectScreen(
    exchange: ExchangeOption,
    state: ExchangeUiState,
    contentPadding: PaddingValues,
    onBack: () -> Unit,
    onApiKeyChange: (String) -> Unit,
    onApiSecretChange: (String) -> Unit,
    onPassphraseChange: (String) -> Unit,
    onSave: () -> Unit,
    onClear: () -> Unit,
) {
    // The system back gesture calls the same onBack as the arrow button, so both ways out behave
    // the same. It stays active for as long as this screen is composed.
    BackHandler(onBack = onBack)
    val statusTop = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    // The status-bar height is reduced by 10dp and clamped at zero. For example, a 24dp bar gives
    // 14dp, and the 4dp added below makes 18dp of top padding. With no status bar, 0 - 10 would be
    // negative, so the clamp leaves just the 4dp.
    val topInset = maxOf(0.dp, statusTop - 10.dp)
    val scrollState = rememberScrollState()
    // One color set is shared by all text fields so that the key, secret and passphrase inputs
    // look the same.
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = KtxColor.textPrimary,
        unfocusedTextColor = KtxColor.textPrimary,
        cursorColor = neonGreen,
        focusedBorderColor = neonGreen,
        unfocusedBorderColor = KtxColor.border,
    )

    // Padding comes after verticalScroll, so it scrolls with the content rather than framing the
    // viewport. Only the bottom of contentPadding is used. The top comes from the status-bar inset
    // above instead.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(KtxColor.background)
            .verticalScroll(scrollState)
            .padding(
                start = 16.dp,
                top = topInset + 4.dp,
                end = 16.dp,
                bottom = contentPadding.calculateBottomPadding() + 16.dp,
            ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(
                    Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    tint = KtxColor.textPrimary,
                )
            }
            // weight(1f) gives the title all the width the back button and icon leave free, which
            // pushes the icon to the row's end.
            Text(
                text = exchange.name,
                modifier = Modifier.weight(1f),
                color = KtxColor.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Image(
                painter = painterResource(exchange.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        }

        Spacer(Modifier.height(20.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(KtxColor.surface)
                .border(1.dp, KtxColor.border, RoundedCornerShape(16.dp))
                .padding(16.dp),
        ) {
            Text(
                "API credentials",
                color = KtxColor.textPrimary,
                fontWeight = FontWeight.SemiBold,
                fontSize = 16.sp,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                buildString {
                    // The storage sentence is always shown. The routing sentence is appended only
                    // for exchanges whose requiresOutboundProxy is true.
                    append("Create read/trade keys in your ${exchange.name} account. Stored encrypted on this device only.")
                    if (exchange.requiresOutboundProxy) {
                        append(" International API traffic is routed through KTX (SOCKS on server).")
                    }
                },
                color = KtxColor.textSecondary,
                fontSize = 12.sp,
                lineHeight = 17.sp,
            )

            Spacer(Modifier.height(16.dp))

            // The key field is always shown and, unlike the secret and passphrase fields, is not
            // masked.
            OutlinedTextField(
                value = state.apiKey,
                onValueChange = onApiKeyChange,
                label = { Text(exchange.apiKeyLabel) },
                enabled = !state.isSaving,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                colors = fieldColors,
            )

            // The secret field appears only when the exchange requires a secret. When it is
            // hidden, state.apiSecret is neither shown nor editable here.
            if (exchange.secretRequired) {
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(
                    value = state.apiSecret,
                    onValueChange = onApiSecretChange,
                    label = { Text(exchange.apiSecretLabel) },
                    enabled = !state.isSaving,
                    visualTransformation = PasswordVisualTransformation(),
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    colors = fieldColors,
                )
            }

            // The passphrase field appears only for exchanges flagged needsPassphrase. Its label
            // is fixed text rather than a per-exchange label.
            if (exchange.needsPassphrase) {
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(
                    value = state.passphrase,
                    onValueChange = onPassphraseChange,
                    label = { Text("API passphrase") },
                    enabled = !state.isSaving,
                    visualTransformation = PasswordVisualTransformation(),
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    colors = fieldColors,
                )
            }

            // The error and status lines are independent, so both can show at once, with the error
            // above the status.
            state.error?.let {
                Spacer(Modifier.height(10.dp))
                Text(it, color = lossRed, fontSize = 12.sp)
            }
            state.statusMessage?.let {
                Spacer(Modifier.height(10.dp))
                Text(it, color = neonGreen, fontSize = 12.sp)
            }

            Spacer(Modifier.height(18.dp))

            // Disabling the button while isSaving is true keeps this screen from calling onSave
            // again before the current save ends.
            Button(
                onClick = onSave,
                enabled = !state.isSaving,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = neonGreen,
                    contentColor = Color.Black,
                ),
            ) {
                // The spinner replaces the label inside the fixed 48dp-high button, so the layout
                // does not shift while saving.
                if (state.isSaving) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                        color = Color.Black,
                    )
                } else {
                    Text("Save API keys", fontWeight = FontWeight.Bold)
                }
            }

            // The remove option appears only once credentials are configured. Like the other
            // controls, it is disabled during a save, so clearing and saving can't both be started
            // from here at the same time.
            if (state.credentialsConfigured) {
                Spacer(Modifier.height(10.dp))
                OutlinedButton(
                    onClick = onClear,
                    enabled = !state.isSaving,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                ) {
                    Text("Remove keys from device")
                }
            }
        }

        // The trailing gap sits inside the scrolling column, beneath the card and above the bottom
        // padding.
        Spacer(Modifier.height(12.dp))
    }
}
