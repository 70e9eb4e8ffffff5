/*
 * Drives a support-ticket flow in Compose, where one route value picks which page shows. Every
 * page gets the same SupportApi, built from the application's session store. Each page loads its
 * data in a LaunchedEffect when it enters composition and keeps the result, an error and a busy
 * flag in remembered state. Creating a ticket or sending a reply runs in a coroutine scope tied to
 * that page and writes its outcome back into the same state. All pages share SupportPage for the
 * header and scrolling body, StatusChip for ticket status and SendButton, which shows a spinner
 * while a request is in flight.
 */
package com.melvivo.app.ui.support

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melvivo.app.MelviVoApplication
import com.melvivo.app.i18n.AppStrings
import com.melvivo.app.i18n.appStrings
import com.melvivo.app.support.SupportApi
import com.melvivo.app.support.SupportDepartment
import com.melvivo.app.support.SupportTicketDetail
import com.melvivo.app.support.SupportTicketSummary
import com.melvivo.app.ui.components.AppText
import com.melvivo.app.ui.theme.KtxColor
import com.melvivo.app.ui.theme.lossRed
import com.melvivo.app.ui.theme.neonGreen
import kotlinx.coroutines.launch

/**
 * Support tickets, opened from Profile: the list, a new-ticket form and one ticket's thread with
 * a reply box. [SupportRoute] says which page shows; back goes from a page to the list, and from
 * the list to [onBack].
 */
@Composable
fun SupportScreen(
    contentPadding: PaddingValues,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // remember has no keys, so the api is built once for this SupportScreen and the same instance
    // is passed to whichever page is showing.
    val api = remember { supportApi(context) }
    // The route is held with plain remember, so it starts again at the list whenever SupportScreen
    // re-enters composition.
    var route by remember { mutableStateOf<SupportRoute>(SupportRoute.List) }
    // One lambda serves as the back action of both the Create and Detail pages and as the
    // BackHandler's non-list branch.
    val toList = { route = SupportRoute.List }
    // System back is intercepted while SupportScreen is composed. A Detail page reached from
    // Create goes back to the list, because Create is replaced rather than stacked.
    BackHandler { if (route == SupportRoute.List) onBack() else toList() }

    // Binding the route to a local val lets the `is Detail` branch smart-cast and read ticketId.
    when (val current = route) {
        SupportRoute.List -> SupportListPage(
            api = api,
            contentPadding = contentPadding,
            onBack = onBack,
            onCreate = { route = SupportRoute.Create },
            onOpen = { route = SupportRoute.Detail(it) },
        )
        // On success the form is swapped for the new ticket's thread, so the form's typed text is
        // discarded.
        SupportRoute.Create -> SupportCreatePage(
            api = api,
            contentPadding = contentPadding,
            onBack = toList,
            onCreated = { route = SupportRoute.Detail(it) },
        )
        is SupportRoute.Detail -> SupportDetailPage(
            api = api,
            ticketId = current.ticketId,
            contentPadding = contentPadding,
            onBack = toList,
        )
    }
}

/**
 * Fetches ticket summaries on entry, then shows a failure text, a spinner, an empty text or one
 * card per ticket.
 */
