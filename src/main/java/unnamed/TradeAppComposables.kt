/*
 * Account-area screens for an Android Compose UI: profile, a toggle form, device sessions,
 * balance, notification preferences and support, plus the rows, buttons, cards and indicators they
 * are built from. Each section function remembers its state holders and coroutine scope, starts
 * any launched effects, and passes everything into a content lambda shown inside InfoCard, which
 * opens a modal bottom sheet. Every composable brackets its work in a restart group, and emits
 * layout nodes in a fixed sequence: start the node, create or reuse it, set measure policy,
 * composition locals, key hash and modifier, emit children, then end it. Remembered slots are read
 * in call order, so the sequence of rememberedValue calls must stay the same on every pass.
 * fetchSessions is the one suspend path; it fills the sessions and loadFailed holders that
 * NotificationsSection creates.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.melvivo.app.MelviVoApplication
import java.time.OffsetDateTime
import java.util.Locale

/**
 * Accent color: tint of the current session, the "current" badge, the live indicator dot and ring,
 * and the container of a non-danger StatusButton.
 */
val primaryColor: Long = ComposeHelpers.color(4284336805L)
/**
 * Content color of a non-danger StatusButton, used for its enabled label and, at 0.6 alpha, its
 * disabled label.
 */
val secondaryColor: Long = ComposeHelpers.color(4278465580L)
/**
 * Passed to SwitchStyles.colors twice in SettingsRow, so both of those switch color slots get the
 * same value.
 */
val switchColor: Long = ComposeHelpers.color(4280131189L)
/**
 * Container color of AccentButton; its disabled container is this color at 0.35 alpha.
 */
val tertiaryColor: Long = ComposeHelpers.color(4280458969L)

/**
 * Profile sheet: remembers a coroutine scope, a processing flag and a nullable result, then hands
 * them, along with the theme colors, strings and Android context, to ProfileContent inside an
 * InfoCard titled with the profile title. onBack doubles as the sheet's dismiss callback.
 */
fun ProfileSection(onBack: SessionCallback, composer: Composer, changed: Int) {
    // The key opens a restart group that endRestartGroup closes below; the two calls must stay
    // paired on both the execute and the skip path.
    composer.startRestartGroup(1016112610)
    // Bit 0 of changed goes in as the first argument; the second is false only when bits 0–1 are
    // exactly 2, the pattern this file uses for an unchanged argument (see the 4-or-2 choice in
    // StepIndicator). When shouldExecute returns false, skipToGroupEnd keeps the previous output.
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val strings = LocalStrings.current(composer)
        val colors = AppTheme.colors(composer)
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        // On first composition rememberedValue returns ComposerState.empty, so the scope is
        // created once and stored; later passes get the same scope back from this slot.
        var scopeSlot = composer.rememberedValue()
        val empty = ComposerState.empty
        if (scopeSlot === empty) {
            scopeSlot = ComposeHelpers.rememberCoroutineScope(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as UiScope
        var processingSlot = composer.rememberedValue()
        if (processingSlot === empty) {
            // Starts false; ProfileContent receives the holder itself, so its writes survive
            // recomposition.
            processingSlot = ComposeValues.mutableStateOf(false)
            composer.updateRememberedValue(processingSlot)
        }
        val processing = processingSlot as StateHolder
        var resultSlot = composer.rememberedValue()
        if (resultSlot === empty) {
            // Starts null, meaning no result yet.
            resultSlot = ComposeValues.mutableStateOf(null)
            composer.updateRememberedValue(resultSlot)
        }
        val result = resultSlot as StateHolder
        // Passing defaults 4 marks fullHeight as omitted, so InfoCard treats it as false whatever
        // value is passed here.
        InfoCard(
            strings.account.profileTitle, onBack, false,
            ComposableLambdas.rememberLambda(1249568976, ProfileContent(colors, strings, scope, context, result, processing), composer),
            composer, 3120, 4
        )
    } else {
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing in the body needs a restart; otherwise the block
    // stored here is built from this call's onBack and changed.
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = NavScreenRestart(onBack, changed, 6.toByte())
    }
}

/**
 * The application context must be a MelviVoApplication, otherwise the cast throws
 * ClassCastException.
 */
fun createSessionRepository(context: Context): SessionRepository {
    val applicationContext = context.applicationContext
    val api = (applicationContext as MelviVoApplication).apiClient()
    // A new repository wraps the application's API client on every call; fetchSessions calls this
    // once per fetch, inside its try, so a failed cast becomes a Failure there rather than an
    // exception.
    return SessionRepository(api)
}

/**
 * Circular step badge: a 64-wide box whose canvas draws a ring from an animatable progress value,
 * with the text "step/3" centered on top.
 */
fun StepIndicator(step: Int, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1363798352)
    // composer.changed(step) contributes 4 when step differs from the last pass and 2 when it does
    // not, and this is ORed with the caller's bits.
    val dirty = changed or (if (composer.changed(step)) 4 else 2)
    // The second argument is false only for the exact pattern 18 under the 0x13 mask, the
    // unchanged-step case with bit 0 clear; any other combination makes the body run.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val colors = AppTheme.colors(composer)
        var progressSlot = composer.rememberedValue()
        val empty = ComposerState.empty
        if (progressSlot === empty) {
            // Progress starts at 0 on first composition and is only moved by the effect built
            // below.
            progressSlot = ComposeCoroutines.animatable(0.0f)
            composer.updateRememberedValue(progressSlot)
        }
        val progress = progressSlot as FloatAnimatable
        // Worked case: if step goes from 1 to 2, dirty and 0xe is 4, so a new
        // ProgressAnimationEffect with step 2 replaces the stored one even though the animatable
        // is the same instance.
        val effectInputsChanged = composer.changedInstance(progress) or ((dirty and 0xe) == 4)
        var effectSlot = composer.rememberedValue()
        if (effectInputsChanged || effectSlot === empty) {
            effectSlot = ProgressAnimationEffect(progress, step, null, 1.toByte())
            composer.updateRememberedValue(effectSlot)
        }
        // The effect is keyed on step, so each step change restarts it while the animatable keeps
        // its last value as the starting point.
        ComposeHelpers.launchedEffect(composer, effectSlot as EffectBlock, step)
        val trackColor = colors.card
        val modifier = ModifierRoot.instance
        // Both the box and the canvas below get the same 64 size modifier, so the drawing fills
        // the box exactly.
        val boxModifier = androidx.compose.foundation.layout.c.j(modifier, 64.0f)
        val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
        val hash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap()
        val materialized = ComposeFunctions.materialize(composer, boxModifier)
        val factory = ComposeNodeSetters.nodeFactory
        // Node emission: createNode only while inserting, otherwise the existing node is reused;
        // the setters below must follow in this order before any child is emitted.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, ComposeNodeSetters.setMeasurePolicy, boxPolicy)
        NodeUpdates.set(composer, ComposeNodeSetters.setCompositionLocalMap, locals)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered hash differs, avoiding
        // a node update on every pass.
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), hash)) {
            UiSupport.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
        }
        NodeUpdates.set(composer, ComposeNodeSetters.setModifier, materialized)
        val canvasModifier = androidx.compose.foundation.layout.c.j(modifier, 64.0f)
        // The drawer is rebuilt when the track color or the animatable instance changes, so a
        // theme switch repaints the ring with the new card color.
        val drawerInputsChanged = composer.changed(trackColor) or composer.changedInstance(progress)
        var drawerSlot = composer.rememberedValue()
        if (drawerInputsChanged || drawerSlot === empty) {
            drawerSlot = ProgressRingDrawer(trackColor, progress)
            composer.updateRememberedValue(drawerSlot)
        }
        ComposeFunctions.canvas(canvasModifier, drawerSlot as ValueCallback, composer, 6)
        // For step 2 the label is "2/3"; the denominator is fixed at 3 and step is not clamped.
        val label = "$step/3"
        val textColor = colors.text
        val bold = FontWeights.bold
        TextComponents.text(label, null, textColor, ComposeValues.sp(15), bold, null, null, 0, 0, null, composer, 27648, 0, 2018)
        // end(true) closes the box node opened by startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = StepIndicatorRestart(step, changed)
    }
}

