/*
 * Builds a profile card with an avatar, name, optional VIP tag, badge chip, edit button and error
 * text, plus two dialogs: one suggesting a photo and one for editing the profile. ProfileCard owns
 * all card state in remembered slots: the loaded profile, the avatar bitmap, the uploading flag,
 * the error text and whether the edit form is open. It passes these slots to effect and action
 * objects such as LoadProfileEffect, PhotoPickedHandler, RemovePhotoAction and SaveProfileRequest,
 * which hold them. ProfileAvatar and initialsOf draw the avatar or its initials, dismissPhotoNudge
 * saves a per-user flag in shared preferences, and loadCachedBitmap checks a versioned avatar
 * cache before it downloads. Each of the five functions that take v and i ends by storing a
 * Restart object that captures its own arguments.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.MediaStore
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.melvivo.app.MelviVoApplication
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

val DefaultIndex: Int = 0
/**
 * Each of these Long values comes from hk3.c and is used below as a colour: card fill, avatar
 * backing and form surface, ring and spinner accent, chip text, and the highlighted variants for
 * ring, chip text, name and chip border.
 */
val CardBackground: Long = hk3.c(4278925857L)
val ColorSurfaceVariant: Long = hk3.c(4279599165L)
val PrimaryAccent: Long = hk3.c(4281991034L)
val ChipText: Long = hk3.c(4288668107L)
val SelectedAccent: Long = hk3.c(4293380211L)
val SelectedChipText: Long = hk3.c(4291404622L)
val SelectedNameText: Long = hk3.c(4294173621L)
val SelectedChipBorder: Long = hk3.c(4284106528L)

// Round avatar with a coloured ring; falls back to initials when there is no bitmap.
fun ProfileAvatar(
    avatar: xa?,
    name: String,
    initials: String,
    color: Long,
    modifier: eu1,
    v: v40,
    i: Int,
) {
    v.Z(-655722744)
    // Each parameter adds one of two flag values to i, chosen by whether v reports it as
    // different. For example, avatar adds 4 when v.i(avatar) is true and 2 when it is false, and
    // name adds 32 or 16. The masks tested below read these bits.
    val changed = i or (if (v.i(avatar)) 4 else 2) or (if (v.g(name)) 32 else 16) or
        (if (v.g(initials)) 256 else 128) or (if (v.f(color)) 16384 else 8192) or
        (if (v.g(modifier)) 131072 else 65536)
    // The body runs only when v.P returns true for the low bit and the masked comparison.
    // Otherwise v.S() is called and nothing is emitted.
    if (v.P(changed and 1, (0x12493 and changed) != 74898)) {
        val shape = il2.a
        val center = p3.k
        // The avatar box is sized to 56, clipped to il2.a and filled with ColorSurfaceVariant. The
        // xl3.c call then uses width 2.0f and the given colour on the same shape, which gives the
        // ring.
        val avatarModifier = xl3.c(
            androidx.compose.foundation.a.b(
                db1.f(androidx.compose.foundation.layout.c.j(modifier, 56.0f), shape),
                ColorSurfaceVariant,
                lh2.a,
            ),
            2.0f,
            color,
            shape,
        )
        val boxPolicy = pu.c(center, false)
        val keyHash = v.P
        val locals = v.m()
        val boxModifier = db1.z(v, avatarModifier)
        val nodeFactory = m40.b
        // A node is built in a fixed order: v.b0, then v.l with the factory when v.O is true or
        // v.l0 otherwise, then measure policy, locals, key hash and modifier. Each nested node
        // further down repeats this order, and the matching v.p(true) closes it.
        v.b0()
        if (v.O) {
            v.l(nodeFactory)
        } else {
            v.l0()
        }
        p72.v(v, m40.f, boxPolicy)
        p72.v(v, m40.e, locals)
        val setKeyHash = m40.g
        // The key hash is written only on the creating pass or when eb1.o finds that the stored
        // value differs from v.P.
        if (v.O || !eb1.o(v.M(), keyHash)) {
            p32.u(keyHash, v, keyHash, setKeyHash)
        }
        p72.v(v, m40.d, boxModifier)
        // The bitmap gets its own 56-size, clip and 2.0f ring built on bu1.e rather than on the
        // caller's modifier, so the ring also appears on the image inside the box.
        if (avatar != null) {
            // Each branch opens a group with its own key and closes it with v.p(false), so both
            // paths leave the nesting at the same depth.
            v.X(1891806205)
            w91.j(
                avatar,
                xl3.c(db1.f(androidx.compose.foundation.layout.c.j(bu1.e, 56.0f), shape), 2.0f, color, shape),
                v,
                (changed and 0xe) or 0x6030,
                232,
            )
            v.p(false)
        } else {
            v.X(1892003923)
            // The initials argument goes to initialsOf as its fallback. ProfileCard passes the
            // user id here, so a blank name shows a letter taken from the id.
            ju.a(
                initialsOf(name, initials), null, o10.c, o82.m(17.92f, 4294967296L), ox0.l, null, null, 0, 0,
                null, v, 24960, 0, 2018,
            )
            v.p(false)
        }
        // Closes the avatar box node opened at v.b0 above.
        v.p(true)
    } else {
        v.S()
    }
    val scope = v.t()
    if (scope != null) {
        // The restart object captures the original i, not the computed changed flags.
        scope.d = ProfileAvatarRestart(avatar, name, initials, color, modifier, i)
    }
}