@Composable
private fun SupportListPage(
    api: SupportApi,
    contentPadding: PaddingValues,
    onBack: () -> Unit,
    onCreate: () -> Unit,
    onOpen: (Int) -> Unit,
) {
    val s = appStrings()
    // null means "not loaded yet", which is kept apart from an empty list so the spinner and the
    // empty text can differ.
    var tickets by remember { mutableStateOf<List<SupportTicketSummary>?>(null) }
    var failed by remember { mutableStateOf(false) }
    // Keyed on Unit, so the fetch runs each time the list page enters composition, including on
    // return from a detail page, which refreshes the list.
    LaunchedEffect(Unit) {
        // Any exception from fetchTickets sets failed. tickets stays null in that case, so the
        // failure text is chosen below.
        runCatching { api.fetchTickets() }
            .onSuccess { tickets = it }
            .onFailure { failed = true }
    }
    SupportPage(
        title = s.supportSection,
        contentPadding = contentPadding,
        onBack = onBack,
        action = {
            IconButton(onClick = onCreate) {
                Icon(Icons.Outlined.Add, contentDescription = s.supportNewTicket, tint = neonGreen)
            }
        },
    ) {
        // Copied into a local val because a delegated var cannot be smart-cast past the null
        // checks.
        val list = tickets
        when {
            // The failure case is tested before the plain null case; otherwise a failed load would
            // spin forever.
            list == null && failed -> AppText(s.supportLoadFailed, color = lossRed, fontSize = 13.sp)
            list == null -> Spinner()
            list.isEmpty() -> AppText(s.supportEmpty, color = KtxColor.textSecondary, fontSize = 13.sp)
            else -> list.forEach { ticket ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(KtxColor.surface)
                        .border(1.dp, KtxColor.border, RoundedCornerShape(14.dp))
                        .clickable { onOpen(ticket.id) }
                        .padding(14.dp),
                ) {
                    // The subject takes the remaining width and is cut to one line, so the chip at
                    // the end always keeps its own size.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        AppText(
                            ticket.subject,
                            color = KtxColor.textPrimary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            modifier = Modifier.weight(1f),
                        )
                        StatusChip(ticket.status)
                    }
                    // take(10) keeps the first ten characters, which is the year-month-day part of
                    // an ISO-8601 timestamp; shorter strings show whole.
                    AppText(
                        "#${ticket.id} · ${ticket.departmentLabel} · ${ticket.updatedAt.take(10)}",
                        color = KtxColor.textMuted,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}

/** Department, subject and message; all three are needed before the ticket is sent. */
@Composable
private fun SupportCreatePage(
    api: SupportApi,
    contentPadding: PaddingValues,
    onBack: () -> Unit,
    onCreated: (Int) -> Unit,
) {
    val s = appStrings()
    val scope = rememberCoroutineScope()
    // Starts empty and stays empty if the fetch fails. No department can then be picked, so
    // submitting only shows the fill-all message.
    var departments by remember { mutableStateOf<List<SupportDepartment>>(emptyList()) }
    // Holds the chosen department's id, not its label; it is null until one is tapped.
    var department by remember { mutableStateOf<String?>(null) }
    var subject by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }
    // A single slot holds the load failure, the validation message and any send error; every edit
    // or department tap clears it.
    var error by remember { mutableStateOf<String?>(null) }
    var sending by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        runCatching { api.fetchDepartments() }
            .onSuccess { departments = it }
            .onFailure { error = s.supportLoadFailed }
    }
    SupportPage(title = s.supportNewTicket, contentPadding = contentPadding, onBack = onBack) {
        AppText(s.supportHint, color = KtxColor.textSecondary, fontSize = 13.sp)
        AppText(s.supportDepartment, color = KtxColor.textMuted, fontSize = 12.sp)
        // Selection is single: tapping a row replaces the stored id. The selected row is drawn
        // with a green background and dark text.
        departments.forEach { dep ->
            val selected = dep.id == department
            AppText(
                dep.label,
                color = if (selected) Color(0xFF0B0D0C) else KtxColor.textPrimary,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (selected) neonGreen else KtxColor.surface)
                    .clickable {
                        department = dep.id
                        error = null
                    }
                    .padding(horizontal = 14.dp, vertical = 12.dp),
            )
        }
        OutlinedTextField(
            value = subject,
            onValueChange = {
                subject = it
                error = null
            },
            label = { AppText(s.supportSubject) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = message,
            onValueChange = {
                message = it
                error = null
            },
            label = { AppText(s.supportMessage) },
            minLines = 4,
            modifier = Modifier.fillMaxWidth(),
        )
        error?.let { AppText(it, color = lossRed, fontSize = 12.sp) }
        // SendButton disables itself while sending is true, so repeated taps cannot start a second
        // createTicket.
        SendButton(s.supportSubmit, busy = sending) {
            val dep = department
            // isBlank treats whitespace-only input as missing. The values actually sent are
            // trimmed, so "  Hi  " goes out as "Hi".
            if (dep == null || subject.isBlank() || message.isBlank()) {
                error = s.supportFillAll
                return@SendButton
            }
            sending = true
            // The coroutine belongs to this page's scope, and subject and message are read when
            // the request starts.
            scope.launch {
                runCatching { api.createTicket(dep, subject.trim(), message.trim()) }
                    .onSuccess { onCreated(it.id) }
                    .onFailure { error = it.message ?: s.supportLoadFailed }
                // Reached after either outcome, because runCatching absorbs the exception; this
                // re-enables the button.
                sending = false
            }
        }
    }
}