/**
 * Toggle sheet: remembers a scope, a text input starting empty, a submitting flag and a nullable
 * message, and passes them with enabled and onBack to ToggleContent inside an InfoCard titled with
 * the toggle title.
 */
fun ToggleSection(enabled: Boolean, onBack: SessionCallback, composer: Composer, changed: Int) {
    composer.startRestartGroup(862015035)
    // enabled gets 4 when changed and 2 when not, alongside the caller's bits; onBack is not
    // compared here, so a new onBack alone does not force the body to run.
    val dirty = (if (composer.changed(enabled)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val strings = LocalStrings.current(composer)
        val colors = AppTheme.colors(composer)
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        var scopeSlot = composer.rememberedValue()
        val empty = ComposerState.empty
        if (scopeSlot === empty) {
            scopeSlot = ComposeHelpers.rememberCoroutineScope(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as UiScope
        var inputSlot = composer.rememberedValue()
        if (inputSlot === empty) {
            // Input starts as an empty string, not null, so content code can read it as text
            // without a null check.
            inputSlot = ComposeValues.mutableStateOf("")
            composer.updateRememberedValue(inputSlot)
        }
        val input = inputSlot as StateHolder
        var submittingSlot = composer.rememberedValue()
        if (submittingSlot === empty) {
            submittingSlot = ComposeValues.mutableStateOf(false)
            composer.updateRememberedValue(submittingSlot)
        }
        val submitting = submittingSlot as StateHolder
        var messageSlot = composer.rememberedValue()
        if (messageSlot === empty) {
            messageSlot = ComposeValues.mutableStateOf(null)
            composer.updateRememberedValue(messageSlot)
        }
        val message = messageSlot as StateHolder
        // ToggleContent receives onBack as well as InfoCard, so the content can close the sheet
        // itself as well as by dismissal.
        InfoCard(
            strings.account.toggleTitle, onBack, false,
            ComposableLambdas.rememberLambda(-160172759, ToggleContent(strings, colors, enabled, scope, context, onBack, input, message, submitting), composer),
            composer, 3120, 4
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = BooleanCallbackRestart(enabled, onBack, changed, 1.toByte())
    }
}

/**
 * Full-width settings row: label on the left taking the free space, a switch on the right, and a
 * click anywhere on the row routed through ToggleClick.
 */
fun SettingsRow(label: String, checked: Boolean, onCheckedChange: ValueCallback, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1927469400)
    // label, checked and onCheckedChange get bit pairs at 4/2, 32/16 and 256/128; the skip test
    // below needs all three in their unchanged pattern (146 under mask 0x93).
    val dirty = changed or (if (composer.changed(label)) 4 else 2) or (if (composer.changed(checked)) 32 else 16) or
            (if (composer.changedInstance(onCheckedChange)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = AppTheme.colors(composer)
        val fillWidth = androidx.compose.foundation.layout.c.c(ModifierRoot.instance, 1.0f)
        // The click handler captures both onCheckedChange and checked, so it is rebuilt when the
        // callback instance changes (bits 0x380 equal 256) or checked changes (bits 0x70 equal
        // 32); a stale copy would report the old checked value.
        val clickInputsChanged = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
        var clickSlot = composer.rememberedValue()
        if (clickInputsChanged != 0 || clickSlot === ComposerState.empty) {
            clickSlot = ToggleClick(onCheckedChange, checked, 2.toByte())
            composer.updateRememberedValue(clickSlot)
        }
        // Clickable is applied before the padding modifier, so the touch area covers the padding
        // as well as the content.
        val rowModifier = androidx.compose.foundation.layout.a.l(
            androidx.compose.foundation.a.f(fillWidth, false, null, clickSlot as SessionCallback, 7), 14.0f, 8.0f
        )
        val centerVertically = Alignments.centerVertically
        val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
        val hash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap()
        val materialized = ComposeFunctions.materialize(composer, rowModifier)
        val factory = ComposeNodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy)
        NodeUpdates.set(composer, ComposeNodeSetters.setCompositionLocalMap, locals)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), hash)) {
            UiSupport.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
        }
        NodeUpdates.set(composer, ComposeNodeSetters.setModifier, materialized)
        val textColor = colors.text
        val textSize = ComposeValues.sp(15)
        // Weight 1 with fill true makes the label take all width the switch leaves, pushing the
        // switch to the row's end.
        TextComponents.text(label, LayoutWeightElement(1.0f, true), textColor, textSize, null, null, null, 0, 0, null, composer,
            (dirty and 0xe) or 0xc00, 0, 2032)
        val checkedTrack = switchColor
        // Shifting dirty right by 3 moves the checked bits (0x30) to 0x6 and the callback bits
        // (0x180) to 0x30, the positions the switch's own mask uses for its first two arguments.
        androidx.compose.material3.a.a(checked, onCheckedChange, null, false,
            SwitchStyles.colors(Colors.white, checkedTrack, checkedTrack, 0L, 0L, 0L, 0L, 0L, composer, 65528), composer,
            (dirty shr 3) and 0x7e, 92)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = SettingsRowRestart(label, checked, onCheckedChange, changed)
    }
}

/**
 * Card for one device session: an icon chosen by platform and device name, a title, a details line
 * of location, version and last-seen time, and an end-session button shown only when the session
 * is not the current one.
 */
