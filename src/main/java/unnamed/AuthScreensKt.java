/*
 * Builds the authentication screens with Jetpack Compose, and every public function follows one
 * pattern. Each argument is folded into a $dirty bit set, and the body runs only when the
 * $composer.P check passes. Long-lived objects are created once through a read (M), compare and
 * store (i0) sequence, and each function ends by attaching a restart object that captures the same
 * arguments. AuthScreen is the main path: it resolves the Activity, remembers five boolean flags,
 * picks a localized AuthStrings set from the language ordinal, wires a result launcher and an
 * activity effect, and passes all of it to AuthScreenContent under a language-dependent layout
 * direction and font. AuthTextField, TermsRow, SuccessDialog, AuthOptionButton and AuthErrorDialog
 * are standalone pieces with the same bit conventions, and they share the colour constants
 * declared at the top of the class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.WeakHashMap;

/**
 * Only static members are declared here, so callers reach everything through the class name.
 */
public abstract class AuthScreensKt {
    public static final int ZERO_INDEX = 0;
    /**
     * Each colour constant is hk3.c applied to a packed long, computed once when the class loads.
     * The functions below read these fields directly, so changing a value recolours every field,
     * dialog and button that uses it.
     */
    public static final long AccentBlue = hk3.c(4285231744L);
    /**
     * PrimaryText and TitleText come from the same input and so hold equal values. SuccessDialog
     * fills its button with TitleText while text everywhere uses PrimaryText, so editing one
     * leaves the other's users unchanged.
     */
    public static final long PrimaryText = hk3.c(4279308561L);
    public static final long TitleText = hk3.c(4279308561L);
    public static final long SuccessGreen = hk3.c(4279214922L);
    public static final long ErrorPink = hk3.c(4293257195L);
    public static final long LightSurface = hk3.c(4294178038L);
    public static final long White = hk3.c(4294967295L);