/**
 * Shows the edit dialog through ge2.g with onDismiss. Its name, saving and error states are
 * created only while their slots are empty. A later call with a different profile therefore does
 * not reset text the user has already typed.
 */
fun EditProfileForm(
    texts: ProfileCardTexts,
    profile: ProfileInfo,
    hasPhoto: Boolean,
    onChangePhoto: () -> Unit,
    onRemovePhoto: () -> Unit,
    onSave: suspend (String, String) -> Unit,
    onDismiss: () -> Unit,
    v: v40,
    i: Int,
) {
    v.Z(1364053306)
    val changed = i or (if (v.g(texts)) 4 else 2) or (if (v.g(profile)) 32 else 16) or
        (if (v.h(hasPhoto)) 256 else 128) or (if (v.i(onChangePhoto)) 2048 else 1024) or
        (if (v.i(onRemovePhoto)) 16384 else 8192) or (if (v.i(onSave)) 131072 else 65536)
    // The mask covers the flag pairs of the first six parameters. onDismiss contributes no flag
    // and only reaches ge2.g and the content object.
    if (v.P(changed and 1, (0x92493 and changed) != 599186)) {
        val colors = p53.b(v)
        val palette = v.k(w10.a) as v10
        val empty = q40.a
        // The coroutine scope from hk3.u is stored in the first slot and reused afterwards, so
        // work launched from the form keeps the same scope.
        var scopeSlot = v.M()
        if (scopeSlot === empty) {
            scopeSlot = hk3.u(v)
            v.i0(scopeSlot)
        }
        val coroutineScope = scopeSlot as CoroutineScope
        var firstNameSlot = v.M()
        if (firstNameSlot === empty) {
            // The slot is filled from profile.firstName only when it is empty. After that the
            // stored state wins over the parameter.
            firstNameSlot = o82.l(profile.firstName)
            v.i0(firstNameSlot)
        }
        val firstNameState = firstNameSlot as MutableState<String>
        var lastNameSlot = v.M()
        if (lastNameSlot === empty) {
            lastNameSlot = o82.l(profile.lastName)
            v.i0(lastNameSlot)
        }
        val lastNameState = lastNameSlot as MutableState<String>
        var savingSlot = v.M()
        if (savingSlot === empty) {
            savingSlot = o82.l(false)
            v.i0(savingSlot)
        }
        val savingState = savingSlot as MutableState<Boolean>
        var errorSlot = v.M()
        if (errorSlot === empty) {
            errorSlot = o82.l(null)
            v.i0(errorSlot)
        }
        val errorState = errorSlot as MutableState<String?>
        // Letters, marks, spaces, apostrophes, hyphens, dots and zero-width non-joiners
        val namePattern = vh2("^[\\p{L}\\p{M} '\\-.\u2019\u200c]*$")
        val fieldColor = palette.q
        val surface = ColorSurfaceVariant
        // Both text colour arguments use palette.q, and the three surface arguments use
        // ColorSurfaceVariant.
        val fieldColors = o32.m(fieldColor, fieldColor, 0L, 0L, surface, surface, 0L, surface, 0L, v, 2139092732)
        // The pattern, the scope, the callbacks and all four states are handed to
        // EditProfileFormContent, which ge2.g shows as the dialog body.
        ge2.g(
            onDismiss,
            kq1.d0(
                694861502,
                EditProfileFormContent(
                    texts, colors, fieldColors, namePattern, coroutineScope, onSave, onDismiss, hasPhoto,
                    onChangePhoto, onRemovePhoto, firstNameState, savingState, errorState, lastNameState,
                ),
                v,
            ),
            v,
            54,
        )
    } else {
        v.S()
    }
    val scope = v.t()
    if (scope != null) {
        scope.d = EditProfileFormRestart(texts, profile, hasPhoto, onChangePhoto, onRemovePhoto, onSave, onDismiss, i)
    }
}

// Dialog nudging the user to add a profile photo.
fun PaymentTitle(
    initials: String,
    onDismiss: () -> Unit,
    onAddPhoto: () -> Unit,
    v: v40,
    i: Int,
) {
    v.Z(535570527)
    // Flag pairs: initials gives 4 or 2, onDismiss 32 or 16, and onAddPhoto 256 or 128.
    val changed = (if (v.g(initials)) 4 else 2) or i or (if (v.i(onDismiss)) 32 else 16) or
        (if (v.i(onAddPhoto)) 256 else 128)
    if (v.P(changed and 1, (changed and 0x93) != 146)) {
        // Reads the profile texts directly instead of taking them as a parameter, so the dialog
        // follows AppStrings.current(v).
        val texts = AppStrings.current(v).account.profile
        val colors = p53.b(v)
        // The onDismiss flag bits move down into the first parameter slot of ge2.g. For example,
        // 32 becomes (32 shr 3) and 0xe = 4, and 0x30 is always added.
        ge2.g(
            onDismiss,
            kq1.d0(-877996061, PhotoNudgeContent(texts, colors, onAddPhoto, onDismiss, initials, 2), v),
            v,
            ((changed shr 3) and 0xe) or 0x30,
        )
    } else {
        v.S()
    }
    val scope = v.t()
    if (scope != null) {
        scope.d = PaymentTitleRestart(initials, onDismiss, onAddPhoto, i)
    }
}