fun DeviceSessionCard(session: DeviceSession, actionEnabled: Boolean, onEndSession: SessionCallback, composer: Composer, changed: Int) {
    composer.startRestartGroup(1297319634)
    var dirty = (if (composer.changed(session)) 4 else 2) or changed or (if (composer.changed(actionEnabled)) 32 else 16)
    // The onEndSession bits are compared only when the caller left them unset (bits 0x180 both
    // zero); if the caller already filled them, its value stands.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onEndSession)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val strings = LocalStrings.current(composer)
        val colors = AppTheme.colors(composer)
        val shape = Shapes.rounded(14.0f)
        val platform = session.platform
        val deviceName = session.deviceName
        val isCurrent = session.isCurrent
        // Only the exact string "web" counts as web; any other platform value, including null,
        // takes the app-icon branch.
        val isWeb = platform == "web"
        var icon: VectorImage?
        if (isWeb) {
            if (deviceName != "iPhone" && deviceName != "iPad") {
                if (ListFactory.listOf(arrayOf("Windows", "Mac", "Linux")).contains(deviceName)) {
                    // The computer vector is built on first use and stored in ComputerIconCache,
                    // so later cards reuse the same instance instead of rebuilding the path.
                    icon = ComputerIconCache.icon
                    if (icon == null) {
                        val builder = VectorBuilder("Outlined.Computer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val brush = SolidBrush(Colors.black)
                        val path = UiSupport.startPath(20.0f, 18.0f)
                        path.curveToRelative(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f)
                        path.lineTo(22.0f, 6.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.horizontalLineTo(4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(10.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineTo(0.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(24.0f)
                        path.verticalLineToRelative(-2.0f)
                        path.horizontalLineToRelative(-4.0f)
                        path.close()
                        path.moveTo(4.0f, 6.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.verticalLineToRelative(10.0f)
                        path.horizontalLineTo(4.0f)
                        path.verticalLineTo(6.0f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, brush)
                        icon = builder.build()
                        ComputerIconCache.icon = icon
                    }
                } else {
                    // Covers web sessions whose device name is none of the five listed values,
                    // including a blank name.
                    icon = CommonUtils.browserIcon()
                }
            } else {
                // Same build-once pattern as the computer icon, stored in PhoneIconCache.
                icon = PhoneIconCache.icon
                if (icon == null) {
                    val builder = VectorBuilder("Outlined.PhoneIphone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val brush = SolidBrush(Colors.black)
                    val path = VectorPathBuilder(1.toByte())
                    path.moveTo(15.5f, 1.0f)
                    path.horizontalLineToRelative(-8.0f)
                    path.curveTo(6.12f, 1.0f, 5.0f, 2.12f, 5.0f, 3.5f)
                    path.verticalLineToRelative(17.0f)
                    path.curveTo(5.0f, 21.88f, 6.12f, 23.0f, 7.5f, 23.0f)
                    path.horizontalLineToRelative(8.0f)
                    path.curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f)
                    path.verticalLineToRelative(-17.0f)
                    path.curveTo(18.0f, 2.12f, 16.88f, 1.0f, 15.5f, 1.0f)
                    path.close()
                    path.moveTo(11.5f, 22.0f)
                    path.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                    path.reflectiveCurveToRelative(0.67f, -1.5f, 1.5f, -1.5f)
                    path.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                    path.reflectiveCurveToRelative(-0.67f, 1.5f, -1.5f, 1.5f)
                    path.close()
                    path.moveTo(16.0f, 18.0f)
                    path.lineTo(7.0f, 18.0f)
                    path.lineTo(7.0f, 4.0f)
                    path.horizontalLineToRelative(9.0f)
                    path.verticalLineToRelative(14.0f)
                    path.close()
                    VectorBuilder.addPath(builder, path.nodes, brush)
                    icon = builder.build()
                    PhoneIconCache.icon = icon
                }
            }
        } else {
            // Every non-web session uses the app icon regardless of device name.
            icon = SessionIcons.appIcon()
        }
        val accent = primaryColor
        val tint: Long
        // Current beats platform: a current web session gets the accent tint, not the web tint.
        if (isCurrent) {
            tint = accent
        } else if (isWeb) {
            tint = ComposeHelpers.color(4289170426L)
        } else {
            tint = ComposeHelpers.color(4283211519L)
        }
        // Web titles always append the web label, even after a blank name; non-web blank names
        // fall back to "Android".
        val title = if (isWeb) UiSupport.concat(deviceName, " \u00b7 ", strings.account.webLabel)
        else if (StringChecks.isBlank(deviceName)) "Android" else deviceName
        val location = session.location
        var version: String? = session.appVersion
        // A blank version is treated as missing, so no bare "v" appears in the details.
        if (StringChecks.isBlank(version)) {
            version = null
        }
        val versionText = if (version != null) "v" + version else null
        val lastSeen: String
        if (isCurrent) {
            lastSeen = strings.account.activeNow
        } else {
            // lastActive must be an ISO-8601 offset date-time; any parse error, null included, is
            // caught and wrapped in Failure instead of thrown.
            val parsed: Any = try {
                OffsetDateTime.parse(session.lastActive).toInstant().toEpochMilli()
            } catch (error: Throwable) {
                Failure(error)
            }
            // A Failure maps to null, which leads to the empty last-seen text below.
            val lastActiveMillis = (if (parsed !is Failure) parsed else null) as Long?
            if (lastActiveMillis != null) {
                // Elapsed whole minutes, truncated: 119 seconds gives 1 minute.
                var minutes = (System.currentTimeMillis() - lastActiveMillis) / 60000L
                // A lastActive later than the device clock would give a negative age; clamping to
                // 0 shows it as active now.
                if (minutes < 0L) {
                    minutes = 0L
                }
                val locale = Locale.getDefault()
                // Under 10 minutes reads as active now, not "0 minutes ago"; 10 to 59 minutes use
                // the minutes format, e.g. 42 gives 42.
                if (minutes < 10L) {
                    lastSeen = strings.account.activeNow
                } else if (minutes < 60L) {
                    lastSeen = String.format(locale, strings.account.minutesAgo, minutes.toInt())
                } else {
                    // 60 to 2879 minutes show whole hours (150 minutes gives 2); from 2880 on,
                    // whole days (3000 minutes gives 2).
                    lastSeen = if (minutes < 2880L)
                        String.format(locale, strings.account.hoursAgo, (minutes / 60L).toInt())
                    else
                        String.format(locale, strings.account.daysAgo, (minutes / 1440L).toInt())
                }
            } else {
                // An unparseable timestamp leaves an empty string, which the blank filter below
                // removes from the details.
                lastSeen = ""
            }
        }
        // Null and blank parts are dropped before joining, so no empty segment or doubled
        // separator appears.
        val parts: Iterable<*> = ArrayViews.asIterable(arrayOf(location, versionText, lastSeen))
        val visibleParts = ArrayList<Any?>()
        for (part in parts) {
            val text = part as String?
            if (text != null && !StringChecks.isBlank(text)) {
                visibleParts.add(part)
            }
        }
        // Joined with a middle dot; e.g. location null, version "2.1" and a non-blank last-seen
        // text give "v2.1 · " followed by that text.
        val details = IterableText.joinToString(visibleParts, " \u00b7 ", null, null, null, 62)
        val modifier = ModifierRoot.instance
        val clipped = ComposeFunctions.clip(androidx.compose.foundation.layout.c.c(modifier, 1.0f), shape)
        // The current session gets a 10% tint of the accent instead of the theme card color.
        val cardBackground = if (isCurrent) Colors.withAlpha(0.1f, accent) else colors.card
        val rectangle = RectShapes.rectangle
        // The border is added only for the current session; otherwise the bare modifier is
        // chained, which adds nothing.
        val cardModifier = androidx.compose.foundation.layout.a.l(
            androidx.compose.foundation.a.b(clipped, cardBackground, rectangle)
                .then(if (isCurrent) UiCompat.border(modifier, 1.0f, Colors.withAlpha(0.45f, accent), shape) else modifier),
            12.0f, 11.0f
        )
        val centerVertically = Alignments.centerVertically
        val start = Arrangements.start
        val rowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap()
        val rowModifier = ComposeFunctions.materialize(composer, cardModifier)
        val factory = ComposeNodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
        NodeUpdates.set(composer, setMeasurePolicy, rowPolicy)
        val setLocals = ComposeNodeSetters.setCompositionLocalMap
        NodeUpdates.set(composer, setLocals, rowLocals)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), rowHash)) {
            UiSupport.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
        }
        val setModifier = ComposeNodeSetters.setModifier
        NodeUpdates.set(composer, setModifier, rowModifier)
        // 40-wide icon tile, clipped to 12 rounding, filled with the tint at 16% alpha behind the
        // 22-wide icon.
        val iconBoxModifier = androidx.compose.foundation.a.b(
            ComposeFunctions.clip(androidx.compose.foundation.layout.c.j(modifier, 40.0f), Shapes.rounded(12.0f)),
            Colors.withAlpha(0.16f, tint), rectangle
        )
        val center = Alignments.center
        val iconBoxPolicy = BoxLayout.measurePolicy(center, false)
        val iconBoxHash = composer.compoundKeyHash
        val iconBoxLocals = composer.currentCompositionLocalMap()
        val iconBoxMaterialized = ComposeFunctions.materialize(composer, iconBoxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, setMeasurePolicy, iconBoxPolicy)
        NodeUpdates.set(composer, setLocals, iconBoxLocals)
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), iconBoxHash)) {
            UiSupport.updateCompositeKeyHash(iconBoxHash, composer, iconBoxHash, setKeyHash)
        }
        NodeUpdates.set(composer, setModifier, iconBoxMaterialized)
        // The icon has no content description, so accessibility services get no label from it.
        IconView.draw(icon, null, androidx.compose.foundation.layout.c.j(modifier, 22.0f), tint, composer, 432, 0)
        composer.end(true)
        // Fixed 12 gap between the icon tile and the text column.
        Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(modifier, 12.0f))
        if (!(1.0f > 0.0)) {
            Preconditions.illegalArgument("invalid weight; must be greater than zero")
        }
        // Weight 1 lets the text column take all width left after the icon tile and the optional
        // end-session button.
        val weight = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap()
        val columnModifier = ComposeFunctions.materialize(composer, weight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, setMeasurePolicy, columnPolicy)
        NodeUpdates.set(composer, setLocals, columnLocals)
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), columnHash)) {
            UiSupport.updateCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
        }
        NodeUpdates.set(composer, setModifier, columnModifier)
        // Title row: the title text, followed by the "current" badge only for the current session.
        val titleRowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
        val titleRowHash = composer.compoundKeyHash
        val titleRowLocals = composer.currentCompositionLocalMap()
        val titleRowModifier = ComposeFunctions.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, setMeasurePolicy, titleRowPolicy)
        NodeUpdates.set(composer, setLocals, titleRowLocals)
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), titleRowHash)) {
            UiSupport.updateCompositeKeyHash(titleRowHash, composer, titleRowHash, setKeyHash)
        }
        NodeUpdates.set(composer, setModifier, titleRowModifier)
        val textColor = colors.text
        val medium = FontWeights.medium
        val titleSize = ComposeValues.sp(14)
        if (!(1.0f > 0.0)) {
            Preconditions.illegalArgument("invalid weight; must be greater than zero")
        }
        // One line with weight 1 and fill false, so a long title takes the spare width but leaves
        // room for the badge.
        TextComponents.text(title, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, false), textColor,
            titleSize, medium, null, null, 1, 0, null, composer, 12610560, 0, 1888)
        // Each branch opens a replace group with its own key, so the badge's slots are never
        // matched against the empty branch when isCurrent flips.
        if (isCurrent) {
            composer.startReplaceGroup(-301170897)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(modifier, 8.0f))
            val badge = strings.account.currentBadge
            val badgeSize = ComposeValues.sp(11)
            val badgeClip = ComposeFunctions.clip(modifier, Shapes.circle())
            val badgeColor = primaryColor
            TextComponents.text(badge, androidx.compose.foundation.layout.a.l(
                androidx.compose.foundation.a.b(badgeClip, Colors.withAlpha(0.16f, badgeColor), rectangle), 8.0f, 2.0f
            ), badgeColor, badgeSize, medium, null, null, 0, 0, null, composer, 28032, 0, 2016)
        } else {
            composer.startReplaceGroup(-334172722)
        }
        // end(false) closes the replace group; end(true) then closes the title row node.
        composer.end(false)
        composer.end(true)
        val detailRowPolicy = RowLayout.measurePolicy(start, centerVertically, composer, 48)
        val detailRowHash = composer.compoundKeyHash
        val detailRowLocals = composer.currentCompositionLocalMap()
        val detailRowModifier = ComposeFunctions.materialize(composer, modifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, setMeasurePolicy, detailRowPolicy)
        NodeUpdates.set(composer, setLocals, detailRowLocals)
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), detailRowHash)) {
            UiSupport.updateCompositeKeyHash(detailRowHash, composer, detailRowHash, setKeyHash)
        }
        NodeUpdates.set(composer, setModifier, detailRowModifier)
        // The live indicator and its 6 gap come first in the detail row, and only for the current
        // session.
        if (isCurrent) {
            composer.startReplaceGroup(-657189277)
            LiveIndicator(0, composer)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(modifier, 6.0f))
        } else {
            composer.startReplaceGroup(-690765563)
        }
        composer.end(false)
        // A blank details string emits no text node at all rather than an empty line.
        if (!StringChecks.isBlank(details)) {
            composer.startReplaceGroup(1225730797)
            TextComponents.text(details, null, colors.mutedText, ComposeValues.sp(12), null, null, null, 1, 0, null, composer,
                12585984, 0, 1906)
        } else {
            composer.startReplaceGroup(-690765563)
        }
        composer.end(false)
        // Closes the detail row node, then the weighted column node.
        composer.end(true)
        composer.end(true)
        // Current sessions get no end-session control, so a session cannot be ended from its own
        // card.
        if (!isCurrent) {
            composer.startReplaceGroup(-405634884)
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(modifier, 8.0f))
            val buttonClip = ComposeFunctions.clip(androidx.compose.foundation.layout.c.j(modifier, 36.0f), Shapes.rounded(11.0f))
            val danger = StatusColors.danger
            // Clickable carries actionEnabled and the end-session label for accessibility, so a
            // false actionEnabled turns off the click while the button stays drawn.
            val buttonModifier = androidx.compose.foundation.a.f(
                androidx.compose.foundation.a.b(buttonClip, Colors.withAlpha(0.14f, danger), rectangle), actionEnabled,
                strings.account.endSessionLabel, onEndSession, 4
            )
            val buttonPolicy = BoxLayout.measurePolicy(center, false)
            val buttonHash = composer.compoundKeyHash
            val buttonLocals = composer.currentCompositionLocalMap()
            val buttonMaterialized = ComposeFunctions.materialize(composer, buttonModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(composer, setMeasurePolicy, buttonPolicy)
            NodeUpdates.set(composer, setLocals, buttonLocals)
            if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), buttonHash)) {
                UiSupport.updateCompositeKeyHash(buttonHash, composer, buttonHash, setKeyHash)
            }
            NodeUpdates.set(composer, setModifier, buttonMaterialized)
            IconView.draw(PlatformComponents.endSessionIcon(), strings.account.endSessionLabel,
                androidx.compose.foundation.layout.c.j(modifier, 18.0f), danger, composer, 384, 0)
            composer.end(true)
        } else {
            composer.startReplaceGroup(-439491596)
        }
        composer.end(false)
        // Closes the outer card row opened with startReusableNode.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = SessionCardRestart(session, actionEnabled, onEndSession, changed)
    }
}