/** One ticket's messages, oldest first, with a reply box while the ticket is not closed. */
@Composable
private fun SupportDetailPage(
    api: SupportApi,
    ticketId: Int,
    contentPadding: PaddingValues,
    onBack: () -> Unit,
) {
    val s = appStrings()
    val scope = rememberCoroutineScope()
    var ticket by remember { mutableStateOf<SupportTicketDetail?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    var reply by remember { mutableStateOf("") }
    var sending by remember { mutableStateOf(false) }
    // Keyed on ticketId, so opening a different ticket id restarts the load.
    LaunchedEffect(ticketId) {
        runCatching { api.fetchTicket(ticketId) }
            .onSuccess { ticket = it }
            .onFailure { error = it.message ?: s.supportLoadFailed }
    }
    // Until the ticket loads, or if it fails to load, the title is the id with a hash, e.g. "#42".
    SupportPage(title = ticket?.subject ?: "#$ticketId", contentPadding = contentPadding, onBack = onBack) {
        val current = ticket
        // With no ticket yet, only the error or a spinner shows. The labelled return ends the
        // content lambda early, so nothing below renders.
        if (current == null) {
            // orEmpty is needed because error is a delegated var and is not smart-cast by the null
            // test.
            if (error != null) AppText(error.orEmpty(), color = lossRed, fontSize = 13.sp) else Spinner()
            return@SupportPage
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(current.departmentLabel, color = KtxColor.textMuted, fontSize = 12.sp, modifier = Modifier.weight(1f))
            StatusChip(current.status)
        }
        current.messages.forEach { msg ->
            // The customer's own messages sit at the end side, the team's at the start.
            val mine = msg.author.equals("user", ignoreCase = true)
            // The full-width Box lets contentAlignment push the bubble to either edge; the Column
            // inside caps its width at 300dp.
            Box(Modifier.fillMaxWidth(), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
                Column(
                    modifier = Modifier
                        .widthIn(max = 300.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(if (mine) neonGreen.copy(alpha = 0.14f) else KtxColor.surface)
                        .padding(12.dp),
                ) {
                    AppText(if (mine) s.supportYou else s.supportTeam, color = KtxColor.textMuted, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                    AppText(msg.body, color = KtxColor.textPrimary, fontSize = 14.sp)
                    // take(16) then swapping 'T' for a space turns an ISO timestamp into date plus
                    // hours and minutes; shorter strings pass through.
                    AppText(msg.createdAt.take(16).replace('T', ' '), color = KtxColor.textMuted, fontSize = 10.sp)
                }
            }
        }
        // Only a case-insensitive "closed" hides the reply box; open, answered or any unknown
        // status keep it.
        if (!current.status.equals("closed", ignoreCase = true)) {
            OutlinedTextField(
                value = reply,
                onValueChange = {
                    reply = it
                    error = null
                },
                label = { AppText(s.supportYourReply) },
                minLines = 2,
                modifier = Modifier.fillMaxWidth(),
            )
            // Only reply failures can show here, since a load failure leaves ticket null and
            // returns above.
            error?.let { AppText(it, color = lossRed, fontSize = 12.sp) }
            // The button needs non-blank text and no request in flight.
            SendButton(s.supportSendReply, busy = sending, enabled = reply.isNotBlank()) {
                sending = true
                scope.launch {
                    // A successful reply returns the whole updated ticket, which replaces the
                    // shown one without a refetch. The text box is cleared only on success, so
                    // failed text stays for a retry.
                    runCatching { api.reply(ticketId, reply.trim()) }
                        .onSuccess {
                            ticket = it
                            reply = ""
                        }
                        .onFailure { error = it.message ?: s.supportLoadFailed }
                    sending = false
                }
            }
        }
    }
}

/** Header with back arrow, title and an optional action, over a scrolling column. */
@Composable
private fun SupportPage(
    title: String,
    contentPadding: PaddingValues,
    onBack: () -> Unit,
    action: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // The status-bar inset is reduced by 10dp and floored at zero, then 8dp is added: a 24dp inset
    // gives 22dp of top padding, a 6dp inset gives 8dp.
    val topInset = (WindowInsets.statusBars.asPaddingValues().calculateTopPadding() - 10.dp).coerceAtLeast(0.dp)
    // Only the bottom of contentPadding is used; the top comes from the status-bar calculation
    // above.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(KtxColor.background)
            .padding(start = 16.dp, end = 16.dp, top = topInset + 8.dp, bottom = contentPadding.calculateBottomPadding() + 16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null, tint = KtxColor.textPrimary)
            }
            AppText(
                title,
                color = KtxColor.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                modifier = Modifier.weight(1f),
            )
            // The action follows the weighted title, so it stays at the row's end however long the
            // title is.
            action()
        }
        Spacer(Modifier.height(12.dp))
        // The body scrolls on its own below the fixed header row, and the pages' items are spaced
        // 10dp apart.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = content,
        )
    }
}

