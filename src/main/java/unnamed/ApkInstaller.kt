/*
 * Runs one of five coroutine bodies, chosen by the variant byte that the constructor sets: handing
 * channel items to item tasks, checking for an update and showing a message, running an action and
 * publishing its result or error, downloading and installing an update APK, and running a
 * recomposer while a scale job and a lifecycle observer are held. Each constructor packs its
 * arguments into the same shared untyped fields. a builds a fresh instance of the same variant,
 * and j runs the body. Before each suspension j sets started and saves what it needs in fields, so
 * the next j call continues from that point.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.File

/**
 * The fields hold different arguments in each variant, and only the constructor that set variant
 * fixes their meaning; for example, holder is the input state in variant 2 but the progress state
 * in variant 3.
 */
class ApkInstaller : a03, j01 {
    @JvmField
    var started: Boolean = false
    @JvmField
    val variant: Byte
    @JvmField
    var subject: Any? = null
    @JvmField
    val source: Any?
    @JvmField
    val target: Any?
    @JvmField
    val owner: Any?
    @JvmField
    var holder: Any? = null
    /**
     * Variants 0, 1, 3 and 4 receive the value passed to a here; variant 2 keeps its ErrorTexts
     * here instead, and variant 4 later overwrites it with its scale job.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Variant 2: the action is called with the input state's current value, its result or
     * formatted error goes to the result and error states, and then loading is cleared.
     */
    constructor(
        action: j01,
        inputState: lw1,
        resultState: lw1,
        texts: ErrorTexts,
        errorState: lw1,
        loadingState: lw1,
        continuation: n80?
    ) : super(2, continuation) {
        variant = 2
        subject = action
        holder = inputState
        target = resultState
        scope = texts
        source = errorState
        owner = loadingState
    }

    /**
     * Variant 0: every item read from the channel is passed to an ItemTask together with the
     * handler and both states.
     */
    constructor(
        channel: vy,
        handler: ItemHandler,
        primaryState: lw1,
        secondaryState: lw1,
        continuation: n80?
    ) : super(2, continuation) {
        variant = 0
        source = channel
        owner = handler
        holder = primaryState
        target = secondaryState
    }

    /**
     * Variant 3: downloads the update or reuses an earlier file, then installs it or asks for the
     * install permission, reporting each stage through the progress state.
     */
    constructor(
        progressState: lw1,
        manager: UpdateManager,
        info: UpdateInfo,
        fileState: lw1,
        strings: AppStrings,
        continuation: n80?
    ) : super(2, continuation) {
        variant = 3
        holder = progressState
        subject = manager
        source = info
        target = fileState
        owner = strings
    }

    /**
     * Variant 4: the view only supplies a context for the scale lookup.
     */
    constructor(
        scaleRef: qh2,
        recomposer: eh2,
        lifecycleOwner: al1,
        observer: rj3,
        view: View,
        continuation: n80?
    ) : super(2, continuation) {
        variant = 4
        subject = scaleRef
        source = recomposer
        owner = lifecycleOwner
        holder = observer
        target = view
    }

    /**
     * Variant 1: the message state receives the update-check text, and the loading state is set to
     * false when the check is done.
     */
    constructor(
        context: Context,
        strings: AppStrings,
        messageState: lw1,
        loadingState: lw1,
        continuation: n80?
    ) : super(2, continuation) {
        variant = 1
        subject = context
        source = strings
        target = messageState
        owner = loadingState
    }

    /**
     * Builds a new, not yet started instance of the same variant from this one's fields, so the
     * stored arguments can run again with another completion; variant 2 drops value because its
     * scope field already holds the ErrorTexts.
     */
    override fun a(completion: n80?, value: Any?): n80 {
        when (variant.toInt()) {
            0 -> {
                val task = ApkInstaller(source as vy, owner as ItemHandler, holder as lw1, target as lw1, completion)
                task.scope = value
                return task
            }
            1 -> {
                val task = ApkInstaller(subject as Context, source as AppStrings, target as lw1, owner as lw1, completion)
                task.scope = value
                return task
            }
            2 -> return ApkInstaller(
                subject as j01,
                holder as lw1,
                target as lw1,
                scope as ErrorTexts,
                source as lw1,
                owner as lw1,
                completion
            )
            3 -> {
                val task = ApkInstaller(
                    holder as lw1,
                    subject as UpdateManager,
                    source as UpdateInfo,
                    target as lw1,
                    owner as AppStrings,
                    completion
                )
                task.scope = value
                return task
            }
            else -> {
                val task = ApkInstaller(subject as qh2, source as eh2, owner as al1, holder as rj3, target as View, completion)
                task.scope = value
                return task
            }
        }
    }