/**
 * Loads sessions through a repository on the IO dispatcher and writes the result into the sessions
 * holder; a successful load always clears loadFailed, even after an earlier failure.
 */
suspend fun fetchSessions(context: Context, sessions: StateHolder, loadFailed: StateHolder) {
    val result: Any = try {
        val repository = createSessionRepository(context)
        // Any throw, whether from the repository build, the call or the List cast, is turned into
        // Failure by the catch.
        ComposeCoroutines.withContext(DispatcherProvider.io, FetchSessionsCall(repository, null, 2.toByte())) as List<*>
    } catch (error: Throwable) {
        Failure(error)
    }
    // A failure leaves any previously loaded list in place instead of clearing it.
    if (result !is Failure) {
        sessions.value = result as List<*>
        loadFailed.value = false
    }
    if (Results.exceptionOrNull(result) != null) {
        // only report a failure when nothing has been loaded before
        loadFailed.value = if (sessions.value as List<*>? != null) false else true
    }
}

/**
 * Sheet listing device sessions: remembers the session list, load and refresh flags, confirmation
 * visibility, a selection and an item list, starts a one-time load effect, and passes everything
 * to ScreenContent inside an untitled InfoCard.
 */
fun NotificationsSection(onBack: SessionCallback, composer: Composer, changed: Int) {
    composer.startRestartGroup(192589490)
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val strings = LocalStrings.current(composer)
        val colors = AppTheme.colors(composer)
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        var scopeSlot = composer.rememberedValue()
        val empty = ComposerState.empty
        if (scopeSlot === empty) {
            scopeSlot = ComposeHelpers.rememberCoroutineScope(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as UiScope
        var sessionsSlot = composer.rememberedValue()
        if (sessionsSlot === empty) {
            // Null here means no list has been loaded yet, as opposed to an empty list from a
            // successful load.
            sessionsSlot = ComposeValues.mutableStateOf(null)
            composer.updateRememberedValue(sessionsSlot)
        }
        val sessions = sessionsSlot as StateHolder
        var loadFailedSlot = composer.rememberedValue()
        if (loadFailedSlot === empty) {
            loadFailedSlot = ComposeValues.mutableStateOf(false)
            composer.updateRememberedValue(loadFailedSlot)
        }
        val loadFailed = loadFailedSlot as StateHolder
        var refreshingSlot = composer.rememberedValue()
        if (refreshingSlot === empty) {
            refreshingSlot = ComposeValues.mutableStateOf(false)
            composer.updateRememberedValue(refreshingSlot)
        }
        val refreshing = refreshingSlot as StateHolder
        var confirmVisibleSlot = composer.rememberedValue()
        if (confirmVisibleSlot === empty) {
            confirmVisibleSlot = ComposeValues.mutableStateOf(false)
            composer.updateRememberedValue(confirmVisibleSlot)
        }
        val confirmVisible = confirmVisibleSlot as StateHolder
        var selectedSlot = composer.rememberedValue()
        if (selectedSlot === empty) {
            selectedSlot = ComposeValues.mutableStateOf(null)
            composer.updateRememberedValue(selectedSlot)
        }
        val selected = selectedSlot as StateHolder
        var itemsSlot = composer.rememberedValue()
        if (itemsSlot === empty) {
            // Starts from the shared Defaults.emptyItems value rather than null.
            itemsSlot = ComposeValues.mutableStateOf(Defaults.emptyItems)
            composer.updateRememberedValue(itemsSlot)
        }
        val items = itemsSlot as StateHolder
        // The effect object is rebuilt when the context instance changes, so it never captures a
        // stale context.
        val contextChanged = composer.changedInstance(context)
        var loadSlot = composer.rememberedValue()
        if (contextChanged || loadSlot === empty) {
            val loadEffect = SessionsLoadEffect(context, sessions, loadFailed, null, 24.toByte())
            composer.updateRememberedValue(loadEffect)
            loadSlot = loadEffect
        }
        // Keyed on Unit, so the launched effect is started once while this function stays in the
        // composition.
        ComposeHelpers.launchedEffect(composer, loadSlot as EffectBlock, Unit)
        // Empty title; defaults 4 makes InfoCard ignore fullHeight and use false.
        InfoCard(
            "", onBack, false,
            ComposableLambdas.rememberLambda(1205857824,
                ScreenContent(scope, context, strings, colors, sessions, confirmVisible, items, selected, loadFailed, refreshing), composer),
            composer, 3126, 4
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = NavScreenRestart(onBack, changed, 3.toByte())
    }
}

/**
 * Offers plain text to other apps through the system chooser.
 */
fun shareText(context: Context, text: String) {
    val intent = Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", text)
    // The chooser has a null title, and the extra flag goes on the chooser intent, not the inner
    // send intent.
    context.startActivity(Intent.createChooser(intent, null).addFlags(268435456))
}

/**
 * Modal bottom sheet with the theme background, whose body is SheetContent built from title,
 * colors and the caller's content; fullHeight becomes the sheet state's expand flag unless
 * defaults marks it omitted.
 */
fun InfoCard(title: String, onDismiss: SessionCallback, fullHeight: Boolean, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(-1482142016)
    var dirty: Int
    // title is compared only when the caller left its bits unset; otherwise the caller's bits are
    // used as they are.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(title)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Defaults bit 4 means fullHeight was not supplied: its change bits are forced to the
    // unchanged pattern and the value is forced to false below. Every section here passes 4 except
    // SupportSection, which passes 0 with fullHeight true.
    val fullHeightDefault = defaults and 4
    if (fullHeightDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(fullHeight)) 256 else 128)
    }
    var expandFully = fullHeight
    // Skips only when title, fullHeight and the other bits all show the unchanged pattern (1170
    // under mask 0x493).
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // Applied inside the execute branch, so the false default also reaches the restart block
        // through expandFully.
        if (fullHeightDefault != 0) {
            expandFully = false
        }
        val colors = AppTheme.colors(composer)
        val background = colors.background
        // The sheet state is remembered with expandFully, so an expanded sheet needs fullHeight
        // true and defaults without bit 4.
        BottomSheets.modalSheet(onDismiss, null, BottomSheets.rememberSheetState((dirty shr 6) and 0xe, 2, composer, expandFully), 0.0f, null,
            background, 0L, 0L, null, null, null,
            ComposableLambdas.rememberLambda(1314461277, SheetContent(title, colors, content, 2.toByte()), composer), composer, 6, 4058)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = InfoCardRestart(title, onDismiss, expandFully, content, changed, defaults)
    }
}