    /**
     * Draws one full-width text field through k42.a with a 15-unit PrimaryText style in the given
     * font and a 16-unit rounded shape. It adds label and placeholder lambdas built from
     * TextFieldText, keyboard options from keyboardType and imeAction, and an ImeActionHandler
     * wrapping onImeAction. Bits 0x80, 0x100 and 0x200 of $default mark visualTransformation,
     * trailingIcon and onImeAction as omitted.
     */
    public static final void AuthTextField(String label, String value, FloatFunction onValueChange, String placeholder,
            int keyboardType, int imeAction, TextColor fontFamily, bh3 visualTransformation, r30 trailingIcon,
            SessionCallback onImeAction, v40 $composer, int $changed, int $default) {
        $composer.Z(1730399851);
        // Each argument owns a 3-bit slot in $dirty, with slot n starting at bit 3n+1, and records
        // one of two flags: the higher one when the test call returns true, the lower one
        // otherwise. For example, label sets 4 or 2 in slot 0, value sets 32 or 16 in slot 1 and
        // onValueChange sets 256 or 128 in slot 2. $changed is OR-ed in, so bits the caller
        // already set are kept.
        int $dirty = ($composer.g(label) ? 4 : 2) | $changed | ($composer.g(value) ? 32 : 16)
                | ($composer.i(onValueChange) ? 256 : 128);
        // Slot 3 is tested only when the caller left both of its low bits (0xc00) clear; if
        // $changed already carries a flag for placeholder, that flag stands as is.
        if (($changed & 0xc00) == 0) {
            $dirty |= $composer.g(placeholder) ? 2048 : 1024;
        }
        // imeAction takes slot 5 (bits 16-18), tested with the int-valued e call, and again only
        // when $changed has not already filled that slot.
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.e(imeAction) ? 131072 : 65536;
        }
        // fontFamily's slot 6 (bits 19-21) is always tested, whatever $changed holds.
        $dirty |= $composer.g(fontFamily) ? 1048576 : 524288;
        // 0x80 is the default bit for the eighth parameter, visualTransformation. When it is set,
        // slot 7 is filled with 0xc00000 outright instead of by a test, and the body later
        // substitutes o32.A.
        int transformationDefault = $default & 0x80;
        if (transformationDefault != 0) {
            $dirty |= 0xc00000;
        } else {
            $dirty |= $composer.g(visualTransformation) ? 8388608 : 4194304;
        }
        // trailingIcon gets the same handling with default bit 0x100 and slot 8 (0x6000000). When
        // it is not defaulted, the test runs only if $changed left that slot empty.
        int trailingDefault = $default & 0x100;
        if (trailingDefault != 0) {
            $dirty |= 0x6000000;
        } else if ((0x6000000 & $changed) == 0) {
            $dirty |= $composer.i(trailingIcon) ? 67108864 : 33554432;
        }
        int imeActionDefault = $default & 0x200;
        // Kept in a local so the defaulted case can overwrite it with null while the parameter
        // itself is left as passed for the skip path and the restart object.
        SessionCallback imeCallback = onImeAction;
        if (imeActionDefault != 0) {
            $dirty |= 0x30000000;
        } else {
            $dirty |= $composer.i(onImeAction) ? 536870912 : 268435456;
        }
        r30 trailing;
        bh3 transformation;
        // The second argument is false only when bit 0 is clear and every bit kept by mask
        // 0x12492493 except bit 0 is set, i.e. $dirty & 0x12492493 equals 0x12492492 (306783378).
        // Example: if every test above returned false and the caller added no bits, each slot
        // carries its lower flag, the compare fails and the else branch calls S() with the raw
        // arguments.
        if ($composer.P($dirty & 1, ($dirty & 0x12492493) != 306783378)) {
            $composer.U();
            // When bit 0 of $changed is set and z() returns false, the caller's values are taken
            // exactly as passed after S(). In every other case the defaults flagged in $default
            // are applied.
            if (($changed & 1) != 0 && !$composer.z()) {
                $composer.S();
                transformation = visualTransformation;
                trailing = trailingIcon;
            } else {
                // Defaults: an omitted visualTransformation becomes o32.A, an omitted trailingIcon
                // becomes null and an omitted onImeAction becomes null, which is then what
                // ImeActionHandler receives.
                transformation = transformationDefault != 0 ? o32.A : visualTransformation;
                trailing = trailingDefault != 0 ? null : trailingIcon;
                if (imeActionDefault != 0) {
                    imeCallback = null;
                }
            }
            $composer.q();
            eu1 fieldModifier = androidx.compose.foundation.layout.c.c(bu1.e, 1.0F);
            long fontSize = o82.g(15);
            long textColor = PrimaryText;
            i53 textStyle = new i53(textColor, fontSize, null, fontFamily, 0L, 0, 0L, 16777180);
            fe1 keyboardOptions = new fe1(keyboardType, imeAction, 115);
            // True only when slot 9 (bits 28-30) holds 536870912 (0x20000000), the flag written
            // when the i test on onImeAction returned true. A defaulted callback writes 0x30000000
            // instead, so the handler is then built only when the read value equals q40.a.
            boolean imeCallbackChanged = ($dirty & 0x70000000) == 536870912;
            Object imeHandler = $composer.M();
            if (imeCallbackChanged || imeHandler == q40.a) {
                imeHandler = new ImeActionHandler(imeCallback, (byte) 2);
                $composer.i0(imeHandler);
            }
            FloatFunction onIme = (FloatFunction) imeHandler;
            de1 keyboardActions = new de1(onIme, null, 62);
            hl2 shape = il2.b(16.0F);
            // faintText is textColor at 35% alpha via o10.b and goes to o32.m as the sixth colour.
            // ErrorPink and AccentBlue take the seventh and ninth positions, White the third and
            // fourth.
            long faintText = o10.b(0.35F, textColor);
            long accent = AccentBlue;
            long white = White;
            v23 colors = o32.m(textColor, textColor, white, white, textColor, faintText, ErrorPink, textColor, accent,
                    $composer, 2122311372);
            // Label and placeholder are both TextFieldText lambdas in the same font. They differ
            // only in the string and the trailing byte (0 for the label, 1 for the placeholder),
            // and each is wrapped by kq1.d0 under its own integer key.
            r30 labelContent = kq1.d0(888189829, new TextFieldText(label, fontFamily, (byte) 0), $composer);
            r30 placeholderContent = kq1.d0(403244580, new TextFieldText(placeholder, fontFamily, (byte) 1), $composer);
            // shifted re-bases $dirty by one slot for k42.a: shifted & 0xe is value's flags moved
            // to slot 0, and shifted & 0x70 is onValueChange's moved to slot 1. Likewise, $dirty
            // << 3 & 0x70000000 lifts trailingIcon's slot 8 (bits 25-27) to bits 28-30. $dirty >>
            // 9 & 0xe000 lowers visualTransformation's slot 7 (bits 22-24) to bits 13-15 of the
            // second mask, and the fixed parts 0xd80180 and 0xc00000 are OR-ed in unchanged.
            int shifted = $dirty >> 3;
            k42.a(value, onValueChange, fieldModifier, false, textStyle, labelContent, placeholderContent, trailing, false,
                    transformation, keyboardOptions, keyboardActions, true, 0, 0, shape, colors, $composer,
                    shifted & 0xe | 0xd80180 | shifted & 0x70 | $dirty << 3 & 0x70000000,
                    $dirty >> 9 & 0xe000 | 0xc00000, 1850648);
        } else {
            // Skip path: nothing is drawn, and trailing and transformation keep the raw arguments
            // so the restart object below still has values to hold.
            $composer.S();
            trailing = trailingIcon;
            transformation = visualTransformation;
        }
        // Runs on both paths. When t() returns an object, its d field gets an AuthTextFieldRestart
        // with the resolved transformation, trailing and imeCallback plus the original $changed
        // and $default, so a re-run carries the same default bits.
        yg2 scope = $composer.t();
        if (scope != null) {
            scope.d = new AuthTextFieldRestart(label, value, onValueChange, placeholder, keyboardType, imeAction,
                    fontFamily, transformation, trailing, imeCallback, $changed, $default);
        }
    }

    /**
     * Top-level sign-in and sign-up screen. It gathers local state and a localized string table
     * and leaves all drawing to AuthScreenContent. That content receives the form state, every
     * callback, the five remembered flags, both font values, the Activity, the result launcher and
     * the label for the main action.
     */
    public static final void AuthScreen(AuthFormState authFormState, FloatFunction state, FloatFunction onEmailChange,
            FloatFunction onPasswordChange, FloatFunction onConfirmPasswordChange, FloatFunction onAccessCodeChange,
            FloatFunction onModeChange, SessionCallback onPageChange, SessionCallback onLanguageCycle,
            SuspendFunction onReduceMotionChange, FloatFunction onSubmit, SessionCallback onDismissError,
            FloatFunction onActivityAvailable, SessionCallback onForgotPassword, SessionCallback onBack,
            FloatFunction onMainPageChange, FloatFunction onTermsChange, SessionCallback onExitForm, v40 $composer,
            int $changed) {
        // The language drives three choices below: which AuthStrings is built, the layout
        // direction from isRtl, and the font from usesAltFont.
        AuthStep language = authFormState.language;
        $composer.Z(1603257326);
        // Ten arguments fill slots 0 to 9 of $dirty, ending with onReduceMotionChange at bits
        // 28-30. The remaining eight callbacks go into $dirty1, since one int holds only ten 3-bit
        // slots above bit 0.
        int $dirty = $changed | ($composer.g(authFormState) ? 4 : 2) | ($composer.i(state) ? 32 : 16)
                | ($composer.i(onEmailChange) ? 256 : 128) | ($composer.i(onPasswordChange) ? 2048 : 1024);
        $dirty |= $composer.i(onConfirmPasswordChange) ? 16384 : 8192;
        $dirty |= $composer.i(onAccessCodeChange) ? 131072 : 65536;
        $dirty |= $composer.i(onModeChange) ? 1048576 : 524288;
        $dirty |= ($composer.i(onPageChange) ? 8388608 : 4194304) | ($composer.i(onLanguageCycle) ? 67108864 : 33554432)
                | ($composer.i(onReduceMotionChange) ? 536870912 : 268435456);
        // $dirty1 starts again at slot 0: onSubmit 0, onDismissError 1, onActivityAvailable 2,
        // onForgotPassword 3, onBack 4, onMainPageChange 5, onTermsChange 6 and onExitForm 7.
        // Unlike $dirty it does not include $changed, so only these tests set its bits.
        int $dirty1 = ($composer.i(onSubmit) ? 4 : 2) | ($composer.i(onDismissError) ? 32 : 16)
                | ($composer.i(onActivityAvailable) ? 256 : 128) | ($composer.i(onForgotPassword) ? 2048 : 1024)
                | ($composer.i(onBack) ? 16384 : 8192) | ($composer.i(onMainPageChange) ? 131072 : 65536)
                | ($composer.i(onTermsChange) ? 1048576 : 524288) | ($composer.i(onExitForm) ? 8388608 : 4194304);
        boolean signUp = true;
        // The body runs when either mask shows a tested slot without its lower flag or bit 0 is
        // set. 0x492493 against 0x492492 covers bit 0 and the low bit of $dirty1's eight slots. If
        // all eighteen tests returned false and $changed adds nothing, the body is skipped.
        if ($composer.P($dirty & 1, ($dirty & 0x12492493) != 306783378 || (0x492493 & $dirty1) != 4793490)) {
            // The context is narrowed to an Activity only when it is one; otherwise activity is
            // null, and that null is what the activity effect and AuthScreenContent receive.
            Context context = (Context) $composer.k(AndroidCompositionLocals_androidKt.b);
            Activity activity;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            UiConfig uiConfig = (UiConfig) $composer.k(h50.i);
            WeakHashMap insetsByView = lj3.v;
            // topInset subtracts 4 from d() of the value built by u92.a and clamps at zero. A
            // reading of 24 gives 20, while a reading of 3 gives 0 rather than -1.
            float topInset = Math.max(0.0F, u92.a(r92.i($composer).f, $composer).d() - 4.0F);
            // Four of the five flags are each created once through the M/i0 sequence as
            // o82.l(false) and reused on later passes: passwordVisible, confirmVisible,
            // termsAccepted and rulesVisible. All five are handed to AuthScreenContent.
            Object remembered = $composer.M();
            vo empty = q40.a;
            if (remembered == empty) {
                remembered = o82.l(Boolean.FALSE);
                $composer.i0(remembered);
            }
            lw1 passwordVisible = (lw1) remembered;
            Object rememberedConfirm = $composer.M();
            if (rememberedConfirm == empty) {
                rememberedConfirm = o82.l(Boolean.FALSE);
                $composer.i0(rememberedConfirm);
            }
            lw1 confirmVisible = (lw1) rememberedConfirm;
            Object rememberedTerms = $composer.M();
            if (rememberedTerms == empty) {
                rememberedTerms = o82.l(Boolean.FALSE);
                $composer.i0(rememberedTerms);
            }
            lw1 termsAccepted = (lw1) rememberedTerms;
            Object rememberedRules = $composer.M();
            if (rememberedRules == empty) {
                rememberedRules = o82.l(Boolean.FALSE);
                $composer.i0(rememberedRules);
            }
            lw1 rulesVisible = (lw1) rememberedRules;
            // introPending is the one flag that starts as o82.l(true), and StartupEffect receives
            // it as well as AuthScreenContent.
            Object rememberedIntro = $composer.M();
            if (rememberedIntro == empty) {
                rememberedIntro = o82.l(Boolean.TRUE);
                $composer.i0(rememberedIntro);
            }
            lw1 introPending = (lw1) rememberedIntro;
            // The e test on the ordinal, together with the q40.a check, decides whether a new
            // AuthStrings is built or the stored one is reused. The table is rebuilt when that
            // test reports true and on the first pass.
            boolean languageChanged = $composer.e(language.ordinal());
            Object strings = $composer.M();
            if (languageChanged || strings == empty) {
                // Each ordinal maps to one fixed AuthStrings, and every case passes the same 23
                // strings in the same order. The result is later read by field name (signUp,
                // signIn), so a new case must keep that positional order.
                switch (language.ordinal()) {
                    case 0:
                        // Ordinal 0 holds the English text. The order is: two headings, two
                        // subtitles, the email, password and confirm labels, the remember and
                        // forgot links, the two action labels, the two switch prompts, and the
                        // divider word. The language label, the two success dialog texts, the
                        // success button, the rules link and acceptance line, the rules title and
                        // body, and the acknowledge label follow.
                        strings = new AuthStrings("Good to see you again", "Create your account", "Email and password below.",
                                "Join with your email.", "Email Address", "Password", "Confirm", "Remember me",
                                "Forgot Password?", "Sign In", "Sign Up", "Don\u2019t have an account? ",
                                "Already have an account? ", "or", "Language", "Successful!",
                                "Your account is created successfully and ready now.", "Browse Home", "Rules",
                                "I have read and agree to the Rules", "Aster Desk Rules",
                                "1. Aster Desk is a paper / simulated trading desk.\n2. Results are not financial advice and do not guarantee profit.\n3. Keep your login credentials private.\n4. Do not attempt to abuse markets, APIs, or other users.\n5. By creating an account you accept these rules.",
                                "Got it");
                        break;
                    case 1:
                        // Ordinals 1 through 8 build the same 23-slot table in other languages;
                        // some slots keep the English wording, as the fifth argument here does.
                        strings = new AuthStrings("\u0420\u0430\u0434\u044b \u0432\u0438\u0434\u0435\u0442\u044c \u0432\u0430\u0441 \u0441\u043d\u043e\u0432\u0430",
                                "\u0421\u043e\u0437\u0434\u0430\u0439\u0442\u0435 \u0430\u043a\u043a\u0430\u0443\u043d\u0442",
                                "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 email \u0438 \u043f\u0430\u0440\u043e\u043b\u044c \u043d\u0438\u0436\u0435.",
                                "\u0417\u0430\u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0438\u0440\u0443\u0439\u0442\u0435\u0441\u044c \u043f\u043e email.",
                                "Email Address", "\u041f\u0430\u0440\u043e\u043b\u044c",
                                "\u041f\u043e\u0432\u0442\u043e\u0440",
                                "\u0417\u0430\u043f\u043e\u043c\u043d\u0438\u0442\u044c",
                                "\u0417\u0430\u0431\u044b\u043b\u0438 \u043f\u0430\u0440\u043e\u043b\u044c?",
                                "\u0412\u043e\u0439\u0442\u0438",
                                "\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f",
                                "\u041d\u0435\u0442 \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430? ",
                                "\u0423\u0436\u0435 \u0435\u0441\u0442\u044c \u0430\u043a\u043a\u0430\u0443\u043d\u0442? ",
                                "\u0438\u043b\u0438", "\u042f\u0437\u044b\u043a",
                                "\u0413\u043e\u0442\u043e\u0432\u043e!",
                                "\u0410\u043a\u043a\u0430\u0443\u043d\u0442 \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u0441\u043e\u0437\u0434\u0430\u043d \u0438 \u0433\u043e\u0442\u043e\u0432 \u043a \u0440\u0430\u0431\u043e\u0442\u0435.",
                                "\u041d\u0430 \u0433\u043b\u0430\u0432\u043d\u0443\u044e",
                                "\u041f\u0440\u0430\u0432\u0438\u043b\u0430",
                                "\u042f \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043b(\u0430) \u0438 \u043f\u0440\u0438\u043d\u0438\u043c\u0430\u044e \u041f\u0440\u0430\u0432\u0438\u043b\u0430",
                                "\u041f\u0440\u0430\u0432\u0438\u043b\u0430 Aster Desk",
                                "1. Aster Desk \u2014 \u0441\u0438\u043c\u0443\u043b\u044f\u0442\u043e\u0440 \u0442\u043e\u0440\u0433\u043e\u0432\u043b\u0438.\n2. \u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u044b \u043d\u0435 \u044f\u0432\u043b\u044f\u044e\u0442\u0441\u044f \u0444\u0438\u043d\u0430\u043d\u0441\u043e\u0432\u043e\u0439 \u0440\u0435\u043a\u043e\u043c\u0435\u043d\u0434\u0430\u0446\u0438\u0435\u0439.\n3. \u0425\u0440\u0430\u043d\u0438\u0442\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u0432\u0445\u043e\u0434\u0430 \u0432 \u0441\u0435\u043a\u0440\u0435\u0442\u0435.\n4. \u0417\u0430\u043f\u0440\u0435\u0449\u0435\u043d\u043e \u0437\u043b\u043e\u0443\u043f\u043e\u0442\u0440\u0435\u0431\u043b\u0435\u043d\u0438\u0435 \u0440\u044b\u043d\u043a\u0430\u043c\u0438, API \u0438 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f\u043c\u0438.\n5. \u0421\u043e\u0437\u0434\u0430\u0432\u0430\u044f \u0430\u043a\u043a\u0430\u0443\u043d\u0442, \u0432\u044b \u043f\u0440\u0438\u043d\u0438\u043c\u0430\u0435\u0442\u0435 \u044d\u0442\u0438 \u043f\u0440\u0430\u0432\u0438\u043b\u0430.",
                                "\u041f\u043e\u043d\u044f\u0442\u043d\u043e");
                        break;
                    case 2:
                        strings = new AuthStrings("\u5f88\u9ad8\u5174\u518d\u6b21\u89c1\u5230\u4f60", "\u521b\u5efa\u8d26\u6237",
                                "\u8bf7\u5728\u4e0b\u65b9\u8f93\u5165\u90ae\u7bb1\u548c\u5bc6\u7801\u3002",
                                "\u4f7f\u7528\u90ae\u7bb1\u6ce8\u518c\u3002", "\u90ae\u7bb1\u5730\u5740",
                                "\u5bc6\u7801", "\u786e\u8ba4", "\u8bb0\u4f4f\u6211", "\u5fd8\u8bb0\u5bc6\u7801\uff1f",
                                "\u767b\u5f55", "\u6ce8\u518c", "\u8fd8\u6ca1\u6709\u8d26\u6237\uff1f",
                                "\u5df2\u6709\u8d26\u6237\uff1f", "\u6216", "\u8bed\u8a00", "\u6210\u529f\uff01",
                                "\u8d26\u6237\u5df2\u521b\u5efa\u6210\u529f\uff0c\u73b0\u5728\u53ef\u4ee5\u4f7f\u7528\u3002",
                                "\u8fdb\u5165\u9996\u9875", "\u89c4\u5219",
                                "\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u89c4\u5219", "Aster Desk \u89c4\u5219",
                                "1. Aster Desk \u4e3a\u6a21\u62df\u4ea4\u6613\u53f0\u3002\n2. \u7ed3\u679c\u4e0d\u6784\u6210\u6295\u8d44\u5efa\u8bae\uff0c\u4e0d\u4fdd\u8bc1\u76c8\u5229\u3002\n3. \u8bf7\u59a5\u5584\u4fdd\u7ba1\u767b\u5f55\u4fe1\u606f\u3002\n4. \u7981\u6b62\u6ee5\u7528\u5e02\u573a\u3001\u63a5\u53e3\u6216\u5176\u4ed6\u7528\u6237\u3002\n5. \u521b\u5efa\u8d26\u6237\u5373\u8868\u793a\u63a5\u53d7\u672c\u89c4\u5219\u3002",
                                "\u77e5\u9053\u4e86");
                        break;
                    case 3:
                        strings = new AuthStrings("\u0633\u0639\u062f\u0627\u0621 \u0628\u0631\u0624\u064a\u062a\u0643 \u0645\u062c\u062f\u062f\u064b\u0627",
                                "\u0625\u0646\u0634\u0627\u0621 \u062d\u0633\u0627\u0628",
                                "\u0623\u062f\u062e\u0644 \u0628\u0631\u064a\u062f\u0643 \u0648\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631 \u0623\u062f\u0646\u0627\u0647.",
                                "\u0627\u0646\u0636\u0645 \u0628\u0628\u0631\u064a\u062f\u0643 \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a.",
                                "\u0627\u0644\u0628\u0631\u064a\u062f \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a",
                                "\u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631",
                                "\u062a\u0623\u0643\u064a\u062f", "\u062a\u0630\u0643\u0631\u0646\u064a",
                                "\u0646\u0633\u064a\u062a \u0643\u0644\u0645\u0629 \u0627\u0644\u0645\u0631\u0648\u0631\u061f",
                                "\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644",
                                "\u0625\u0646\u0634\u0627\u0621 \u062d\u0633\u0627\u0628",
                                "\u0644\u064a\u0633 \u0644\u062f\u064a\u0643 \u062d\u0633\u0627\u0628\u061f ",
                                "\u0644\u062f\u064a\u0643 \u062d\u0633\u0627\u0628\u061f ", "\u0623\u0648",
                                "\u0627\u0644\u0644\u063a\u0629", "\u062a\u0645 \u0628\u0646\u062c\u0627\u062d!",
                                "\u062a\u0645 \u0625\u0646\u0634\u0627\u0621 \u062d\u0633\u0627\u0628\u0643 \u0628\u0646\u062c\u0627\u062d \u0648\u0647\u0648 \u062c\u0627\u0647\u0632 \u0627\u0644\u0622\u0646.",
                                "\u0627\u0644\u0630\u0647\u0627\u0628 \u0644\u0644\u0631\u0626\u064a\u0633\u064a\u0629",
                                "\u0627\u0644\u0642\u0648\u0627\u0639\u062f",
                                "\u0644\u0642\u062f \u0642\u0631\u0623\u062a \u0627\u0644\u0642\u0648\u0627\u0639\u062f \u0648\u0623\u0648\u0627\u0641\u0642 \u0639\u0644\u064a\u0647\u0627",
                                "\u0642\u0648\u0627\u0639\u062f Aster Desk",
                                "1. Aster Desk \u0645\u0646\u0635\u0629 \u062a\u062f\u0627\u0648\u0644 \u0648\u0631\u0642\u064a\u0629/\u0645\u062d\u0627\u0643\u0627\u0629.\n2. \u0627\u0644\u0646\u062a\u0627\u0626\u062c \u0644\u064a\u0633\u062a \u0646\u0635\u064a\u062d\u0629 \u0645\u0627\u0644\u064a\u0629 \u0648\u0644\u0627 \u062a\u0636\u0645\u0646 \u0627\u0644\u0631\u0628\u062d.\n3. \u062d\u0627\u0641\u0638 \u0639\u0644\u0649 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062f\u062e\u0648\u0644 \u0633\u0631\u064a\u0629.\n4. \u064a\u064f\u0645\u0646\u0639 \u0625\u0633\u0627\u0621\u0629 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0623\u0633\u0648\u0627\u0642 \u0623\u0648 \u0627\u0644\u0648\u0627\u062c\u0647\u0627\u062a \u0623\u0648 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645\u064a\u0646.\n5. \u0628\u0625\u0646\u0634\u0627\u0621 \u062d\u0633\u0627\u0628 \u0641\u0625\u0646\u0643 \u062a\u0648\u0627\u0641\u0642 \u0639\u0644\u0649 \u0647\u0630\u0647 \u0627\u0644\u0642\u0648\u0627\u0639\u062f.",
                                "\u062d\u0633\u0646\u064b\u0627");
                        break;
                    case 4:
                        strings = new AuthStrings("\u062e\u0648\u0634\u062d\u0627\u0644\u06cc\u0645 \u062f\u0648\u0628\u0627\u0631\u0647 \u0645\u06cc\u200c\u0628\u06cc\u0646\u06cc\u0645\u062a",
                                "\u0633\u0627\u062e\u062a \u062d\u0633\u0627\u0628",
                                "\u0627\u06cc\u0645\u06cc\u0644 \u0648 \u0631\u0645\u0632 \u0639\u0628\u0648\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646.",
                                "\u0628\u0627 \u0627\u06cc\u0645\u06cc\u0644 \u062b\u0628\u062a\u200c\u0646\u0627\u0645 \u06a9\u0646.",
                                "\u0622\u062f\u0631\u0633 \u0627\u06cc\u0645\u06cc\u0644",
                                "\u0631\u0645\u0632 \u0639\u0628\u0648\u0631", "\u062a\u0623\u06cc\u06cc\u062f",
                                "\u0645\u0631\u0627 \u0628\u0647 \u062e\u0627\u0637\u0631 \u0628\u0633\u067e\u0627\u0631",
                                "\u0631\u0645\u0632 \u0631\u0627 \u0641\u0631\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u06cc\u062f\u061f",
                                "\u0648\u0631\u0648\u062f", "\u062b\u0628\u062a\u200c\u0646\u0627\u0645",
                                "\u062d\u0633\u0627\u0628 \u0646\u062f\u0627\u0631\u06cc\u062f\u061f ",
                                "\u062d\u0633\u0627\u0628 \u062f\u0627\u0631\u06cc\u062f\u061f ", "\u06cc\u0627",
                                "\u0632\u0628\u0627\u0646", "\u0645\u0648\u0641\u0642!",
                                "\u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0633\u0627\u062e\u062a\u0647 \u0634\u062f \u0648 \u0622\u0645\u0627\u062f\u0647 \u0627\u0633\u062a.",
                                "\u0648\u0631\u0648\u062f \u0628\u0647 \u062e\u0627\u0646\u0647",
                                "\u0642\u0648\u0627\u0646\u06cc\u0646",
                                "\u0642\u0648\u0627\u0646\u06cc\u0646 \u0631\u0627 \u062e\u0648\u0627\u0646\u062f\u0647\u200c\u0627\u0645 \u0648 \u0645\u06cc\u200c\u067e\u0630\u06cc\u0631\u0645",
                                "\u0642\u0648\u0627\u0646\u06cc\u0646 Aster Desk",
                                "\u06f1. Aster Desk \u06cc\u06a9 \u0645\u06cc\u0632 \u0645\u0639\u0627\u0645\u0644\u0627\u062a \u0634\u0628\u06cc\u0647\u200c\u0633\u0627\u0632\u06cc (\u067e\u06cc\u067e\u0631) \u0627\u0633\u062a.\n\u06f2. \u0646\u062a\u0627\u06cc\u062c \u062a\u0648\u0635\u06cc\u0647 \u0645\u0627\u0644\u06cc \u0646\u06cc\u0633\u062a \u0648 \u062a\u0636\u0645\u06cc\u0646 \u0633\u0648\u062f \u0646\u062f\u0627\u0631\u062f.\n\u06f3. \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0648\u0631\u0648\u062f \u0631\u0627 \u0645\u062d\u0631\u0645\u0627\u0646\u0647 \u0646\u06af\u0647 \u062f\u0627\u0631\u06cc\u062f.\n\u06f4. \u0633\u0648\u0621\u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u0627\u0632\u0627\u0631\u060c API \u06cc\u0627 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0645\u0645\u0646\u0648\u0639 \u0627\u0633\u062a.\n\u06f5. \u0628\u0627 \u0633\u0627\u062e\u062a \u062d\u0633\u0627\u0628\u060c \u0627\u06cc\u0646 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0631\u0627 \u0645\u06cc\u200c\u067e\u0630\u06cc\u0631\u06cc\u062f.",
                                "\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645");
                        break;
                    case 5:
                        strings = new AuthStrings("\u307e\u305f\u304a\u4f1a\u3044\u3067\u304d\u3066\u3046\u308c\u3057\u3044\u3067\u3059",
                                "\u30a2\u30ab\u30a6\u30f3\u30c8\u4f5c\u6210",
                                "\u4e0b\u306b\u30e1\u30fc\u30eb\u3068\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002",
                                "\u30e1\u30fc\u30eb\u3067\u767b\u9332\u3002",
                                "\u30e1\u30fc\u30eb\u30a2\u30c9\u30ec\u30b9", "\u30d1\u30b9\u30ef\u30fc\u30c9",
                                "\u78ba\u8a8d", "\u30ed\u30b0\u30a4\u30f3\u72b6\u614b\u3092\u4fdd\u6301",
                                "\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u5fd8\u308c\u305f\uff1f",
                                "\u30b5\u30a4\u30f3\u30a4\u30f3", "\u767b\u9332",
                                "\u30a2\u30ab\u30a6\u30f3\u30c8\u304c\u306a\u3044\u65b9\u306f ",
                                "\u3059\u3067\u306b\u30a2\u30ab\u30a6\u30f3\u30c8\u304c\u3042\u308b\u65b9\u306f ",
                                "\u307e\u305f\u306f", "\u8a00\u8a9e", "\u5b8c\u4e86\uff01",
                                "\u30a2\u30ab\u30a6\u30f3\u30c8\u304c\u4f5c\u6210\u3055\u308c\u3001\u5229\u7528\u3067\u304d\u307e\u3059\u3002",
                                "\u30db\u30fc\u30e0\u3078", "\u898f\u7d04",
                                "\u898f\u7d04\u3092\u8aad\u307f\u3001\u540c\u610f\u3057\u307e\u3059",
                                "Aster Desk \u898f\u7d04",
                                "1. Aster Desk \u306f\u30da\u30fc\u30d1\u30fc\uff0f\u30b7\u30df\u30e5\u30ec\u30fc\u30b7\u30e7\u30f3\u53d6\u5f15\u3067\u3059\u3002\n2. \u7d50\u679c\u306f\u6295\u8cc7\u52a9\u8a00\u3067\u306f\u306a\u304f\u5229\u76ca\u3092\u4fdd\u8a3c\u3057\u307e\u305b\u3093\u3002\n3. \u30ed\u30b0\u30a4\u30f3\u60c5\u5831\u3092\u7b2c\u4e09\u8005\u306b\u6f0f\u3089\u3055\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002\n4. \u5e02\u5834\u30fbAPI\u30fb\u4ed6\u30e6\u30fc\u30b6\u30fc\u306e\u4e0d\u6b63\u5229\u7528\u306f\u7981\u6b62\u3067\u3059\u3002\n5. \u30a2\u30ab\u30a6\u30f3\u30c8\u4f5c\u6210\u306b\u3088\u308a\u672c\u898f\u7d04\u306b\u540c\u610f\u3057\u305f\u3082\u306e\u3068\u3057\u307e\u3059\u3002",
                                "\u4e86\u89e3");
                        break;
                    case 6:
                        strings = new AuthStrings("\ub2e4\uc2dc \ub9cc\ub098\uc11c \ubc18\uac00\uc6cc\uc694",
                                "\uacc4\uc815 \ub9cc\ub4e4\uae30",
                                "\uc544\ub798\uc5d0 \uc774\uba54\uc77c\uacfc \ube44\ubc00\ubc88\ud638\ub97c \uc785\ub825\ud558\uc138\uc694.",
                                "\uc774\uba54\uc77c\ub85c \uac00\uc785\ud558\uc138\uc694.",
                                "\uc774\uba54\uc77c \uc8fc\uc18c", "\ube44\ubc00\ubc88\ud638", "\ud655\uc778",
                                "\ub85c\uadf8\uc778 \uc720\uc9c0", "\ube44\ubc00\ubc88\ud638 \ucc3e\uae30",
                                "\ub85c\uadf8\uc778", "\ud68c\uc6d0\uac00\uc785",
                                "\uacc4\uc815\uc774 \uc5c6\ub098\uc694? ",
                                "\uc774\ubbf8 \uacc4\uc815\uc774 \uc788\ub098\uc694? ", "\ub610\ub294", "\uc5b8\uc5b4",
                                "\uc131\uacf5!",
                                "\uacc4\uc815\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc0dd\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4.",
                                "\ud648\uc73c\ub85c", "\uaddc\uce59",
                                "\uaddc\uce59\uc744 \uc77d\uc5c8\uc73c\uba70 \ub3d9\uc758\ud569\ub2c8\ub2e4",
                                "Aster Desk \uaddc\uce59",
                                "1. Aster Desk\ub294 \ud398\uc774\ud37c/\uc2dc\ubbac\ub808\uc774\uc158 \ud2b8\ub808\uc774\ub529\uc785\ub2c8\ub2e4.\n2. \uacb0\uacfc\ub294 \ud22c\uc790 \uc790\ubb38\uc774 \uc544\ub2c8\uba70 \uc218\uc775\uc744 \ubcf4\uc7a5\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n3. \ub85c\uadf8\uc778 \uc815\ubcf4\ub97c \uc548\uc804\ud558\uac8c \ubcf4\uad00\ud558\uc138\uc694.\n4. \uc2dc\uc7a5, API, \ub2e4\ub978 \uc0ac\uc6a9\uc790\uc5d0 \ub300\ud55c \ub0a8\uc6a9\uc744 \uae08\uc9c0\ud569\ub2c8\ub2e4.\n5. \uacc4\uc815 \uc0dd\uc131 \uc2dc \ubcf8 \uaddc\uce59\uc5d0 \ub3d9\uc758\ud55c \uac83\uc73c\ub85c \ubd05\ub2c8\ub2e4.",
                                "\ud655\uc778");
                        break;
                    case 7:
                        strings = new AuthStrings("Sizi tekrar g\u00f6rmek g\u00fczel", "Hesap olu\u015ftur",
                                "E-posta ve \u015fifrenizi a\u015fa\u011f\u0131ya girin.", "E-posta ile kaydolun.",
                                "E-posta Adresi", "\u015eifre", "Onay", "Beni hat\u0131rla", "\u015eifremi unuttum?",
                                "Giri\u015f yap", "Kay\u0131t ol", "Hesab\u0131n\u0131z yok mu? ",
                                "Zaten hesab\u0131n\u0131z var m\u0131? ", "veya", "Dil", "Ba\u015far\u0131l\u0131!",
                                "Hesab\u0131n\u0131z ba\u015far\u0131yla olu\u015fturuldu ve haz\u0131r.",
                                "Ana sayfaya git", "Kurallar", "Kurallar\u0131 okudum ve kabul ediyorum",
                                "Aster Desk Kurallar\u0131",
                                "1. Aster Desk k\u00e2\u011f\u0131t / sim\u00fclasyon i\u015flem masas\u0131d\u0131r.\n2. Sonu\u00e7lar finansal tavsiye de\u011fildir ve k\u00e2r garantisi vermez.\n3. Giri\u015f bilgilerinizi gizli tutun.\n4. Piyasa, API veya kullan\u0131c\u0131 istismar\u0131 yasakt\u0131r.\n5. Hesap olu\u015fturarak bu kurallar\u0131 kabul etmi\u015f olursunuz.",
                                "Anlad\u0131m");
                        break;
                    case 8:
                        strings = new AuthStrings("Sizi yenid\u0259n g\u00f6rm\u0259y\u0259 \u015fad\u0131q", "Hesab yarad\u0131n",
                                "E-po\u00e7t v\u0259 \u015fifr\u0259nizi a\u015fa\u011f\u0131da daxil edin.",
                                "E-po\u00e7t il\u0259 qeydiyyatdan ke\u00e7in.", "E-po\u00e7t \u00fcnvan\u0131",
                                "\u015eifr\u0259", "T\u0259sdiq", "M\u0259ni xat\u0131rla",
                                "\u015eifr\u0259ni unutmusunuz?", "Daxil ol", "Qeydiyyat",
                                "Hesab\u0131n\u0131z yoxdur? ", "Art\u0131q hesab\u0131n\u0131z var? ", "v\u0259 ya",
                                "Dil", "U\u011furlu!",
                                "Hesab\u0131n\u0131z u\u011furla yarad\u0131ld\u0131 v\u0259 haz\u0131rd\u0131r.",
                                "Ana s\u0259hif\u0259", "Qaydalar",
                                "Qaydalar\u0131 oxudum v\u0259 q\u0259bul edir\u0259m", "Aster Desk Qaydalar\u0131",
                                "1. Aster Desk ka\u011f\u0131z / simulyasiya ticar\u0259t masas\u0131d\u0131r.\n2. N\u0259tic\u0259l\u0259r maliyy\u0259 m\u0259sl\u0259h\u0259ti deyil v\u0259 qazanc z\u0259man\u0259ti vermir.\n3. Giri\u015f m\u0259lumatlar\u0131n\u0131z\u0131 gizli saxlay\u0131n.\n4. Bazar, API v\u0259 ya istifad\u0259\u00e7il\u0259rd\u0259n sui-istifad\u0259 qada\u011fand\u0131r.\n5. Hesab yaradaraq bu qaydalar\u0131 q\u0259bul edirsiniz.",
                                "Anlad\u0131m");
                        break;
                    // Ordinals past 8 call h.c() and return at once, so that pass draws nothing,
                    // stores no table and attaches no restart object.
                    default:
                        h.c();
                        return;
                }
                // Stored only when a new table was built; otherwise the value read above is used
                // as is.
                $composer.i0(strings);
            }
            AuthStrings authStrings = (AuthStrings) strings;
            // StartupEffect is built once around introPending and passed to hk3.i with the fixed
            // key ColorDefaults.a, so later passes reuse the same object. The activity effect
            // below differs, being keyed by activity.
            Object startupEffect = $composer.M();
            if (startupEffect == empty) {
                startupEffect = new StartupEffect(introPending, null, (byte) 0);
                $composer.i0(startupEffect);
            }
            hk3.i($composer, (SuspendFunction) startupEffect, ColorDefaults.a);
            // isRtl picks mf1.Rtl or mf1.Ltr, which reaches everything AuthScreenContent draws
            // through the h50.n pair below.
            mf1 layoutDirection = language.isRtl ? mf1.Rtl : mf1.Ltr;
            TextColor fontFamily;
            rw0 font;
            // When usesAltFont holds, font and fontFamily are both AppFonts.alternate. Otherwise
            // font is AppFonts.primary while fontFamily is TextColor.e, so the two values differ
            // and both are handed to AuthScreenContent.
            if (ListsKt.usesAltFont(language)) {
                font = AppFonts.alternate;
                fontFamily = font;
            } else {
                font = AppFonts.primary;
                fontFamily = TextColor.e;
            }
            pk0 localTextStyle = q43.a;
            // The current value of the q43.a local is copied through i53.a with only fontFamily
            // replaced, then provided back under the same local around the content.
            i53 textStyle = i53.a((i53) $composer.k(localTextStyle), 0L, 0L, null, fontFamily, 0L, null, 0L, null,
                    16777183);
            t3 contract = new t3((byte) 3);
            // ($dirty1 & 0xe) == 4 means onSubmit's i test returned true, and ($dirty1 & 0x70) ==
            // 32 means the same for onDismissError. Either one causes a new ActivityResultHandler
            // over both callbacks.
            boolean resultCallbacksChanged = ($dirty1 & 0xe) == 4 | ($dirty1 & 0x70) == 32;
            Object resultHandler = $composer.M();
            if (resultCallbacksChanged || resultHandler == empty) {
                resultHandler = new ActivityResultHandler(onSubmit, onDismissError, (byte) 0);
                $composer.i0(resultHandler);
            }
            // ComposeSupport.G pairs the t3 contract with the handler and returns the
            // PermissionRequester that AuthScreenContent receives as its launcher.
            PermissionRequester launcher = ComposeSupport.G(contract, (FloatFunction) resultHandler, $composer, 0);
            // The non-short-circuit | makes i(activity) run on every pass, even when
            // onActivityAvailable's slot (0x380 == 256) already forces a rebuild.
            boolean activityChanged = $composer.i(activity) | ($dirty1 & 0x380) == 256;
            Object activityEffect = $composer.M();
            // ActivityEffect wraps activity and onActivityAvailable. hk3.i receives it with
            // activity as the key, so a different Activity instance passes a different key.
            if (activityChanged || activityEffect == empty) {
                activityEffect = new ActivityEffect(activity, onActivityAvailable, null, (byte) 3);
                $composer.i0(activityEffect);
            }
            hk3.i($composer, (SuspendFunction) activityEffect, activity);
            // signUp starts true and stays true only for AuthMode.SignUp. Every other mode clears
            // it, so primaryActionLabel is signIn for those modes.
            if (authFormState.mode != AuthMode.SignUp) {
                signUp = false;
            }
            String primaryActionLabel = signUp ? authStrings.signUp : authStrings.signIn;
            // vd1.c receives two pairs: h50.n with the layout direction, and the q43.a local with
            // the derived style. It also receives the AuthScreenContent lambda under key
            // 1219803310, with 56 as its flag int. The strings, flags, fonts, activity and
            // launcher reach the content only through this constructor, so its argument order must
            // match AuthScreenContent's parameters.
            vd1.c(new af2[]{h50.n.a(layoutDirection), localTextStyle.a(textStyle)},
                    kq1.d0(1219803310,
                    new AuthScreenContent(topInset, authFormState, authStrings, onBack, onTermsChange, onExitForm, signUp,
                    onEmailChange, fontFamily, onPasswordChange, uiConfig, onLanguageCycle, onConfirmPasswordChange,
                    onAccessCodeChange, state, onMainPageChange, font, activity, onReduceMotionChange, launcher,
                    onForgotPassword, passwordVisible, confirmVisible, onPageChange, onModeChange, rulesVisible,
                    termsAccepted, primaryActionLabel, introPending), $composer), $composer, 56);
        } else {
            // Skip path: S() alone, and nothing is read or drawn in this pass.
            $composer.S();
        }
        // The restart object holds all eighteen callbacks and $changed but neither $dirty nor
        // $dirty1, so a re-run recomputes both masks from the tests.
        yg2 scope = $composer.t();
        if (scope != null) {
            scope.d = new AuthScreenRestart(authFormState, state, onEmailChange, onPasswordChange,
                    onConfirmPasswordChange, onAccessCodeChange, onModeChange, onPageChange, onLanguageCycle,
                    onReduceMotionChange, onSubmit, onDismissError, onActivityAvailable, onForgotPassword, onBack,
                    onMainPageChange, onTermsChange, onExitForm, $changed);
        }
    }

    /**
     * Draws a language selector. A centred full-width column holds a box, and the box holds a
     * clickable rounded row with an icon, step.displayName and a second icon, followed by a kb.a
     * menu whose items come from LanguageMenuItems. The row's click and the menu's dismiss each
     * run a FlagToggle over the remembered expanded flag, and onToggle is passed to the menu
     * items, not to the row.
     */
    public static final void TermsRow(AuthStep step, FloatFunction onToggle, v40 $composer, int $changed) {
        $composer.Z(646195267);
        // step uses slot 0 through the e test on its ordinal, and onToggle uses slot 1. Mask 0x13
        // against 18 keeps bit 0 and the low bit of both slots.
        int $dirty = $changed | ($composer.e(step.ordinal()) ? 4 : 2) | ($composer.i(onToggle) ? 32 : 16);
        if ($composer.P($dirty & 1, ($dirty & 0x13) != 18)) {
            // expanded starts as o82.l(false) and is created once. The two FlagToggle objects
            // below share it, with bytes 8 and 9 telling them apart.
            Object remembered = $composer.M();
            vo empty = q40.a;
            if (remembered == empty) {
                remembered = o82.l(Boolean.FALSE);
                $composer.i0(remembered);
            }
            lw1 expanded = (lw1) remembered;
            bu1 companion = bu1.e;
            eu1 fillWidth = androidx.compose.foundation.layout.c.c(companion, 1.0F);
            yq centerHorizontally = p3.t;
            f20 columnPolicy = d20.a(tk.c, centerHorizontally, $composer, 48);
            // Every layout level repeats one sequence. It captures $composer.P and m(), resolves
            // the modifier with db1.z, and calls b0(). It then calls l(constructor) when O is true
            // or l0() otherwise, and sets policy, locals, hash and modifier through p72.v with the
            // m40 setters. The hash setter runs only when O is true or the stored value differs
            // from the captured hash.
            int columnHash = $composer.P;
            r72 columnLocals = $composer.m();
            eu1 columnModifier = db1.z($composer, fillWidth);
            n40.c.getClass();
            g50 constructor = m40.b;
            // Each b0 is matched by one p(true) later, innermost first: the row closes after its
            // second icon, then the box and the column close together at the end. Adding or
            // removing a level means adding or removing its b0 and its p(true) together.
            $composer.b0();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.l0();
            }
            d9 setMeasurePolicy = m40.f;
            p72.v($composer, setMeasurePolicy, columnPolicy);
            d9 setLocals = m40.e;
            p72.v($composer, setLocals, columnLocals);
            d9 setCompositeHash = m40.g;
            if ($composer.O || !eb1.o($composer.M(), columnHash)) {
                ComposeUtilsKt.u(columnHash, $composer, columnHash, setCompositeHash);
            }
            d9 setModifier = m40.d;
            p72.v($composer, setModifier, columnModifier);
            wq1 boxPolicy = pu.c(p3.g, false);
            int boxHash = $composer.P;
            r72 boxLocals = $composer.m();
            eu1 boxModifier = db1.z($composer, companion);
            $composer.b0();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.l0();
            }
            p72.v($composer, setMeasurePolicy, boxPolicy);
            p72.v($composer, setLocals, boxLocals);
            if ($composer.O || !eb1.o($composer.M(), boxHash)) {
                ComposeUtilsKt.u(boxHash, $composer, boxHash, setCompositeHash);
            }
            p72.v($composer, setModifier, boxModifier);
            // The row is clipped to a 12-unit rounded shape before the click callback is attached,
            // and padding of 12 and 8 is applied outside that.
            eu1 clipped = db1.f(companion, il2.b(12.0F));
            // openMenu is the byte-8 FlagToggle over expanded, created once and passed as the
            // callback to androidx.compose.foundation.a.f on the clipped modifier.
            Object openMenu = $composer.M();
            if (openMenu == empty) {
                openMenu = new FlagToggle(expanded, (byte) 8);
                $composer.i0(openMenu);
            }
            eu1 rowModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(clipped, false, null,
                    (SessionCallback) openMenu, 7), 12.0F, 8.0F);
            zq centerVertically = p3.q;
            // Row children are spaced 6 units apart through rk(6.0F) and aligned by p3.q.
            ol2 rowPolicy = nl2.a(new rk(6.0F), centerVertically, $composer, 54);
            int rowHash = $composer.P;
            r72 rowLocals = $composer.m();
            eu1 rowMaterialized = db1.z($composer, rowModifier);
            $composer.b0();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.l0();
            }
            p72.v($composer, setMeasurePolicy, rowPolicy);
            p72.v($composer, setLocals, rowLocals);
            if ($composer.O || !eb1.o($composer.M(), rowHash)) {
                ComposeUtilsKt.u(rowHash, $composer, rowHash, setCompositeHash);
            }
            p72.v($composer, setModifier, rowMaterialized);
            x71 languageIcon = eb1.K();
            eu1 iconSize = androidx.compose.foundation.layout.c.j(companion, 18.0F);
            long tint = AccentBlue;
            l71.a(languageIcon, null, iconSize, tint, $composer, 3504, 0);
            String languageName = step.displayName;
            ox0 weight = ox0.k;
            // The name text is 14 units in AccentBlue with weight ox0.k. It picks
            // AppFonts.alternate when usesAltFont(step) holds and TextColor.e otherwise, the same
            // rule AuthScreen applies to its whole subtree.
            q43.b(languageName, null, tint, o82.g(14), weight, ListsKt.usesAltFont(step) ? AppFonts.alternate : TextColor.e,
                    0L, null, 0L, 0, false, 0, 0, null, $composer, 200064, 0, 130962);
            l71.a(DirectBootUtils.A(), null, androidx.compose.foundation.layout.c.j(companion, 18.0F), tint, $composer,
                    3504, 0);
            $composer.p(true);
            // menuExpanded is read from expanded on every pass and handed to kb.a as its first
            // argument.
            boolean menuExpanded = (Boolean) expanded.getValue();
            Object closeMenu = $composer.M();
            if (closeMenu == empty) {
                closeMenu = new FlagToggle(expanded, (byte) 9);
                $composer.i0(closeMenu);
            }
            // kb.a gets the expanded value, the byte-9 FlagToggle, a White background on lh2.a,
            // and the LanguageMenuItems lambda. That lambda receives onToggle, step and the same
            // expanded flag the row toggles.
            kb.a(menuExpanded, (SessionCallback) closeMenu, androidx.compose.foundation.a.b(companion, White, lh2.a), null,
                    null, null, 0L, 0.0F,
                    kq1.d0(-792306396, new LanguageMenuItems(onToggle, step, expanded, (byte) 0), $composer), $composer,
                    432, 2040);
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.S();
        }
        yg2 scope = $composer.t();
        if (scope != null) {
            // TermsRowRestart takes the byte 0 first, then $changed, step and onToggle, an order
            // that differs from this function's parameters.
            scope.d = new TermsRowRestart((byte) 0, $changed, step, onToggle);
        }
    }

    /**
     * Draws a sheet over a full-size scrim: the box is filled with o10.b at 35% alpha. A column
     * aligned to bottomCenter, with il2.c(28, 28) corners, a White fill and 24/28 padding, stacks
     * a 72-unit badge with a 36-unit check icon, the title, the message and a full-width 54-unit
     * button.
     */
    public static final void SuccessDialog(String title, String message, String buttonLabel, boolean loading,
            SessionCallback onConfirm, v40 $composer, int $changed) {
        $composer.Z(-22507434);
        // Slots: title 0, message 1, buttonLabel 2, loading 3 (h test on the boolean) and
        // onConfirm 4. Mask 0x2493 against 9362 (0x2492) covers bit 0 and the low bit of slots 0
        // to 3, and slot 4 is not masked.
        int $dirty = $changed | ($composer.g(title) ? 4 : 2) | ($composer.g(message) ? 32 : 16)
                | ($composer.g(buttonLabel) ? 256 : 128) | ($composer.h(loading) ? 2048 : 1024)
                | ($composer.i(onConfirm) ? 16384 : 8192);
        if ($composer.P($dirty & 1, ($dirty & 0x2493) != 9362)) {
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            long scrim = o10.b(0.35F, o10.b);
            sy0 rectangle = lh2.a;
            eu1 scrimModifier = androidx.compose.foundation.a.b(fillMaxSize, scrim, rectangle);
            wq1 boxPolicy = pu.c(p3.g, false);
            int boxHash = $composer.P;
            r72 boxLocals = $composer.m();
            eu1 boxModifier = db1.z($composer, scrimModifier);
            n40.c.getClass();
            g50 constructor = m40.b;
            $composer.b0();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.l0();
            }
            d9 setMeasurePolicy = m40.f;
            p72.v($composer, setMeasurePolicy, boxPolicy);
            d9 setLocals = m40.e;
            p72.v($composer, setLocals, boxLocals);
            d9 setCompositeHash = m40.g;
            if ($composer.O || !eb1.o($composer.M(), boxHash)) {
                ComposeUtilsKt.u(boxHash, $composer, boxHash, setCompositeHash);
            }
            d9 setModifier = m40.d;
            p72.v($composer, setModifier, boxModifier);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            ar bottomCenter = p3.n;
            bu1 companion = bu1.e;
            // Read from the inside out: align to bottomCenter in the box scope, fill the width,
            // apply t62.l, clip with il2.c(28, 28), add the White background, then pad with 24 and
            // 28.
            eu1 sheetModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.b(db1.f(t62.l(androidx.compose.foundation.layout.c.c(boxScope.a(companion,
                    bottomCenter), 1.0F)), il2.c(28.0F, 28.0F)), White, rectangle), 24.0F, 28.0F);
            yq centerHorizontally = p3.t;
            f20 columnPolicy = d20.a(tk.c, centerHorizontally, $composer, 48);
            int columnHash = $composer.P;
            r72 columnLocals = $composer.m();
            eu1 columnModifier = db1.z($composer, sheetModifier);
            $composer.b0();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.l0();
            }
            p72.v($composer, setMeasurePolicy, columnPolicy);
            p72.v($composer, setLocals, columnLocals);
            if ($composer.O || !eb1.o($composer.M(), columnHash)) {
                ComposeUtilsKt.u(columnHash, $composer, columnHash, setCompositeHash);
            }
            p72.v($composer, setModifier, columnModifier);
            // The badge is 72 units square, clipped with il2.a and filled with r10.a, and its box
            // aligns content with p3.k.
            eu1 badgeBackground = androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.j(companion,
                    72.0F), il2.a), r10.a, rectangle);
            wq1 badgePolicy = pu.c(p3.k, false);
            int badgeHash = $composer.P;
            r72 badgeLocals = $composer.m();
            eu1 badgeModifier = db1.z($composer, badgeBackground);
            $composer.b0();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.l0();
            }
            p72.v($composer, setMeasurePolicy, badgePolicy);
            p72.v($composer, setLocals, badgeLocals);
            if ($composer.O || !eb1.o($composer.M(), badgeHash)) {
                ComposeUtilsKt.u(badgeHash, $composer, badgeHash, setCompositeHash);
            }
            p72.v($composer, setModifier, badgeModifier);
            x71 checkIcon = ComposeSupport.w();
            long white = o10.c;
            l71.a(checkIcon, null, androidx.compose.foundation.layout.c.j(companion, 36.0F), white, $composer, 3504, 0);
            // closes the badge box and adds the gap below it
            ComposeUtilsKt.w($composer, true, companion, 18.0F, $composer);
            long titleSize = o82.g(24);
            ox0 bold = ox0.m;
            // $dirty & 0xe forwards title's slot-0 flags to q43.b's slot 0, OR-ed with the fixed
            // bits 0x30d80. The title is 24 units bold in PrimaryText.
            q43.b(title, null, PrimaryText, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, $composer,
                    $dirty & 0xe | 0x30d80, 0, 131026);
            r92.c($composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
            long messageSize = o82.g(14);
            // $dirty >> 3 & 0xe moves message's slot-1 flags down to slot 0 for q43.b. The message
            // is 14 units in AccentBlue.
            q43.b(message, null, AccentBlue, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer,
                    $dirty >> 3 & 0xe | 0xd80, 0, 131058);
            r92.c($composer, androidx.compose.foundation.layout.c.e(companion, 24.0F));
            eu1 buttonModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.c(companion,
                    1.0F), 54.0F);
            hl2 buttonShape = il2.b(16.0F);
            a52 buttonDefaults = fw.a;
            // The button's enabled argument is !loading, so the button is passed as disabled while
            // loading is true, and SuccessButtonContent receives loading too. $dirty >> 12 & 0xe
            // moves onConfirm's slot 4 (bits 13-15) down to slot 0.
            sf2.a(onConfirm, buttonModifier, !loading, buttonShape, fw.a(TitleText, white, 0L, 0L, $composer, 12), null,
                    null, null, kq1.d0(1347395050, new SuccessButtonContent(loading, buttonLabel, (byte) 0), $composer),
                    $composer, $dirty >> 12 & 0xe | 0x30000030, 480);
            r92.c($composer, androidx.compose.foundation.layout.c.e(companion, 8.0F));
            // Two p(true) calls close the sheet column and then the scrim box, the reverse of
            // their b0 order.
            $composer.p(true);
            $composer.p(true);
        } else {
            $composer.S();
        }
        yg2 scope = $composer.t();
        if (scope != null) {
            // The restart object holds the five arguments and $changed only.
            scope.d = new SuccessDialogRestart(title, message, buttonLabel, loading, onConfirm, $changed);
        }
    }

    /**
     * Draws a 52-unit-high row button on top of the caller's modifier, with White fill, a 1-unit
     * ErrorPink border and 16-unit rounded corners. The click callback is attached with the
     * enabled flag. The row shows the icon, an 8-unit gap, then the label.
     */
    public static final void AuthOptionButton(String text, eu1 modifier, boolean enabled, SessionCallback onClick,
            r30 icon, v40 $composer, int $changed) {
        $composer.Z(130216535);
        // text's slot 0 is tested only when $changed leaves bits 1-2 (mask 6) clear; modifier,
        // enabled and onClick always take slots 1 to 3. icon is invoked directly and gets no slot.
        int $dirty = (($changed & 6) == 0 ? $changed | ($composer.g(text) ? 4 : 2) : $changed)
                | ($composer.g(modifier) ? 32 : 16) | ($composer.h(enabled) ? 256 : 128)
                | ($composer.i(onClick) ? 2048 : 1024);
        if ($composer.P($dirty & 1, ($dirty & 0x2493) != 9362)) {
            long borderColor = ErrorPink;
            long containerColor = White;
            long textColor;
            // The disabled state fades every colour: the container goes to 72% alpha and the
            // border to 70%, and the text switches from PrimaryText to AccentBlue at 55%. Example:
            // enabled=false gives White at 0.72 behind text in AccentBlue at 0.55.
            if (enabled) {
                textColor = PrimaryText;
            } else {
                containerColor = o10.b(0.72F, containerColor);
                borderColor = o10.b(0.7F, borderColor);
                textColor = o10.b(0.55F, AccentBlue);
            }
            // Read from the inside out: height 52 on the caller's modifier, a 16-unit rounded
            // clip, the background, a 1-unit border in borderColor, the click callback with
            // enabled and onClick, then padding of 14.
            eu1 buttonModifier = androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.f(xl3.c(androidx.compose.foundation.a.b(db1.f(androidx.compose.foundation.layout.c.e(modifier,
                    52.0F), il2.b(16.0F)), containerColor, lh2.a), 1.0F, borderColor, il2.b(16.0F)), enabled, null,
                    onClick, 6), 14.0F, 0.0F, 2);
            zq centerVertically = p3.q;
            ol2 rowPolicy = nl2.a(tk.d, centerVertically, $composer, 54);
            int rowHash = $composer.P;
            r72 rowLocals = $composer.m();
            eu1 rowModifier = db1.z($composer, buttonModifier);
            n40.c.getClass();
            g50 constructor = m40.b;
            $composer.b0();
            if ($composer.O) {
                $composer.l(constructor);
            } else {
                $composer.l0();
            }
            p72.v($composer, m40.f, rowPolicy);
            p72.v($composer, m40.e, rowLocals);
            d9 setCompositeHash = m40.g;
            if ($composer.O || !eb1.o($composer.M(), rowHash)) {
                ComposeUtilsKt.u(rowHash, $composer, rowHash, setCompositeHash);
            }
            p72.v($composer, m40.d, rowModifier);
            // icon receives 6 as its flag int and draws inside the row before the spacer and
            // label.
            icon.invoke($composer, 6);
            r92.c($composer, androidx.compose.foundation.layout.c.n(bu1.e, 8.0F));
            ox0 semiBold = ox0.l;
            // The label is 14 units semi-bold in textColor, and $dirty & 0xe passes text's slot-0
            // flags through.
            q43.b(text, null, textColor, o82.g(14), semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, $composer,
                    $dirty & 0xe | 0x30c00, 0, 131026);
            $composer.p(true);
        } else {
            $composer.S();
        }
        yg2 scope = $composer.t();
        if (scope != null) {
            scope.d = new AuthOptionButtonRestart(text, modifier, enabled, onClick, icon, $changed);
        }
    }

    /**
     * Shows a dialog through w91.a whose message depends on authFormState.errorCode, with a
     * remembered input that starts as an empty string. Its confirm, dismiss, title and body slots
     * are separate lambdas built from the same errors table, form state and callbacks.
     */
    public static final void AuthErrorDialog(AuthFormState authFormState, FloatFunction onResetRequest,
            SessionCallback onDismiss, v40 $composer, int $changed) {
        $composer.Z(-195471024);
        int $dirty = $changed | ($composer.g(authFormState) ? 4 : 2) | ($composer.i(onResetRequest) ? 32 : 16)
                | ($composer.i(onDismiss) ? 256 : 128);
        if ($composer.P($dirty & 1, ($dirty & 0x93) != 146)) {
            // LocalStrings.current is called twice: once for the errors table, and once for
            // invalidCredentials, which is the message kept for the invalid code.
            ErrorTexts errors = LocalStrings.current($composer).errors();
            String message = LocalStrings.current($composer).invalidCredentials;
            // errorChanged is the g test on errorId. When it is true, a fresh o82.l("") replaces
            // the stored input, so text entered for one errorId does not carry over to the next.
            boolean errorChanged = $composer.g(authFormState.errorId);
            Object remembered = $composer.M();
            vo empty = q40.a;
            if (errorChanged || remembered == empty) {
                remembered = o82.l("");
                $composer.i0(remembered);
            }
            lw1 input = (lw1) remembered;
            String errorCode = authFormState.errorCode;
            // The null check must stay ahead of the switch, because a Java switch on a null String
            // throws NullPointerException; a null code yields a null message instead.
            if (errorCode != null) {
                // expired maps to sessionExpired, net to networkError and many to tooManyAttempts.
                // invalid keeps invalidCredentials, and anything else gives null. Example:
                // errorCode "net" ends with errors.networkError, while "timeout" ends with null.
                switch (errorCode) {
                    case "expired":
                        message = errors.sessionExpired;
                        break;
                    case "net":
                        message = errors.networkError;
                        break;
                    case "many":
                        message = errors.tooManyAttempts;
                        break;
                    case "invalid":
                        break;
                    default:
                        message = null;
                        break;
                }
            } else {
                message = null;
            }
            // The dismiss action is rebuilt when the slot-0 test on authFormState or the slot-2
            // test on onDismiss (0x380 == 256) returned true, and ErrorDialogDismiss holds both of
            // them.
            boolean dismissChanged = ($dirty & 0xe) == 4 | ($dirty & 0x380) == 256;
            Object dismissAction = $composer.M();
            if (dismissChanged || dismissAction == empty) {
                dismissAction = new ErrorDialogDismiss(authFormState, onDismiss, (byte) 0);
                $composer.i0(dismissAction);
            }
            // w91.a gets the dismiss action first, then the ErrorDialogConfirm lambda with
            // onResetRequest, input, the state and errors, then a null. After that come the byte-0
            // ErrorDialogLambda with onDismiss, the ErrorDialogTitle, and the ErrorDialogBody that
            // receives the possibly null message. White, PrimaryText and AccentBlue are the
            // colours.
            w91.a((SessionCallback) dismissAction,
                    kq1.d0(589065112, new ErrorDialogConfirm(onResetRequest, input, authFormState, errors, (byte) 3),
                    $composer), null,
                    kq1.d0(-117531494, new ErrorDialogLambda(onDismiss, authFormState, errors, (byte) 0), $composer),
                    kq1.d0(-824128100, new ErrorDialogTitle(errors, (byte) 0), $composer),
                    kq1.d0(970057245, new ErrorDialogBody(errors, authFormState, input, onResetRequest, message),
                    $composer), null, White, 0L, PrimaryText, AccentBlue, null, $composer, 102435888, 54, 12948);
        } else {
            $composer.S();
        }
        yg2 scope = $composer.t();
        if (scope != null) {
            // The restart uses the byte-1 ErrorDialogLambda with the three arguments and $changed,
            // a different constructor from the byte-0 form passed to w91.a above.
            scope.d = new ErrorDialogLambda(authFormState, onResetRequest, onDismiss, $changed, (byte) 1);
        }
    }
}