    /**
     * Builds a fresh instance with p2 as completion and p1 as the scope value, then starts it with
     * pc3.a as the first resumed value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (a(p2 as n80, p1) as ApkInstaller).j(pc3.a)

    override fun j(o: Any?): Any? {
        val suspended = aa0.COROUTINE_SUSPENDED
        val unit = pc3.a
        when (variant.toInt()) {
            0 -> {
                val channel = source as vy
                val iterator: uv
                val coroutineScope: z90
                var hasNext: Any?
                if (started) {
                    iterator = subject as uv
                    coroutineScope = scope as z90
                    g82.r(o)
                    hasNext = o
                } else {
                    g82.r(o)
                    coroutineScope = scope as z90
                    iterator = channel.iterator()
                    scope = coroutineScope
                    subject = iterator
                    started = true
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) return suspended
                }
                // Ends with Unit once b reports no more items.
                while (hasNext as Boolean) {
                    val item = iterator.c()
                    // Prefer the newest value already queued over the one just received.
                    val latest = fz.a(channel.j())
                    // Each item gets its own ItemTask, which is passed to vd1.P with the loop's
                    // scope, so the loop can go on to the next receive.
                    vd1.P(coroutineScope, null, null, ItemTask(latest ?: item, owner as ItemHandler, holder as lw1, target as lw1, null, 2), 3)
                    // The scope, the iterator and the started flag are stored before each call to
                    // b, because a suspended call returns at once and the next j call resumes in
                    // the started branch with b's Boolean as o.
                    scope = coroutineScope
                    subject = iterator
                    started = true
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) return suspended
                }
                return unit
            }

            1 -> {
                val messageState: lw1
                val outcome: Any?
                if (started) {
                    messageState = holder as lw1
                    outcome = try {
                        g82.r(o)
                        o
                    } catch (e: Throwable) {
                        zj2(e)
                    }
                } else {
                    g82.r(o)
                    messageState = target as lw1
                    val context = subject as Context
                    outcome = try {
                        // The UpdateManager is built inside try, so a failure there becomes the
                        // zj2 outcome, just like a failed check.
                        val manager = UpdateManager(context)
                        scope = null
                        // The message state is saved in holder because the resume path reads it
                        // from there, not from target.
                        holder = messageState
                        started = true
                        // The check runs as UpdateCheckTask on be0.g; if it suspends, j returns
                        // here and is called again later with its result.
                        val value = vd1.b0(be0.g, UpdateCheckTask(manager, null, 0), this)
                        if (value === suspended) return suspended
                        value
                    } catch (e: Throwable) {
                        zj2(e)
                    }
                }
                val strings = source as AppStrings
                val error = ak2.a(outcome)
                // A null error means the outcome is an UpdateInfo or null. Null gives the
                // up-to-date text; otherwise updateAvailable is formatted with the version, so a
                // template with one %s and version 2.1 yields that template with 2.1 in its place.
                val message = if (error == null) {
                    val info = outcome as UpdateInfo?
                    val texts = strings.updates
                    if (info == null) texts.upToDate else String.format(texts.updateAvailable, info.version)
                } else {
                    error.message
                }
                // A null error message is written as it is; loading is cleared afterwards on every
                // path that reaches here, whether it succeeded or caught a failure.
                messageState.value = message
                (owner as lw1).value = false
                return unit
            }

            2 -> {
                val response: Any?
                if (started) {
                    g82.r(o)
                    response = o
                } else {
                    g82.r(o)
                    val action = subject as j01
                    val inputState = holder as lw1
                    val value = inputState.value
                    started = true
                    // The action receives this instance as its continuation; if it suspends, its
                    // later result arrives as o in the started branch.
                    response = action.invoke(value, this)
                    if (response === suspended) return suspended
                }
                // The outcome is taken from the ak2 response through e; a zj2 outcome is not
                // written to the result state, so the last good result stays while only the error
                // state changes.
                val outcome = (response as ak2).e
                val resultState = target as lw1
                if (outcome !is zj2) {
                    resultState.value = outcome
                }
                val texts = scope as ErrorTexts
                val errorState = source as lw1
                val error = ak2.a(outcome)
                if (error != null) {
                    // The error text comes from ErrorFormatter, using the ErrorTexts kept in scope
                    // and the error's message.
                    errorState.value = ErrorFormatter.format(texts, error.message)
                }
                (owner as lw1).value = false
                return unit
            }

            3 -> {
                val fileState = target as lw1
                val manager = subject as UpdateManager
                val progressState = holder as lw1
                val outcome: Any?
                if (started) {
                    outcome = try {
                        g82.r(o)
                        o
                    } catch (e: Throwable) {
                        zj2(e)
                    }
                } else {
                    g82.r(o)
                    // Progress is reset to zero at the start of a first run, even when a cached
                    // file is then reused.
                    progressState.value = DownloadProgress(0.0f)
                    val info = source as UpdateInfo
                    outcome = try {
                        // A file downloaded earlier is installed again instead of being fetched anew.
                        val cached = fileState.value
                        if (cached != null) {
                            cached
                        } else {
                            // ProgressUpdater gets the progress state and the value 20, and
                            // ApkDownloadTask runs on be0.g with it.
                            val progress = ProgressUpdater(progressState, 20)
                            scope = null
                            started = true
                            val downloaded = vd1.b0(be0.g, ApkDownloadTask(manager, info, progress, null, 1), this)
                            if (downloaded === suspended) return suspended
                            downloaded
                        }
                    } catch (e: Throwable) {
                        zj2(e)
                    }
                }
                // On success the file is kept in the file state, so a later run after the
                // permission is granted installs it without downloading it again.
                if (outcome !is zj2) {
                    val file = outcome as File
                    fileState.value = file
                    // Install is called only when canRequestPackageInstalls allows it; otherwise
                    // the unknown-sources settings screen for this package is opened, and the
                    // state shows AwaitingPermission.
                    if (manager.context.packageManager.canRequestPackageInstalls()) {
                        progressState.value = Installing
                        manager.install(file)
                    } else {
                        progressState.value = AwaitingPermission
                        val context = manager.context
                        // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the
                        // manager's context, which may not be an activity.
                        context.startActivity(
                            Intent(
                                "android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                Uri.parse("package:" + context.packageName)
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
                val strings = owner as AppStrings
                val error = ak2.a(outcome)
                if (error != null) {
                    // When the error has no message, the downloadFailed text from AppStrings is
                    // used instead.
                    progressState.value = DownloadFailed(error.message ?: strings.downloadFailed)
                }
                return unit
            }

            else -> {
                val observer = holder as rj3
                val lifecycleOwner = owner as al1
                var job: bc1? = null
                if (!started) {
                    g82.r(o)
                    val coroutineScope = scope as z90
                    val value = try {
                        // A scale job is made only when the scale reference holds a pu1: the
                        // current value of the scale flow is applied first, and then si2 keeps
                        // following the flow in the scope.
                        val scale = (subject as qh2).e as pu1?
                        job = if (scale != null) {
                            val scaleFlow = sj3.a((target as View).context.applicationContext)
                            scale.e.i((scaleFlow.value as Number).toFloat())
                            vd1.P(coroutineScope, null, null, si2(scaleFlow, scale, null, 8), 3)
                        } else {
                            null
                        }
                        val recomposer = source as eh2
                        // The job is kept in scope before the recomposer runs, because the resume
                        // path takes it from there to release it.
                        scope = job
                        started = true
                        val runner = dh2(recomposer, null)
                        val frameClock = hr3.B(f)
                        // The recomposer body db runs through vd1.b0 on recomposer.a with the
                        // runner and the frame clock; the value this call returns decides whether
                        // j suspends.
                        vd1.b0(recomposer.a, db(recomposer, runner, frameClock, null, 7), this)
                    } catch (e: Throwable) {
                        // If anything fails before the suspension, the scale job and the observer
                        // are released before the error is rethrown.
                        job?.c(null)
                        lifecycleOwner.lifecycle.c(observer)
                        throw e
                    }
                    if (value === suspended) return suspended
                } else {
                    // On a resume, the job saved in scope is released together with the observer,
                    // even when the awaited result carries a failure.
                    job = scope as bc1?
                    try {
                        g82.r(o)
                    } catch (e: Throwable) {
                        job?.c(null)
                        lifecycleOwner.lifecycle.c(observer)
                        throw e
                    }
                }
                // The scale job and the observer are released on success as well as on failure.
                job?.c(null)
                lifecycleOwner.lifecycle.c(observer)
                return unit
            }
        }
    }
}