/**
 * Balance sheet: remembers a nullable balance, a nullable details value and a busy flag, starts a
 * one-time effect that receives the context and the first two holders, and shows the formatted
 * amount through BalanceContent.
 */
fun BalanceSection(onBack: SessionCallback, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1515198086)
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val strings = LocalStrings.current(composer)
        val colors = AppTheme.colors(composer)
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        var balanceSlot = composer.rememberedValue()
        val empty = ComposerState.empty
        if (balanceSlot === empty) {
            balanceSlot = ComposeValues.mutableStateOf(null)
            composer.updateRememberedValue(balanceSlot)
        }
        val balanceState = balanceSlot as StateHolder
        var detailsSlot = composer.rememberedValue()
        if (detailsSlot === empty) {
            detailsSlot = ComposeValues.mutableStateOf(null)
            composer.updateRememberedValue(detailsSlot)
        }
        val details = detailsSlot as StateHolder
        var busySlot = composer.rememberedValue()
        if (busySlot === empty) {
            busySlot = ComposeValues.mutableStateOf(false)
            composer.updateRememberedValue(busySlot)
        }
        val busy = busySlot as StateHolder
        val contextChanged = composer.changedInstance(context)
        var loadSlot = composer.rememberedValue()
        if (contextChanged || loadSlot === empty) {
            // The trailing byte is the same one-arg slot SupportSection fills with 1, so the two
            // sections get differently built effects from the same type.
            val loadEffect = DataLoadEffect(context, balanceState, details, null, 0.toByte())
            composer.updateRememberedValue(loadEffect)
            loadSlot = loadEffect
        }
        ComposeHelpers.launchedEffect(composer, loadSlot as EffectBlock, Unit)
        val balance = balanceState.value as BalanceData?
        val amount = if (balance != null) balance.amount else 1.0
        // Locale.US keeps a period as the decimal separator on any device; 1234.5 becomes
        // "$1234.50", with no thousands grouping.
        val formatted = String.format(Locale.US, "\$%.2f", amount)
        // Both the formatted string and the raw balanceState go to the content, so it can show the
        // text and still read the full balance object.
        InfoCard(
            strings.account.balanceTitle, onBack, false,
            ComposableLambdas.rememberLambda(1426981964, BalanceContent(strings, colors, context, formatted, balanceState, busy, details), composer),
            composer, 3120, 4
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = NavScreenRestart(onBack, changed, 2.toByte())
    }
}