/**
 * Stateful card for one user. user can be null: the card then has an empty user id, no photo nudge
 * and a name taken only from the loaded profile.
 */
fun ProfileCard(
    user: UserSummary?,
    badge: String,
    score: Double?,
    highlighted: Boolean,
    v: v40,
    i: Int,
) {
    v.Z(-2045033618)
    val changed = i or (if (v.g(user)) 4 else 2) or (if (v.g(badge)) 32 else 16) or
        (if (v.g(score)) 256 else 128) or (if (v.h(highlighted)) 2048 else 1024)
    if (v.P(changed and 1, (changed and 0x493) != 1170)) {
        val context = v.k(AndroidCompositionLocals_androidKt.b) as Context
        p53.b(v)
        val texts = AppStrings.current(v).account.profile.card
        val empty = q40.a
        // The API wrapper is created once, from the application's apiClient, and kept in this slot
        // for the life of the card.
        var apiSlot = v.M()
        if (apiSlot === empty) {
            // The application context has to be a MelviVoApplication. Any other Application
            // subclass makes this cast throw.
            val app = context.applicationContext as MelviVoApplication
            apiSlot = AccountApi(app.apiClient())
            v.i0(apiSlot)
        }
        val api = apiSlot as AccountApi
        var scopeSlot = v.M()
        if (scopeSlot === empty) {
            scopeSlot = hk3.u(v)
            v.i0(scopeSlot)
        }
        val coroutineScope = scopeSlot as CoroutineScope
        var profileSlot = v.M()
        if (profileSlot === empty) {
            profileSlot = o82.l(null)
            v.i0(profileSlot)
        }
        val profileState = profileSlot as MutableState<ProfileInfo?>
        var avatarSlot = v.M()
        if (avatarSlot === empty) {
            avatarSlot = o82.l(null)
            v.i0(avatarSlot)
        }
        val avatarState = avatarSlot as MutableState<xa?>
        var uploadingSlot = v.M()
        if (uploadingSlot === empty) {
            uploadingSlot = o82.l(false)
            v.i0(uploadingSlot)
        }
        val uploadingState = uploadingSlot as MutableState<Boolean>
        var errorSlot = v.M()
        if (errorSlot === empty) {
            errorSlot = o82.l(null)
            v.i0(errorSlot)
        }
        val errorState = errorSlot as MutableState<String?>
        var editFormSlot = v.M()
        if (editFormSlot === empty) {
            editFormSlot = o82.l(false)
            v.i0(editFormSlot)
        }
        val editFormState = editFormSlot as MutableState<Boolean>

        val userId = user?.id
        // A value of 4 means that v.g(user) reported the user as different. Effects and actions
        // that capture user are rebuilt only in that case or when their other inputs change.
        val userChanged = changed and 0xe
        val loadChanged = (userChanged == 4) or v.i(context) or v.i(api)
        var loadEffect = v.M()
        if (loadChanged || loadEffect === empty) {
            loadEffect = LoadProfileEffect(user, context, api, avatarState, profileState, null)
            v.i0(loadEffect)
        }
        // hk3.i is keyed on the user id, so switching to a user with a different id starts the
        // profile load again. A null user gives a null key.
        hk3.i(v, loadEffect as (suspend CoroutineScope.() -> Unit), userId)

        val contract = t3(0)
        // The result handler captures user, texts, scope, API and the states. It is rebuilt
        // whenever any captured value that v can compare changes, so the launcher never delivers
        // to a stale user.
        val resultChanged = (userChanged == 4) or v.i(coroutineScope) or v.i(context) or v.i(api) or v.g(texts)
        var resultSlot = v.M()
        if (resultChanged || resultSlot === empty) {
            resultSlot = PhotoPickedHandler(
                user, coroutineScope, uploadingState, errorState, texts, api, context, profileState, avatarState,
            )
            v.i0(resultSlot)
        }
        // The one launcher created here is reused by the avatar, the camera badge, the nudge's
        // add-photo action and the edit form's change-photo action.
        val launcher = ur3.G(contract, resultSlot as ((Any?) -> Unit), v, 0)

        // A blank profile display name falls back to user.name and then to an empty string. For
        // example, profile name "  " with user name "Ana" gives "Ana".
        val displayName = profileState.value?.displayName?.takeUnless { it.isBlank() } ?: user?.name ?: ""
        val firstName = profileState.value?.firstName
        // nameMissing is true when the profile is not loaded yet or its first name is blank.
        val nameMissing = firstName == null || firstName.isBlank()

        val base = bu1.e
        val fillWidth = androidx.compose.foundation.layout.c.c(base, 1.0f)
        // When highlighted is true the card uses o10.f instead of CardBackground.
        val cardColor = if (highlighted) o10.f else CardBackground
        val rectangle = lh2.a
        val cardModifier = androidx.compose.foundation.layout.a.l(
            androidx.compose.foundation.a.b(fillWidth, cardColor, rectangle),
            16.0f,
            14.0f,
        )
        val start = p3.s
        val top = tk.c
        val columnPolicy = d20.a(top, start, v, 0)
        val columnKeyHash = v.P
        val columnLocals = v.m()
        val columnModifier = db1.z(v, cardModifier)
        val nodeFactory = m40.b
        v.b0()
        if (v.O) {
            v.l(nodeFactory)
        } else {
            v.l0()
        }
        // These four setters and nodeFactory are reused by every nested node in the card.
        val setMeasurePolicy = m40.f
        p72.v(v, setMeasurePolicy, columnPolicy)
        val setLocals = m40.e
        p72.v(v, setLocals, columnLocals)
        val setKeyHash = m40.g
        if (v.O || !eb1.o(v.M(), columnKeyHash)) {
            p32.u(columnKeyHash, v, columnKeyHash, setKeyHash)
        }
        val setModifier = m40.d
        p72.v(v, setModifier, columnModifier)

        val centerVertically = p3.q
        val startArrangement = tk.a
        val rowPolicy = nl2.a(startArrangement, centerVertically, v, 48)
        val rowKeyHash = v.P
        val rowLocals = v.m()
        val rowModifier = db1.z(v, base)
        v.b0()
        if (v.O) {
            v.l(nodeFactory)
        } else {
            v.l0()
        }
        p72.v(v, setMeasurePolicy, rowPolicy)
        p72.v(v, setLocals, rowLocals)
        if (v.O || !eb1.o(v.M(), rowKeyHash)) {
            p32.u(rowKeyHash, v, rowKeyHash, setKeyHash)
        }
        p72.v(v, setModifier, rowModifier)

        val avatarBoxSize = androidx.compose.foundation.layout.c.j(base, 56.0f)
        // The 56-size box stacks the avatar, the upload spinner and the camera badge on top of
        // each other.
        val avatarBoxPolicy = pu.c(p3.g, false)
        val avatarBoxKeyHash = v.P
        val avatarBoxLocals = v.m()
        val avatarBoxModifier = db1.z(v, avatarBoxSize)
        v.b0()
        if (v.O) {
            v.l(nodeFactory)
        } else {
            v.l0()
        }
        p72.v(v, setMeasurePolicy, avatarBoxPolicy)
        p72.v(v, setLocals, avatarBoxLocals)
        if (v.O || !eb1.o(v.M(), avatarBoxKeyHash)) {
            p32.u(avatarBoxKeyHash, v, avatarBoxKeyHash, setKeyHash)
        }
        p72.v(v, setModifier, avatarBoxModifier)

        val avatar = avatarState.value
        // The user id, or an empty string, is passed as ProfileAvatar's initials fallback.
        val avatarUserId = user?.id ?: ""
        val accent = PrimaryAccent
        val selectedAccent = SelectedAccent
        val ringColor = if (highlighted) selectedAccent else accent
        // Clicks on the avatar are turned off while an upload is running, which prevents a second
        // pick during an upload.
        val avatarClickable = !uploadingState.value
        val avatarLauncherChanged = v.i(launcher)
        var avatarClickSlot = v.M()
        if (avatarLauncherChanged || avatarClickSlot === empty) {
            avatarClickSlot = LaunchPickerAction(launcher, 1)
            v.i0(avatarClickSlot)
        }
        ProfileAvatar(
            avatar,
            displayName,
            avatarUserId,
            ringColor,
            androidx.compose.foundation.a.f(base, avatarClickable, null, avatarClickSlot as (() -> Unit), 6),
            v,
            3072,
        )
        // While uploading, a 56-size spinner in the accent colour is drawn over the avatar.
        if (uploadingState.value) {
            v.X(-2146848208)
            qe2.a(androidx.compose.foundation.layout.c.j(base, 56.0f), accent, 2.0f, 0L, 0, v, 438, 24)
        } else {
            v.X(2141185876)
        }
        v.p(false)

        // Small camera badge in the avatar's bottom-end corner
        val center = p3.k
        val bottomEnd = p3.o
        // The badge is aligned to bottom end, then sized to 22 after the 3.0f, 3.0f adjustment.
        val cameraBadgeSize = androidx.compose.foundation.layout.c.j(
            androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.b.a.a(base, bottomEnd), 3.0f, 3.0f),
            22.0f,
        )
        val circle = il2.a
        val cameraBadgeBackground = androidx.compose.foundation.a.b(
            db1.f(cameraBadgeSize, circle),
            if (highlighted) selectedAccent else accent,
            rectangle,
        )
        val cameraClickable = !uploadingState.value
        val cameraLauncherChanged = v.i(launcher)
        var cameraClickSlot = v.M()
        if (cameraLauncherChanged || cameraClickSlot === empty) {
            cameraClickSlot = LaunchPickerAction(launcher, 2)
            v.i0(cameraClickSlot)
        }
        val cameraBadge = androidx.compose.foundation.a.f(
            cameraBadgeBackground, cameraClickable, null, cameraClickSlot as (() -> Unit), 6,
        )
        val cameraPolicy = pu.c(center, false)
        val cameraKeyHash = v.P
        val cameraLocals = v.m()
        val cameraModifier = db1.z(v, cameraBadge)
        v.b0()
        if (v.O) {
            v.l(nodeFactory)
        } else {
            v.l0()
        }
        p72.v(v, setMeasurePolicy, cameraPolicy)
        p72.v(v, setLocals, cameraLocals)
        if (v.O || !eb1.o(v.M(), cameraKeyHash)) {
            p32.u(cameraKeyHash, v, cameraKeyHash, setKeyHash)
        }
        p72.v(v, setModifier, cameraModifier)
        val cameraIcon = xr2.j()
        val changePhotoLabel = texts.changePhotoLabel
        val cameraTint = if (highlighted) hk3.c(4282000896L) else CardBackground
        l71.a(cameraIcon, changePhotoLabel, androidx.compose.foundation.layout.c.j(base, 12.0f), cameraTint, v, 384, 0)
        // The first v.p(true) closes the camera badge box and the second closes the avatar box.
        v.p(true)
        v.p(true)
        r92.c(v, androidx.compose.foundation.layout.c.n(base, 12.0f))

        // Row weight of 1
        if (!(1.0f > 0.0)) {
            x81.a("invalid weight; must be greater than zero")
        }
        val nameWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
        // With fill set to true, the name column takes the row's leftover width between the avatar
        // and the edit button.
        val nameColumnWeight = LayoutWeightElement(nameWeight, true)
        val nameColumnPolicy = d20.a(top, start, v, 0)
        val nameColumnKeyHash = v.P
        val nameColumnLocals = v.m()
        val nameColumnModifier = db1.z(v, nameColumnWeight)
        v.b0()
        if (v.O) {
            v.l(nodeFactory)
        } else {
            v.l0()
        }
        p72.v(v, setMeasurePolicy, nameColumnPolicy)
        p72.v(v, setLocals, nameColumnLocals)
        if (v.O || !eb1.o(v.M(), nameColumnKeyHash)) {
            p32.u(nameColumnKeyHash, v, nameColumnKeyHash, setKeyHash)
        }
        p72.v(v, setModifier, nameColumnModifier)
        // The add-name prompt appears only after the profile has loaded with no usable first name.
        // Before loading, the display name row is shown instead.
        if (nameMissing && profileState.value != null) {
            v.X(1498302475)
            val addNameLabel = texts.addNameLabel
            val addNameSize = o82.g(15)
            val addNameWeight = ox0.l
            var addNameSlot = v.M()
            if (addNameSlot === empty) {
                // Both the add-name label and the edit button build EditFormVisibility on the same
                // editFormState, but with different integer arguments.
                addNameSlot = EditFormVisibility(editFormState, 5)
                v.i0(addNameSlot)
            }
            ju.a(
                addNameLabel,
                androidx.compose.foundation.a.f(base, false, null, addNameSlot as (() -> Unit), 7),
                accent, addNameSize, addNameWeight, null, null, 1, 0, null, v, 12610944, 0, 1888,
            )
            v.p(false)
        } else {
            v.X(1497302849)
            val nameRowPolicy = nl2.a(startArrangement, centerVertically, v, 48)
            val nameRowKeyHash = v.P
            val nameRowLocals = v.m()
            val nameRowModifier = db1.z(v, base)
            v.b0()
            if (v.O) {
                v.l(nodeFactory)
            } else {
                v.l0()
            }
            p72.v(v, setMeasurePolicy, nameRowPolicy)
            p72.v(v, setLocals, nameRowLocals)
            if (v.O || !eb1.o(v.M(), nameRowKeyHash)) {
                p32.u(nameRowKeyHash, v, nameRowKeyHash, setKeyHash)
            }
            p72.v(v, setModifier, nameRowModifier)
            val nameColor = if (highlighted) SelectedNameText else o10.c
            val nameSize = o82.g(16)
            val nameFontWeight = ox0.l
            if (!(1.0f > 0.0)) {
                x81.a("invalid weight; must be greater than zero")
            }
            val nameTextWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
            ju.a(
                displayName, LayoutWeightElement(nameTextWeight, false), nameColor, nameSize, nameFontWeight, null,
                null, 1, 2, null, v, 113273856, 0, 1632,
            )
            // The VIP tag needs a non-null score of at least 50. For example, 50.0 shows it, while
            // 49.9 and null do not.
            if (score != null && score >= 50.0) {
                v.X(-1845250183)
                r92.c(v, androidx.compose.foundation.layout.c.n(base, 6.0f))
                val vipColor = hk3.c(4282000896L)
                val vipSize = o82.g(10)
                val vipWeight = ox0.m
                val vipShape = db1.f(base, il2.b(5.0f))
                val gradientTop = hk3.c(4294959738L)
                val gradientBottom = hk3.c(4294096645L)
                val gradientColors = listOf(o10(gradientTop), o10(gradientBottom))
                ju.a(
                    "VIP",
                    androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.a.a(vipShape, ql1(gradientColors, null, 0L, 2139095040L)),
                        5.0f,
                        1.0f,
                    ),
                    vipColor, vipSize, vipWeight, null, null, 0, 0, null, v, 28038, 0, 2016,
                )
            } else {
                v.X(-1853608093)
            }
            // These close, in order, the VIP group, the name row node and the branch's group.
            v.p(false)
            v.p(true)
            v.p(false)
        }
        // The badge chip appears only when badge is not blank. Its border colour depends on
        // highlighted.
        if (!badge.isBlank()) {
            p32.v(v, 1498578561, base, 4.0f, v)
            val badgeText = lb3.K(badge)
            val chipText = ChipText
            val badgeTextColor = if (highlighted) SelectedChipText else chipText
            val badgeSize = o82.g(12)
            ju.a(
                badgeText,
                androidx.compose.foundation.layout.a.l(
                    xl3.c(
                        androidx.compose.foundation.a.b(db1.f(base, il2.b(7.0f)), o10.b(0.06f, o10.c), rectangle),
                        1.0f,
                        if (highlighted) SelectedChipBorder else o10.b(0.35f, chipText),
                        il2.b(7.0f),
                    ),
                    8.0f,
                    2.0f,
                ),
                badgeTextColor, badgeSize, null, null, null, 1, 2, null, v, 113249280, 0, 1648,
            )
        } else {
            v.X(1489390564)
        }
        // Closes the badge group and then the name column node.
        v.p(false)
        v.p(true)

        // The edit button is a 38-size circle filled with white at 0.12 alpha.
        val editButtonShape = db1.f(androidx.compose.foundation.layout.c.j(base, 38.0f), circle)
        val white = o10.c
        val editButtonBackground = androidx.compose.foundation.a.b(editButtonShape, o10.b(0.12f, white), rectangle)
        var editClickSlot = v.M()
        if (editClickSlot === empty) {
            editClickSlot = EditFormVisibility(editFormState, 3)
            v.i0(editClickSlot)
        }
        val editButton = androidx.compose.foundation.a.f(editButtonBackground, false, null, editClickSlot as (() -> Unit), 7)
        val editPolicy = pu.c(center, false)
        val editKeyHash = v.P
        val editLocals = v.m()
        val editModifier = db1.z(v, editButton)
        v.b0()
        if (v.O) {
            v.l(nodeFactory)
        } else {
            v.l0()
        }
        p72.v(v, setMeasurePolicy, editPolicy)
        p72.v(v, setLocals, editLocals)
        if (v.O || !eb1.o(v.M(), editKeyHash)) {
            p32.u(editKeyHash, v, editKeyHash, setKeyHash)
        }
        p72.v(v, setModifier, editModifier)
        // Outlined edit icon, built once and cached
        var editIcon = eb1.m
        // The icon is kept in the shared field eb1.m. The path below runs only while that field is
        // null, so later cards reuse the same instance.
        if (editIcon == null) {
            val builder = w71("Outlined.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = pv2(o10.b)
            val path = p32.h(14.06f, 9.02f, 0.92f, 0.92f)
            path.i(5.92f, 19.0f)
            path.i(5.0f, 19.0f)
            path.q(-0.92f)
            path.j(9.06f, -9.06f)
            path.k(17.66f, 3.0f)
            path.f(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f)
            path.j(-1.83f, 1.83f)
            path.j(3.75f, 3.75f)
            path.j(1.83f, -1.83f)
            path.f(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            path.j(-2.34f, -2.34f)
            path.f(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f)
            path.d()
            path.k(14.06f, 6.19f)
            path.i(3.0f, 17.25f)
            path.i(3.0f, 21.0f)
            path.h(3.75f)
            path.i(17.81f, 9.94f)
            path.j(-3.75f, -3.75f)
            path.d()
            w71.a(builder, path.a, fill)
            editIcon = builder.b()
            eb1.m = editIcon
        }
        val editLabel = texts.editProfileLabel
        val editTint = if (highlighted) selectedAccent else white
        l71.a(editIcon, editLabel, androidx.compose.foundation.layout.c.j(base, 18.0f), editTint, v, 384, 0)
        // Closes the edit button box and then the top row.
        v.p(true)
        v.p(true)

        val error = errorState.value
        // Error text appears under the top row only when errorState holds a message.
        if (error == null) {
            v.X(1463132331)
            v.p(false)
        } else {
            p32.v(v, 1463132332, base, 6.0f, v)
            ju.a(error, null, hk3.c(4294937226L), o82.g(12), null, null, null, 0, 0, null, v, 3456, 0, 2034)
            v.p(false)
        }

        // Photo nudge: shown once per user while the profile has no photo
        val nudgeUserId = user?.id ?: ""
        var preferencesSlot = v.M()
        if (preferencesSlot === empty) {
            // Mode 0 with the name "profile_nudges". Each user's flag uses the key "photo_" plus
            // the user id, for example "photo_u1".
            preferencesSlot = context.getSharedPreferences("profile_nudges", 0)
            v.i0(preferencesSlot)
        }
        val preferences = preferencesSlot as SharedPreferences
        val dismissedKeyChanged = v.g(nudgeUserId)
        var dismissedSlot = v.M()
        // The dismissed state is re-read from preferences whenever the user id changes, so each
        // user keeps their own flag.
        if (dismissedKeyChanged || dismissedSlot === empty) {
            dismissedSlot = o82.l(preferences.getBoolean("photo_" + nudgeUserId, false))
            v.i0(dismissedSlot)
        }
        val dismissedState = dismissedSlot as MutableState<Boolean>
        val nudgeProfile = profileState.value
        // All six conditions must hold. A loaded profile with photoVersion 0, no bitmap, no
        // running upload, no saved dismissal and a non-blank user id allows the nudge.
        val showNudge = nudgeProfile != null && nudgeProfile.photoVersion == 0 && avatarState.value == null &&
            !uploadingState.value && !dismissedState.value && !nudgeUserId.isBlank()
        val visibleKeyChanged = v.g(nudgeUserId)
        var nudgeVisibleSlot = v.M()
        // Visibility starts as false again for each new user id.
        if (visibleKeyChanged || nudgeVisibleSlot === empty) {
            nudgeVisibleSlot = o82.l(false)
            v.i0(nudgeVisibleSlot)
        }
        val nudgeVisibleState = nudgeVisibleSlot as MutableState<Boolean>
        val nudgeEffectChanged = v.h(showNudge) or v.g(nudgeVisibleState)
        var nudgeEffect = v.M()
        if (nudgeEffectChanged || nudgeEffect === empty) {
            nudgeEffect = PhotoNudgeDelay(showNudge, nudgeVisibleState, null)
            v.i0(nudgeEffect)
        }
        hk3.i(v, nudgeEffect as (suspend CoroutineScope.() -> Unit), showNudge)
        // The dialog needs both nudgeVisibleState, which PhotoNudgeDelay receives, and the current
        // showNudge. A visible nudge therefore closes as soon as a bitmap arrives or an upload
        // starts.
        if (nudgeVisibleState.value && showNudge) {
            v.X(1464205924)
            val nudgeInitials = initialsOf(displayName, nudgeUserId)
            val dismissChanged = v.g(nudgeVisibleState) or v.g(dismissedState) or v.i(preferences) or
                v.g(nudgeUserId)
            var dismissSlot = v.M()
            if (dismissChanged || dismissSlot === empty) {
                dismissSlot = DismissNudgeAction(preferences, nudgeUserId, nudgeVisibleState, dismissedState)
                v.i0(dismissSlot)
            }
            val onDismissNudge = dismissSlot as (() -> Unit)
            val addPhotoChanged = v.g(nudgeVisibleState) or v.g(dismissedState) or v.i(preferences) or
                v.g(nudgeUserId) or v.i(launcher)
            var addPhotoSlot = v.M()
            if (addPhotoChanged || addPhotoSlot === empty) {
                // The add-photo action gets the same preferences, key and states as the dismiss
                // action, and also the launcher.
                addPhotoSlot = AddPhotoAction(preferences, nudgeUserId, nudgeVisibleState, dismissedState, launcher)
                v.i0(addPhotoSlot)
            }
            PaymentTitle(nudgeInitials, onDismissNudge, addPhotoSlot as (() -> Unit), v, 0)
        } else {
            v.X(1452777898)
        }
        // Closes the nudge group and then the card's outer column.
        v.p(false)
        v.p(true)

        var formProfile = profileState.value
        // Without a loaded profile, the form gets a profile built from the display name with
        // photoVersion 0. "Ana Maria Lopez" splits into "Ana" and "Maria Lopez", while "Ana" gives
        // an empty last name.
        if (formProfile == null) {
            val formUserId = user?.id ?: ""
            val formFirstName = displayName.substringBefore(' ').trim()
            val formLastName = displayName.substringAfter(' ', "").trim()
            formProfile = ProfileInfo(formUserId, formFirstName, formLastName, displayName, 0, "")
        }
        if (editFormState.value) {
            v.X(522433495)
            // hasPhoto needs both a decoded bitmap and a positive photo version. The fallback
            // profile always yields false.
            val hasPhoto = avatarState.value != null && formProfile.photoVersion > 0
            val changePhotoChanged = v.i(launcher)
            var changePhotoSlot = v.M()
            if (changePhotoChanged || changePhotoSlot === empty) {
                changePhotoSlot = LaunchPickerAction(launcher, 0)
                v.i0(changePhotoSlot)
            }
            val onChangePhoto = changePhotoSlot as (() -> Unit)
            val removePhotoChanged = v.i(coroutineScope) or v.i(api) or (userChanged == 4) or v.i(context) or
                v.g(texts)
            var removePhotoSlot = v.M()
            if (removePhotoChanged || removePhotoSlot === empty) {
                // The remove action captures the scope, API, user and texts, so it is rebuilt on
                // the same changes as the picker result handler.
                val removePhoto = RemovePhotoAction(
                    coroutineScope, api, user, profileState, avatarState, context, texts, errorState,
                )
                v.i0(removePhoto)
                removePhotoSlot = removePhoto
            }
            val onRemovePhoto = removePhotoSlot as (() -> Unit)
            val saveChanged = v.i(api)
            var saveSlot = v.M()
            if (saveChanged || saveSlot === empty) {
                // The save request is rebuilt only when the API instance changes, and it writes
                // through profileState.
                saveSlot = SaveProfileRequest(api, profileState, null)
                v.i0(saveSlot)
            }
            val onSave = saveSlot as (suspend (String, String) -> Unit)
            var closeSlot = v.M()
            if (closeSlot === empty) {
                closeSlot = EditFormVisibility(editFormState, 4)
                v.i0(closeSlot)
            }
            EditProfileForm(
                texts, formProfile, hasPhoto, onChangePhoto, onRemovePhoto, onSave, closeSlot as (() -> Unit),
                v, 1572864,
            )
        } else {
            v.X(510334164)
        }
        v.p(false)
    } else {
        v.S()
    }
    val scope = v.t()
    if (scope != null) {
        scope.d = ProfileCardRestart(user, badge, score, highlighted, i)
    }
}