@Composable
private fun StatusChip(status: String) {
    val s = appStrings()
    // The colour serves for both the text and a 14%-alpha background, so each status gets a
    // matching tinted chip.
    val (label, color) = statusLabel(s, status)
    AppText(
        label,
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color.copy(alpha = 0.14f))
            .padding(horizontal = 8.dp, vertical = 3.dp),
    )
}

/** Open, answered and closed have their own texts; anything else shows as the server sent it. */
@Composable
private fun statusLabel(s: AppStrings, status: String): Pair<String, Color> = when (status.lowercase()) {
    "open" -> s.supportStatusOpen to neonGreen
    "answered" -> s.supportStatusAnswered to Color(0xFF4DA3FF)
    "closed" -> s.supportStatusClosed to KtxColor.textMuted
    else -> status to KtxColor.textSecondary
}

@Composable
private fun SendButton(label: String, busy: Boolean, enabled: Boolean = true, onClick: () -> Unit) {
    // busy overrides enabled, so a running request always disables the button whatever the caller
    // passes.
    Button(
        onClick = onClick,
        enabled = enabled && !busy,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = neonGreen, contentColor = Color(0xFF0B0D0C)),
    ) {
        // While busy, the label is replaced by a small spinner in the same dark colour as the
        // button content.
        if (busy) {
            CircularProgressIndicator(Modifier.size(20.dp), color = Color(0xFF0B0D0C), strokeWidth = 2.dp)
        } else {
            AppText(label, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
private fun Spinner() {
    CircularProgressIndicator(Modifier.size(24.dp), color = neonGreen, strokeWidth = 2.dp)
}

/**
 * The cast expects the application to be a MelviVoApplication; any other application class throws
 * ClassCastException here.
 */
private fun supportApi(context: Context): SupportApi =
    SupportApi((context.applicationContext as MelviVoApplication).sessionStore)