/**
 * Small rounded card stacking a muted 12 sp label over an 18 sp bold monospace value; the caller's
 * modifier is applied first, so it sets the card's size and position.
 */
fun LabeledValue(label: String, value: String, modifier: UiModifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1910325186)
    val dirty = changed or (if (composer.changed(label)) 4 else 2) or (if (composer.changed(value)) 32 else 16) or
            (if (composer.changed(modifier)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val colors = AppTheme.colors(composer)
        // The caller's modifier is clipped and filled with the card color before padding, so
        // padding sits inside the colored area.
        val boxModifier = androidx.compose.foundation.layout.a.l(
            androidx.compose.foundation.a.b(ComposeFunctions.clip(modifier, Shapes.rounded(14.0f)), colors.card, RectShapes.rectangle),
            14.0f, 10.0f
        )
        val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val hash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap()
        val materialized = ComposeFunctions.materialize(composer, boxModifier)
        val factory = ComposeNodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, ComposeNodeSetters.setMeasurePolicy, columnPolicy)
        NodeUpdates.set(composer, ComposeNodeSetters.setCompositionLocalMap, locals)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), hash)) {
            UiSupport.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
        }
        NodeUpdates.set(composer, ComposeNodeSetters.setModifier, materialized)
        // The label's change bits (dirty and 0xe) go in unshifted because the label is this text's
        // first argument too.
        TextComponents.text(label, null, colors.mutedText, ComposeValues.sp(12), null, null, null, 0, 0, null, composer,
            (dirty and 0xe) or 0xc00, 0, 2034)
        val textColor = colors.text
        val bold = FontWeights.bold
        // Shifting by 3 moves the value's bits from 0x70 down to 0xe, the first-argument position
        // of this second text call.
        TextComponents.text(value, null, textColor, ComposeValues.sp(18), bold, FontFamilies.monospace, null, 0, 0, null, composer,
            ((dirty shr 3) and 0xe) or 0x6c00, 0, 1986)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = TwoStringRestart(label, value, modifier, changed, 12.toByte())
    }
}

/**
 * Full-width clickable row with a label that fills the free width and a chevron icon tinted with
 * the muted color at the end.
 */
fun ActionRow(label: String, onClick: SessionCallback, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1475755457)
    val dirty = changed or (if (composer.changed(label)) 4 else 2) or (if (composer.changedInstance(onClick)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val colors = AppTheme.colors(composer)
        val modifier = ModifierRoot.instance
        // The clickable modifier is applied before padding, so the padded area is part of the
        // touch target.
        val rowModifier = androidx.compose.foundation.layout.a.k(
            androidx.compose.foundation.a.f(androidx.compose.foundation.layout.c.c(modifier, 1.0f), false, null, onClick, 7), 14.0f
        )
        val centerVertically = Alignments.centerVertically
        val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
        val hash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap()
        val materialized = ComposeFunctions.materialize(composer, rowModifier)
        val factory = ComposeNodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, ComposeNodeSetters.setMeasurePolicy, rowPolicy)
        NodeUpdates.set(composer, ComposeNodeSetters.setCompositionLocalMap, locals)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), hash)) {
            UiSupport.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
        }
        NodeUpdates.set(composer, ComposeNodeSetters.setModifier, materialized)
        val textColor = colors.text
        val textSize = ComposeValues.sp(15)
        // Weight 1 with fill true pushes the 18-wide chevron to the row's end.
        TextComponents.text(label, LayoutWeightElement(1.0f, true), textColor, textSize, null, null, null, 0, 0, null, composer,
            (dirty and 0xe) or 0xc00, 0, 2032)
        // The chevron is decorative and gets no content description.
        val chevron = TextComponents.chevronIcon()
        val chevronTint = colors.mutedText
        IconView.draw(chevron, null, androidx.compose.foundation.layout.c.j(modifier, 18.0f), chevronTint, composer, 432, 0)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = StringCallbackRestart(9.toByte(), changed, label, onClick)
    }
}

/**
 * Pulsing live dot: a fixed 7-wide accent circle over a ring that grows and fades in a 14-wide
 * box.
 */
fun LiveIndicator(changed: Int, composer: Composer) {
    composer.startRestartGroup(1668616089)
    if (composer.shouldExecute(changed and 1, changed != 0)) {
        // An infinite transition drives the value from 0 to 1 over 1600 ms per cycle.
        val pulse = Transitions.animateFloat(Transitions.rememberInfinite("live", composer, 0), 0.0f, 1.0f,
            ComposeFunctions.infiniteRepeatable(ComposeFunctions.tween(1600, 0, null, 6), null, 0L, 6), "p", composer, 29112, 0)
        val modifier = ModifierRoot.instance
        val boxModifier = androidx.compose.foundation.layout.c.j(modifier, 14.0f)
        val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
        val hash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap()
        val materialized = ComposeFunctions.materialize(composer, boxModifier)
        val factory = ComposeNodeSetters.nodeFactory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(composer, ComposeNodeSetters.setMeasurePolicy, boxPolicy)
        NodeUpdates.set(composer, ComposeNodeSetters.setCompositionLocalMap, locals)
        val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
        if (composer.inserting || !CommonUtils.areEqual(composer.rememberedValue(), hash)) {
            UiSupport.updateCompositeKeyHash(hash, composer, hash, setKeyHash)
        }
        NodeUpdates.set(composer, ComposeNodeSetters.setModifier, materialized)
        // the outer ring grows and fades out as the pulse advances
        val ringModifier = ComposeFunctions.clip(
            androidx.compose.foundation.layout.c.j(modifier, (pulse.animatedState.value as Number).toFloat() * 7.0f + 7.0f), Shapes.circle()
        )
        // Worked values: at pulse 0 the ring is 7 wide at alpha 0.45, at 0.5 it is 10.5 wide at
        // 0.225, and at 1 it reaches the full 14 at alpha 0, so it vanishes before the next cycle.
        val ringAlpha = (1.0f - (pulse.animatedState.value as Number).toFloat()) * 0.45f
        val accent = primaryColor
        val ringColor = Colors.withAlpha(ringAlpha, accent)
        val rectangle = RectShapes.rectangle
        // The ring is emitted first and the solid core second, so the core is drawn on top of the
        // ring.
        BoxLayout.box(androidx.compose.foundation.a.b(ringModifier, ringColor, rectangle), composer, 0)
        BoxLayout.box(androidx.compose.foundation.a.b(
            ComposeFunctions.clip(androidx.compose.foundation.layout.c.j(modifier, 7.0f), Shapes.circle()), accent, rectangle
        ), composer, 0)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = IntRestart(changed, 25.toByte())
    }
}