fun dismissPhotoNudge(
    preferences: SharedPreferences,
    userId: String,
    nudgeVisible: MutableState<Boolean>,
    nudgeDismissed: MutableState<Boolean>,
) {
    // Both states are updated before the preferences write. The nudge hides at once, and apply()
    // writes the flag in the background.
    nudgeVisible.value = false
    nudgeDismissed.value = true
    preferences.edit().putBoolean("photo_" + userId, true).apply()
}

// Opens the system photo picker limited to images.
fun launchImagePicker(launcher: tp1<i82, *>) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 33 || sdk >= 30 && o1.b() >= 2) {
        MediaStore.getPickImagesMaxLimit()
    }
    val defaultTab = p3.f
    if (sdk >= 33 || sdk >= 30 && o1.b() >= 2) {
        MediaStore.getPickImagesMaxLimit()
    }
    // The request carries field a and the tab value from p3.f in field b when it reaches
    // launcher.a.
    val request = i82()
    request.a = q3.a
    if (sdk >= 33 || sdk >= 30 && o1.b() >= 2) {
        MediaStore.getPickImagesMaxLimit()
    }
    request.a = r3.a
    request.b = defaultTab
    launcher.a(request)
}

fun LabeledIcon(
    icon: x71,
    label: String,
    tint: Long,
    onClick: () -> Unit,
    v: v40,
    i: Int,
) {
    v.Z(344314139)
    // Flag pairs: icon gives 4 or 2, label 32 or 16, tint 256 or 128, and onClick 2048 or 1024.
    val changed = i or (if (v.g(icon)) 4 else 2) or (if (v.g(label)) 32 else 16) or
        (if (v.f(tint)) 256 else 128) or (if (v.i(onClick)) 2048 else 1024)
    if (v.P(changed and 1, (changed and 0x493) != 1170)) {
        val colors = p53.b(v)
        val centerVertically = p3.q
        val shape = il2.a()
        val base = bu1.e
        // The chip has a 1.0f border in colors.d on il2.a(), is clickable with onClick, and is
        // padded by 14.0f and 8.0f.
        val chipModifier = androidx.compose.foundation.layout.a.l(
            androidx.compose.foundation.a.f(
                xl3.c(db1.f(base, shape), 1.0f, colors.d, il2.a()),
                false,
                null,
                onClick,
                7,
            ),
            14.0f,
            8.0f,
        )
        val rowPolicy = nl2.a(tk.a, centerVertically, v, 48)
        val keyHash = v.P
        val locals = v.m()
        val rowModifier = db1.z(v, chipModifier)
        val nodeFactory = m40.b
        v.b0()
        if (v.O) {
            v.l(nodeFactory)
        } else {
            v.l0()
        }
        p72.v(v, m40.f, rowPolicy)
        p72.v(v, m40.e, locals)
        val setKeyHash = m40.g
        if (v.O || !eb1.o(v.M(), keyHash)) {
            p32.u(keyHash, v, keyHash, setKeyHash)
        }
        p72.v(v, m40.d, rowModifier)
        // The icon keeps its own bits, and the tint bits move up by three. For example, tint flag
        // 256 becomes 2048, inside 0x1c00.
        l71.a(
            icon, null, androidx.compose.foundation.layout.c.j(base, 16.0f), tint, v,
            (changed and 0xe) or 0x1b0 or ((changed shl 3) and 0x1c00), 0,
        )
        r92.c(v, androidx.compose.foundation.layout.c.n(base, 6.0f))
        // The label flag moves down to the first slot (32 becomes 4), and the tint bits under
        // 0x380 pass through unchanged.
        ju.a(
            label, null, tint, o82.g(13), ox0.k, null, null, 0, 0, null, v,
            ((changed shr 3) and 0xe) or 0x6c00 or (changed and 0x380), 0, 2018,
        )
        v.p(true)
    } else {
        v.S()
    }
    val scope = v.t()
    if (scope != null) {
        scope.d = LabeledIconRestart(icon, label, tint, onClick, i)
    }
}

// Two initials from the first two words of the name, else the first letter of the name or of the fallback.
fun initialsOf(name: String, email: String): String {
    // The name is split on whitespace runs and empty pieces are dropped. A blank name leaves no
    // words, so "  " falls back to email.
    val words = name.trim().split(Regex("\\s+")).filter { !it.isBlank() }
    val initials = if (words.size >= 2) {
        "" + words[0].first() + words[1].first()
    } else if (words.size == 1) {
        nx2.j0(1, words[0])
    } else {
        nx2.j0(1, email)
    }
    // Locale.ROOT keeps uppercasing the same on every device locale.
    return initials.uppercase(Locale.ROOT)
}

// Returns the cached avatar for this version, downloading and caching it when the cache is stale.
suspend fun loadCachedBitmap(
    context: Context,
    api: AccountApi,
    userId: String,
    version: Int,
): xa? {
    // A version of zero or below means no photo, so any cached entry for the user is cleared and
    // null is returned.
    if (version <= 0) {
        AvatarCache.clear(context, userId)
        return null
    }
    val cached = AvatarCache.read(context, userId)
    if (cached != null) {
        val cachedVersion = (cached.first as Number).toInt()
        val cachedBitmap = cached.second as xa?
        if (cachedVersion == version) {
            return cachedBitmap
        }
    }
    // Any failure or non-ByteArray result turns into null. The old cache entry is then left in
    // place and nothing is returned.
    val bytes = runCatching { vd1.b0(be0.g, AccountRequest(api, null, 0)) as ByteArray }.getOrNull()
        ?: return null
    // The bytes are cached under this version before decoding, so the entry is stored even when
    // decoding returns null.
    AvatarCache.write(context, userId, version, bytes)
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    return if (bitmap != null) xa(bitmap) else null
}