/**
 * Notification preferences sheet: tracks the notification permission, requests it through an
 * activity-result launcher, and seeds five toggles from stored preferences before handing all of
 * it to ScreenContent.
 */
fun NotificationPreferences(onBack: SessionCallback, composer: Composer, changed: Int) {
    composer.startRestartGroup(1152014205)
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val strings = LocalStrings.current(composer)
        val colors = AppTheme.colors(composer)
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        var settingsSlot = composer.rememberedValue()
        val empty = ComposerState.empty
        if (settingsSlot === empty) {
            // NotificationSettings is created once per composition lifetime and reused on later
            // passes.
            settingsSlot = NotificationSettings(context)
            composer.updateRememberedValue(settingsSlot)
        }
        val settings = settingsSlot as NotificationSettings
        var permissionSlot = composer.rememberedValue()
        if (permissionSlot === empty) {
            // Below API 33 the permission is treated as granted; from 33 on, checkSelfPermission
            // returning 0 (PERMISSION_GRANTED) is the granted case. The value is read only once,
            // when the slot is empty.
            permissionSlot = ComposeValues.mutableStateOf(
                Build.VERSION.SDK_INT < 33 || UiCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0
            )
            composer.updateRememberedValue(permissionSlot)
        }
        val permissionGranted = permissionSlot as StateHolder
        val contract = RequestPermissionContract(2.toByte())
        var resultSlot = composer.rememberedValue()
        if (resultSlot === empty) {
            // The result handler holds the same permissionGranted holder the content reads, so a
            // grant or denial from the launcher shows up in the UI.
            resultSlot = PermissionResultHandler(permissionGranted, 6.toByte())
            composer.updateRememberedValue(resultSlot)
        }
        // The launcher is registered with the permission contract and this handler; a new launcher
        // instance rebuilds the request effect below.
        val launcher = PlatformComponents.rememberLauncher(contract, resultSlot as ValueCallback, composer, 48)
        val launcherChanged = composer.changedInstance(launcher)
        var requestSlot = composer.rememberedValue()
        if (launcherChanged || requestSlot === empty) {
            // Launched with a Unit key, so the effect runs once per entry into the composition and
            // receives both the launcher and the current permission state.
            requestSlot = PermissionRequestEffect(launcher, permissionGranted, null, 14.toByte())
            composer.updateRememberedValue(requestSlot)
        }
        ComposeHelpers.launchedEffect(composer, requestSlot as EffectBlock, Unit)
        var openedSlot = composer.rememberedValue()
        if (openedSlot === empty) {
            // Each toggle reads its key once with a default of true; later changes to the stored
            // preferences are not picked up by these holders until the composable is recreated.
            openedSlot = ComposeValues.mutableStateOf(settings.preferences.getBoolean("opened", true))
            composer.updateRememberedValue(openedSlot)
        }
        val opened = openedSlot as StateHolder
        var closedSlot = composer.rememberedValue()
        if (closedSlot === empty) {
            closedSlot = ComposeValues.mutableStateOf(settings.preferences.getBoolean("closed", true))
            composer.updateRememberedValue(closedSlot)
        }
        val closed = closedSlot as StateHolder
        var lowBalanceSlot = composer.rememberedValue()
        if (lowBalanceSlot === empty) {
            lowBalanceSlot = ComposeValues.mutableStateOf(settings.preferences.getBoolean("low_balance", true))
            composer.updateRememberedValue(lowBalanceSlot)
        }
        val lowBalance = lowBalanceSlot as StateHolder
        var errorsSlot = composer.rememberedValue()
        if (errorsSlot === empty) {
            errorsSlot = ComposeValues.mutableStateOf(settings.preferences.getBoolean("errors", true))
            composer.updateRememberedValue(errorsSlot)
        }
        val errors = errorsSlot as StateHolder
        var fastSlot = composer.rememberedValue()
        if (fastSlot === empty) {
            fastSlot = ComposeValues.mutableStateOf(settings.preferences.getBoolean("fast", true))
            composer.updateRememberedValue(fastSlot)
        }
        val fast = fastSlot as StateHolder
        // ScreenContent gets the settings object as well as the five holders, so it can write
        // values back as the user toggles them.
        InfoCard(
            strings.notificationsTitle, onBack, false,
            ComposableLambdas.rememberLambda(1154600043,
                ScreenContent(colors, strings, permissionGranted, context, settings, opened, closed, lowBalance, errors, fast), composer),
            composer, 3120, 4
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = NavScreenRestart(onBack, changed, 4.toByte())
    }
}

/**
 * Full-width 50-high button with 14 rounding: the accent color normally, the danger color when
 * danger is set, with enabled and danger both optional through defaults.
 */
fun StatusButton(label: String, enabled: Boolean, danger: Boolean, onClick: SessionCallback, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(444985179)
    val labelDirty = (if (composer.changed(label)) 4 else 2) or changed
    // Defaults bit 2 means enabled was omitted: its bits are forced to the unchanged pattern and
    // it becomes true; bit 4 does the same for danger, which becomes false.
    val enabledDefault = defaults and 2
    var dirty: Int
    if (enabledDefault != 0) {
        dirty = labelDirty or 0x30
    } else {
        dirty = labelDirty or (if (composer.changed(enabled)) 32 else 16)
    }
    val dangerDefault = defaults and 4
    if (dangerDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(danger)) 256 else 128)
    }
    // onClick is always compared, at 2048/1024, so a new click lambda forces the body to run.
    val finalDirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
    var isEnabled = enabled
    var isDanger = danger
    if (composer.shouldExecute(finalDirty and 1, (finalDirty and 0x493) != 1170)) {
        // Worked case: defaults 6 with enabled false and danger true yields an enabled, non-danger
        // button.
        isEnabled = if (enabledDefault != 0) true else isEnabled
        if (dangerDefault != 0) {
            isDanger = false
        }
        val container: Long
        // The danger color also switches the content color to white; the normal style uses
        // secondaryColor for content.
        if (isDanger) {
            container = StatusColors.danger
        } else {
            container = primaryColor
        }
        val modifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(ModifierRoot.instance, 1.0f), 50.0f)
        val shape = Shapes.rounded(14.0f)
        val content = secondaryColor
        // Disabled colors reuse the enabled ones at reduced alpha: container 0.35, content 0.6.
        Buttons.button(onClick, modifier, isEnabled, shape,
            ButtonStyles.colors(container, if (isDanger) Colors.white else content, Colors.withAlpha(0.35f, container),
                Colors.withAlpha(0.6f, if (isDanger) Colors.white else content), composer, 0),
            null, null, null, ComposableLambdas.rememberLambda(112140107, ButtonLabel(label, 2.toByte()), composer), composer,
            ((finalDirty shr 9) and 0xe) or 0x30000030 or ((finalDirty shl 3) and 0x380), 480)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = StatusButtonRestart(label, isEnabled, isDanger, onClick, changed, defaults)
    }
}

/**
 * Opens a URL with the system VIEW intent; if no app handles it, startActivity throws
 * ActivityNotFoundException, which this function does not catch.
 */
fun openUrl(context: Context, url: String) {
    // Uri.parse does not validate the string, so a malformed URL reaches the intent unchanged.
    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456))
}

/**
 * Shows content hidden at first and lets it fade and slide in once the delayed effect sets the
 * visible flag.
 */
fun AnimatedVisibilitySection(delay: Int, content: ComposableLambda, composer: Composer, changed: Int) {
    composer.startRestartGroup(-938818160)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(delay)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        var visibleSlot = composer.rememberedValue()
        val empty = ComposerState.empty
        if (visibleSlot === empty) {
            // Starts false, so the first frame renders nothing and the enter transition plays when
            // the flag turns true.
            visibleSlot = ComposeValues.mutableStateOf(false)
            composer.updateRememberedValue(visibleSlot)
        }
        val visible = visibleSlot as StateHolder
        // When delay changes (dirty and 0xe equal 4), a new effect object with the new delay
        // replaces the stored one.
        val delayChanged = if ((dirty and 0xe) == 4) 1 else 0
        var effectSlot = composer.rememberedValue()
        if (delayChanged != 0 || effectSlot === empty) {
            effectSlot = DelayedShowEffect(delay, visible, null, 1.toByte())
            composer.updateRememberedValue(effectSlot)
        }
        ComposeHelpers.launchedEffect(composer, effectSlot as EffectBlock, Unit)
        val isVisible = visible.value as Boolean
        // Fade and slide share a 350 ms tween so both finish together.
        val fade = androidx.compose.animation.b.c(ComposeFunctions.tween(350, 0, null, 6), 2)
        val slideSpec = ComposeFunctions.tween(350, 0, null, 6)
        var offsetSlot = composer.rememberedValue()
        if (offsetSlot === empty) {
            offsetSlot = SlideOffset(22.toByte())
            composer.updateRememberedValue(offsetSlot)
        }
        // The slide offset function is remembered once, and the enter transition is the fade
        // combined with the slide.
        Visibility.animated(isVisible, null, fade.plus(androidx.compose.animation.b.f(offsetSlot as ValueCallback, slideSpec)), null, null,
            ComposableLambdas.rememberLambda(-763005336, AnimatedBody(content, 1.toByte()), composer), composer, 196992, 26)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = AnimatedSectionRestart(delay, content, changed)
    }
}

/**
 * Full-width 50-high button filled with tertiaryColor and white content; enabled is optional and
 * defaults to true when defaults bit 2 is set.
 */
fun AccentButton(label: String, enabled: Boolean, onClick: SessionCallback, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(1622300562)
    val labelDirty = changed or (if (composer.changed(label)) 4 else 2)
    val enabledDefault = defaults and 2
    val enabledDirty: Int
    if (enabledDefault != 0) {
        enabledDirty = labelDirty or 0x30
    } else {
        enabledDirty = labelDirty or (if (composer.changed(enabled)) 32 else 16)
    }
    // onClick occupies the 256/128 pair, so the skip test uses mask 0x93 with pattern 146,
    // covering label, enabled and onClick.
    val dirty = enabledDirty or (if (composer.changedInstance(onClick)) 256 else 128)
    var isEnabled = enabled
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        isEnabled = if (enabledDefault != 0) true else isEnabled
        val modifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(ModifierRoot.instance, 1.0f), 50.0f)
        val shape = Shapes.rounded(14.0f)
        val white = Colors.white
        val container = tertiaryColor
        // Disabled state reuses the enabled colors at reduced alpha: container 0.35, content 0.7.
        Buttons.button(onClick, modifier, isEnabled, shape,
            ButtonStyles.colors(container, white, Colors.withAlpha(0.35f, container), Colors.withAlpha(0.7f, white), composer, 0),
            null, null, null, ComposableLambdas.rememberLambda(-2144979550, ButtonLabel(label, 1.toByte()), composer), composer,
            ((dirty shr 6) and 0xe) or 0x30000030 or ((dirty shl 3) and 0x380), 480)
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = AccentButtonRestart(label, isEnabled, onClick, changed, defaults)
    }
}

/**
 * Support sheet: remembers data, extra, busy and a reload flag, starts one effect on entry and a
 * second that restarts whenever the reload flag flips, then shows SupportContent in a full-height
 * sheet.
 */
fun SupportSection(onBack: SessionCallback, composer: Composer, changed: Int) {
    composer.startRestartGroup(1382603250)
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val strings = LocalStrings.current(composer)
        val colors = AppTheme.colors(composer)
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        var scopeSlot = composer.rememberedValue()
        val empty = ComposerState.empty
        if (scopeSlot === empty) {
            scopeSlot = ComposeHelpers.rememberCoroutineScope(composer)
            composer.updateRememberedValue(scopeSlot)
        }
        val scope = scopeSlot as UiScope
        var dataSlot = composer.rememberedValue()
        if (dataSlot === empty) {
            dataSlot = ComposeValues.mutableStateOf(null)
            composer.updateRememberedValue(dataSlot)
        }
        val data = dataSlot as StateHolder
        var extraSlot = composer.rememberedValue()
        if (extraSlot === empty) {
            extraSlot = ComposeValues.mutableStateOf(null)
            composer.updateRememberedValue(extraSlot)
        }
        val extra = extraSlot as StateHolder
        var busySlot = composer.rememberedValue()
        if (busySlot === empty) {
            busySlot = ComposeValues.mutableStateOf(false)
            composer.updateRememberedValue(busySlot)
        }
        val busy = busySlot as StateHolder
        var reloadSlot = composer.rememberedValue()
        if (reloadSlot === empty) {
            reloadSlot = ComposeValues.mutableStateOf(false)
            composer.updateRememberedValue(reloadSlot)
        }
        // The content receives this flag, and changing it is what restarts the refresh effect.
        val reloadFlag = reloadSlot as StateHolder
        val contextChanged = composer.changedInstance(context)
        var loadSlot = composer.rememberedValue()
        if (contextChanged || loadSlot === empty) {
            // Runs once per entry, since it is keyed on Unit, and receives the context and the
            // data and extra holders.
            val loadEffect = DataLoadEffect(context, data, extra, null, 1.toByte())
            composer.updateRememberedValue(loadEffect)
            loadSlot = loadEffect
        }
        ComposeHelpers.launchedEffect(composer, loadSlot as EffectBlock, Unit)
        val reloadRequested = reloadFlag.value as Boolean
        val contextChangedForReload = composer.changedInstance(context)
        var refreshSlot = composer.rememberedValue()
        if (contextChangedForReload || refreshSlot === empty) {
            // Rebuilt only when the context instance changes, and it gets the flag holder itself,
            // so it can read or reset the current value.
            refreshSlot = RefreshEffect(reloadFlag, context, data, null)
            composer.updateRememberedValue(refreshSlot)
        }
        // Keyed on the flag's current value, so each flip from false to true or back cancels and
        // restarts this effect.
        ComposeHelpers.launchedEffect(composer, refreshSlot as EffectBlock, reloadRequested)
        // The only caller here with defaults 0, so fullHeight true takes effect and the sheet can
        // expand fully.
        InfoCard(
            "", onBack, true,
            ComposableLambdas.rememberLambda(-1565816764, SupportContent(colors, strings, context, scope, data, busy, extra, reloadFlag), composer),
            composer, 3510, 0
        )
    } else {
        composer.skipToGroupEnd()
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.block = NavScreenRestart(onBack, changed, 5.toByte())
    }
}
