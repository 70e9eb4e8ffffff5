/*
 * Draws a sign-in and registration form with Jetpack Compose, switching between the two modes on
 * the captured isRegister flag. The constructor only stores the values it is given. invoke then
 * emits the whole tree in one pass: a gradient root box holding a padded column, and inside that a
 * weighted scrolling column with the header, mode dots, headings, social chips, input fields,
 * messages, terms row and action buttons. After the scrolling column come the loading overlay,
 * then the info card, pending dialog and terms dialog, each shown only when its condition holds.
 * Form text and flags come from AuthUiState and AuthStrings. Edits and clicks are passed back out
 * through the captured callbacks; the form holds no state of its own.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.ktximt.app.R;

import java.util.Iterator;

/**
 * Stores every value the form needs as final fields, so each invoke call redraws from the same
 * inputs. Anything that should change on screen must arrive as a new instance or through the lw1
 * holders, which are read on each pass.
 */
public final class AuthScreen implements j01 {
    /**
     * Extra top offset for the content column; invoke adds 8 to it before using it as padding.
     */
    public final float $topPadding;
    /**
     * Read for the field values (email, password, confirmPassword, accessCode), the flags
     * inProgress, rememberMe and showInfoDialog, the errorMessage and infoMessage texts,
     * footerOption and pending.
     */
    public final AuthUiState $uiState;
    public final AuthStrings $strings;
    public final uz0 $onNavigate;
    public final f01 $onPendingConfirm;
    public final uz0 $onPendingDismiss;
    /**
     * Chooses the mode: true shows the back button, the confirm and access code fields and the
     * terms row; false shows the remember-me and forgot-password row.
     */
    public final boolean $isRegister;
    public final f01 $onEmailChange;
    public final nw0 $fieldStyle;
    public final f01 $onPasswordChange;
    public final vv0 $formState;
    public final uz0 $onSubmit;
    public final f01 $onConfirmPasswordChange;
    public final f01 $onAccessCodeChange;
    public final f01 $onModeChange;
    public final f01 $onFooterChange;
    public final rw0 $typography;
    public final Activity $activity;
    public final j01 $authLauncher;
    public final tp1 $googleClient;
    public final uz0 $onGithubSignIn;
    /**
     * The lw1 holders are read through getValue() cast to Boolean. showPassword and
     * showConfirmPassword choose each password field's transformation, termsChecked gates submit
     * in register mode, showTerms opens the terms dialog and isLoading drives the overlay.
     */
    public final lw1 $showPassword;
    public final lw1 $showConfirmPassword;
    public final uz0 $onForgotPassword;
    public final f01 $onRememberMeChange;
    public final lw1 $termsChecked;
    public final lw1 $showTerms;
    public final String $title;
    public final lw1 $isLoading;

    /**
     * Only assigns the arguments to the fields of the same name; no checks are made, so null
     * arguments are stored as they are.
     */
    public AuthScreen(float topPadding, AuthUiState uiState, AuthStrings strings, uz0 onNavigate, f01 onPendingConfirm,
            uz0 onPendingDismiss, boolean isRegister, f01 onEmailChange, nw0 fieldStyle, f01 onPasswordChange,
            vv0 formState, uz0 onSubmit, f01 onConfirmPasswordChange, f01 onAccessCodeChange, f01 onModeChange,
            f01 onFooterChange, rw0 typography, Activity activity, j01 authLauncher, tp1 googleClient,
            uz0 onGithubSignIn, lw1 showPassword, lw1 showConfirmPassword, uz0 onForgotPassword,
            f01 onRememberMeChange, lw1 termsChecked, lw1 showTerms, String title, lw1 isLoading) {
        this.$topPadding = topPadding;
        this.$uiState = uiState;
        this.$strings = strings;
        this.$onNavigate = onNavigate;
        this.$onPendingConfirm = onPendingConfirm;
        this.$onPendingDismiss = onPendingDismiss;
        this.$isRegister = isRegister;
        this.$onEmailChange = onEmailChange;
        this.$fieldStyle = fieldStyle;
        this.$onPasswordChange = onPasswordChange;
        this.$formState = formState;
        this.$onSubmit = onSubmit;
        this.$onConfirmPasswordChange = onConfirmPasswordChange;
        this.$onAccessCodeChange = onAccessCodeChange;
        this.$onModeChange = onModeChange;
        this.$onFooterChange = onFooterChange;
        this.$typography = typography;
        this.$activity = activity;
        this.$authLauncher = authLauncher;
        this.$googleClient = googleClient;
        this.$onGithubSignIn = onGithubSignIn;
        this.$showPassword = showPassword;
        $showConfirmPassword = showConfirmPassword;
        $onForgotPassword = onForgotPassword;
        $onRememberMeChange = onRememberMeChange;
        $termsChecked = termsChecked;
        $showTerms = showTerms;
        $title = title;
        $isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v40 composer = (v40) composerArg;
        int changed = (Integer) changedArg;
        long surfaceColor = AuthScreensKt.SurfaceGlass;
        // This local is also the transformation used while a password is shown. The register
        // branch can later reassign it to a new v52 for the confirm field, after the password
        // field has already taken its own value.
        bh3 visualTransformation = o32.A;
        zq topAlignment = p3.p;
        long borderColor = AuthScreensKt.GlassBorder;
        zq centerAlignment = p3.q;
        // The body runs only when composer.P returns true. It receives the low bit of changed and
        // whether the low two bits differ from 2; for changed = 2 it gets 0 and false. Otherwise
        // only composer.S() runs and nothing else in this method executes.
        if (composer.P(changed & 1, (changed & 3) != 2)) {
            // Root modifier: the fill element from androidx.compose.foundation.layout.c.c combined
            // with AuthScreensKt.ScreenGradient and lh2.a.
            eu1 rootModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c,
                    AuthScreensKt.ScreenGradient, lh2.a);
            wq1 boxPolicy = pu.c(p3.g, false);
            int rootHash = composer.P;
            r72 rootLocals = composer.m();
            // Each node below follows this same sequence: read a hash and locals, build the
            // materialized modifier, call b0, then l(factory) when composer.A() is true or l0
            // otherwise. It then applies the policy, locals, hash and modifier through p72.v. The
            // hash step is skipped only when composer.A() is false and eb1.o finds composer.M()
            // already equal to the hash.
            eu1 rootMaterialized = db1.z(composer, rootModifier);
            g50 nodeFactory = m40.b;
            composer.b0();
            if (composer.A()) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            d9 setMeasurePolicy = m40.f;
            p72.v(composer, setMeasurePolicy, boxPolicy);
            d9 setLocalMap = m40.e;
            p72.v(composer, setLocalMap, rootLocals);
            d9 setCompositeKeyHash = m40.g;
            if (composer.A() || !eb1.o(composer.M(), rootHash)) {
                p32.u(rootHash, composer, rootHash, setCompositeKeyHash);
            }
            d9 setModifier = m40.d;
            p72.v(composer, setModifier, rootMaterialized);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            bu1 modifier = bu1.e;
            modifier.f(fillMaxSize);
            // The inner call passes 22 as the first value; the outer call passes topPadding + 8
            // and 20 as its second and fourth values. For example, topPadding 24 gives 32 above
            // the content and 20 below it.
            eu1 contentModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.a.m(fillMaxSize, 22.0F, 0.0F, 2),
                    0.0F, this.$topPadding + 8.0F, 0.0F, 20.0F, 5);
            yq startAlignment = p3.s;
            pk topArrangement = tk.c;
            f20 contentPolicy = d20.a(topArrangement, startAlignment, composer, 0);
            int contentHash = w91.x(composer);
            r72 contentLocals = composer.x();
            eu1 contentMaterialized = db1.z(composer, contentModifier);
            composer.b0();
            if (composer.A()) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, contentPolicy);
            p72.v(composer, setLocalMap, contentLocals);
            if (composer.A() || !eb1.o(composer.M(), contentHash)) {
                p32.u(contentHash, composer, contentHash, setCompositeKeyHash);
            }
            p72.v(composer, setModifier, contentMaterialized);
            // LayoutWeightElement(1.0F, true) gives the scrolling column the weight of the content
            // column's remaining height. The loading overlay emitted after it therefore sits below
            // it in the same column. The scroll state comes from n82.o(composer).
            eu1 scrollModifier = n82.t(androidx.compose.foundation.layout.c.d(new LayoutWeightElement(1.0F, true)),
                    n82.o(composer), true);
            f20 scrollPolicy = d20.a(topArrangement, startAlignment, composer, 0);
            int scrollHash = w91.x(composer);
            r72 scrollLocals = composer.x();
            eu1 scrollMaterialized = db1.z(composer, scrollModifier);
            composer.b0();
            if (composer.A()) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, scrollPolicy);
            p72.v(composer, setLocalMap, scrollLocals);
            if (composer.A() || !eb1.o(composer.M(), scrollHash)) {
                p32.u(scrollHash, composer, scrollHash, setCompositeKeyHash);
            }
            p72.v(composer, setModifier, scrollMaterialized);
            // Header row: an optional back button, the logo, then the two-colour title, all
            // aligned by centerAlignment.
            eu1 headerModifier = androidx.compose.foundation.layout.c.d(modifier);
            ok startArrangement = tk.a;
            ol2 headerPolicy = nl2.a(startArrangement, centerAlignment, composer, 48);
            int headerHash = w91.x(composer);
            r72 headerLocals = composer.x();
            eu1 headerMaterialized = db1.z(composer, headerModifier);
            composer.b0();
            if (composer.A()) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, headerPolicy);
            p72.v(composer, setLocalMap, headerLocals);
            if (composer.A() || !eb1.o(composer.M(), headerHash)) {
                p32.u(headerHash, composer, headerHash, setCompositeKeyHash);
            }
            p72.v(composer, setModifier, headerMaterialized);
            boolean isRegister = this.$isRegister;
            f01 onModeChange = this.$onModeChange;
            vo empty = q40.a;
            // Only register mode gets a back button. The remembered click handler is rebuilt when
            // composer.g reports a change in onModeChange, or when the slot still holds the empty
            // marker q40.a. In login mode only composer.X runs, and both branches reach the same
            // composer.s() call.
            if (isRegister) {
                composer.X(-1448280219);
                boolean modeChanged = composer.g(onModeChange);
                Object backClick = composer.M();
                if (modeChanged || backClick == empty) {
                    backClick = new c5(onModeChange, (byte) 2);
                    composer.i0(backClick);
                }
                uz0 onBack = (uz0) backClick;
                eu1 backModifier = androidx.compose.foundation.layout.c.j(modifier, 40.0F);
                hl2 circleShape = il2.a;
                // The button is 40 square, clipped to circleShape, filled with the surface colour,
                // and given a 1.0 border in the glass border colour with the same shape.
                ju.b(onBack, xl3.c(androidx.compose.foundation.a.c(db1.f(backModifier, circleShape), surfaceColor), 1.0F,
                        borderColor, circleShape), false, null, ur3.f, composer, 196608, 28);
                r92.c(composer, androidx.compose.foundation.layout.c.n(modifier, 12.0F));
            } else {
                composer.X(-1456876674);
            }
            composer.s();
            w91.i(hr3.L(R.drawable.logo_ktx_trade, composer, 0), "Nova Hub",
                    db1.f(androidx.compose.foundation.layout.c.j(modifier, 30.0F), il2.b(8.0F)), null, r70.b, 0.0F,
                    null, composer, 24624, 104);
            r92.c(composer, androidx.compose.foundation.layout.c.n(modifier, 8.0F));
            // The title is assembled in the builder: the first word in the default style, then a
            // style index pushed for the second word in AuthScreensKt.Accent.
            ye titleBuilder = new ye();
            StringBuilder titleText = titleBuilder.e.append("Nova ");
            int styleIndex = titleBuilder.c(new uv2(AuthScreensKt.Accent, 0L, null, null, null, null, null, 0L, null,
                    null, null, 0L, null, null, 65534));
            // The finally block pops the pushed style even if the append throws, so d() is never
            // reached with a style still open.
            try {
                titleText.append("Hub");
            } finally {
                titleBuilder.b(styleIndex);
            }
            af title = titleBuilder.d();
            ox0 titleWeight = ox0.m;
            long titleSize = o82.g(16);
            // Drawn at size 16 with weight ox0.m in PrimaryText, using the captured $typography.
            q43.c(title, null, AuthScreensKt.PrimaryText, titleSize, titleWeight, $typography, 0L, 0L, 0, false, 0, 0,
                    null, null, null, composer, 200064, 262034);
            // Pairs with the b0 call that began the header row.
            composer.r();
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 30.0F));
            // Row of mode dots spaced by rk(4.0F); its children follow below.
            ol2 indicatorPolicy = nl2.a(new rk(4.0F), topAlignment, composer, 6);
            int indicatorHash = w91.x(composer);
            r72 indicatorLocals = composer.x();
            eu1 indicatorMaterialized = db1.z(composer, modifier);
            composer.b0();
            if (composer.A()) {
                composer.l(nodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, setMeasurePolicy, indicatorPolicy);
            p72.v(composer, setLocalMap, indicatorLocals);
            if (composer.A() || !eb1.o(composer.M(), indicatorHash)) {
                p32.u(indicatorHash, composer, indicatorHash, setCompositeKeyHash);
            }
            p72.v(composer, setModifier, indicatorMaterialized);
            composer.X(481459351);
            // One dot per mode; the active mode's dot is wider and highlighted
            Iterator iterator = lb3.J(new Boolean[]{!isRegister, isRegister}).iterator();
            while (iterator.hasNext()) {
                boolean active = (Boolean) iterator.next();
                // With isRegister false the first dot is active and 22 wide in Accent, and the
                // second is 8 wide in the border colour; register mode swaps them. Both are 4 high
                // with corner value 2.
                pu.a(androidx.compose.foundation.a.c(db1.f(androidx.compose.foundation.layout.c.k(modifier,
                        active ? 22.0F : 8.0F, 4.0F), il2.b(2.0F)), active ? AuthScreensKt.Accent : borderColor),
                        composer, 0);
            }
            composer.s();
            composer.r();
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 12.0F));
            AuthStrings strings = this.$strings;
            // The eyebrow, heading and description each pick the register or login string from the
            // same AuthStrings, so both sets must be filled.
            String eyebrow = isRegister ? strings.registerEyebrow : strings.loginEyebrow;
            long secondaryText = AuthScreensKt.SecondaryText;
            long eyebrowSize = o82.g(13);
            ox0 labelWeight = ox0.k;
            q43.b(eyebrow, null, secondaryText, eyebrowSize, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 200064, 0, 131026);
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 2.0F));
            String heading = isRegister ? strings.registerTitle : strings.loginTitle;
            long primaryText = AuthScreensKt.PrimaryText;
            // The heading uses size 28 with a line height of 34; the description below uses size
            // 13 with a line height of 19.
            q43.b(heading, null, primaryText, o82.g(28), ox0.m, null, 0L, null, o82.g(34), 0, false, 0, 0, null,
                    composer, 200064, 6, 130002);
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 6.0F));
            q43.b(isRegister ? strings.registerDescription : strings.loginDescription, null, secondaryText, o82.g(13),
                    null, null, 0L, null, o82.g(19), 0, false, 0, 0, null, composer, 3456, 6, 130034);
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 26.0F));
            eu1 socialRowModifier = androidx.compose.foundation.layout.c.d(modifier);
            // Social row: two chips of weight 1.0 each, so they split the width equally with a 12
            // gap between them.
            ol2 socialRowPolicy = nl2.a(new rk(12.0F), topAlignment, composer, 6);
            int socialRowHash = w91.x(composer);
            r72 socialRowLocals = composer.x();
            eu1 socialRowMaterialized = db1.z(composer, socialRowModifier);
            g50 rowNodeFactory = m40.b;
            composer.b0();
            if (composer.A()) {
                composer.l(rowNodeFactory);
            } else {
                composer.l0();
            }
            d9 rowSetMeasurePolicy = m40.f;
            p72.v(composer, rowSetMeasurePolicy, socialRowPolicy);
            d9 rowSetLocalMap = m40.e;
            p72.v(composer, rowSetLocalMap, socialRowLocals);
            d9 rowSetCompositeKeyHash = m40.g;
            if (composer.A() || !eb1.o(composer.M(), socialRowHash)) {
                p32.u(socialRowHash, composer, socialRowHash, rowSetCompositeKeyHash);
            }
            d9 rowSetModifier = m40.d;
            p72.v(composer, rowSetModifier, socialRowMaterialized);
            ql2 rowScope = ql2.a;
            eu1 googleModifier = pl2.a(rowScope, 1.0F);
            AuthUiState uiState = this.$uiState;
            boolean inProgress = uiState.inProgress;
            Activity activity = this.$activity;
            // Google is clickable only when no request is in progress and an Activity exists; with
            // a null activity the chip stays disabled even when idle.
            boolean googleEnabled = !inProgress && activity != null;
            boolean activityChanged = composer.i(activity);
            j01 authLauncher = this.$authLauncher;
            // Uses | rather than ||, so every change check runs on each pass. The listener is
            // rebuilt when activity, authLauncher or googleClient changes, or on first use.
            boolean launcherChanged = activityChanged | composer.g(authLauncher);
            tp1 googleClient = this.$googleClient;
            boolean googleChanged = launcherChanged | composer.i(googleClient);
            Object googleClick = composer.M();
            if (googleChanged || googleClick == empty) {
                googleClick = new e5(activity, authLauncher, googleClient, (byte) 1);
                composer.i0(googleClick);
            }
            AuthScreensKt.SelectableChip("Google", googleModifier, googleEnabled, (uz0) googleClick, ur3.g, composer,
                    24576);
            eu1 githubModifier = pl2.a(rowScope, 1.0F);
            // Reused later as the enabled flag of the mode-switch button, so both the GitHub chip
            // and that button turn off while inProgress is true.
            boolean enabled = !inProgress;
            r30 githubIcon = ur3.h_2;
            AuthScreensKt.SelectableChip("GitHub", githubModifier, enabled, $onGithubSignIn, githubIcon, composer,
                    24582);
            composer.r();
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 22.0F));
            // Divider row: weighted lines on both sides of the "or continue with" text, each drawn
            // with outlineColor.
            eu1 dividerRowModifier = androidx.compose.foundation.layout.c.d(modifier);
            ol2 dividerRowPolicy = nl2.a(startArrangement, centerAlignment, composer, 48);
            int dividerRowHash = w91.x(composer);
            r72 dividerRowLocals = composer.x();
            eu1 dividerRowMaterialized = db1.z(composer, dividerRowModifier);
            composer.b0();
            if (composer.A()) {
                composer.l(rowNodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, rowSetMeasurePolicy, dividerRowPolicy);
            p72.v(composer, rowSetLocalMap, dividerRowLocals);
            if (composer.A() || !eb1.o(composer.M(), dividerRowHash)) {
                p32.u(dividerRowHash, composer, dividerRowHash, rowSetCompositeKeyHash);
            }
            p72.v(composer, rowSetModifier, dividerRowMaterialized);
            eu1 dividerModifier = pl2.a(rowScope, 1.0F);
            long outlineColor = AuthScreensKt.GlassBorder;
            vd1.g(dividerModifier, 0.0F, outlineColor, composer, 384, 2);
            q43.b(p32.n("  ", strings.orContinueWith, "  "), null, secondaryText, o82.g(13), null, null, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 3456, 0, 131058);
            vd1.g(pl2.a(rowScope, 1.0F), 0.0F, outlineColor, composer, 384, 2);
            composer.r();
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 22.0F));
            String emailLabel = strings.emailLabel;
            String email = uiState.email;
            f01 onEmailChange = this.$onEmailChange;
            nw0 fieldStyle = this.$fieldStyle;
            // The email field has no transformation, trailing icon or done action; it reports
            // edits through $onEmailChange.
            AuthScreensKt.AuthInputField(emailLabel, email, onEmailChange, "name@gmail.com", 6, 6, fieldStyle, null,
                    null, null, composer, 221184, 896);
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 14.0F));
            String passwordLabel = strings.passwordLabel;
            String password = uiState.password;
            // The password field's action code differs by mode: 6 in register mode and 7 in login
            // mode.
            int passwordImeAction = isRegister ? 6 : 7;
            lw1 showPassword = this.$showPassword;
            // The field uses o32.A while showPassword is true and a fresh v52 while it is false.
            // The toggle passed as passwordToggle reads the same holder.
            bh3 passwordTransformation = ((Boolean) showPassword.getValue()).booleanValue() ? visualTransformation
                    : new v52();
            r30 passwordToggle = kq1.d0(2057379931, new bn(showPassword, (byte) 0), composer);
            vv0 formState = this.$formState;
            // The done action captures formState, isRegister and onSubmit. It is rebuilt when any
            // of them changes, because isRegister is tracked through composer.h.
            boolean formChanged = composer.i(formState) | composer.h(isRegister);
            uz0 onSubmit = this.$onSubmit;
            boolean passwordChanged = formChanged | composer.g(onSubmit);
            Object passwordAction = composer.M();
            if (passwordChanged || passwordAction == empty) {
                passwordAction = new cn(formState, isRegister, onSubmit);
                composer.i0(passwordAction);
            }
            uz0 onPasswordDone = (uz0) passwordAction;
            AuthScreensKt.AuthInputField(passwordLabel, password, $onPasswordChange, "Enter password", 7,
                    passwordImeAction, fieldStyle, passwordTransformation, passwordToggle, onPasswordDone, composer,
                    100690944, 0);
            // Register-only fields. Both the confirm and access code fields reuse the shared
            // formState and onSubmit, but each has its own remembered dn listener, told apart by
            // its byte argument.
            if (isRegister) {
                p32.v(composer, 1255576387, modifier, 14.0F, composer);
                String confirmLabel = strings.confirmPasswordLabel;
                String confirmPassword = uiState.confirmPassword;
                lw1 showConfirm = $showConfirmPassword;
                // When the confirm field is hidden, the shared local is replaced with a new v52;
                // when shown it keeps o32.A. Either way the password field above is unaffected.
                if (!(Boolean) showConfirm.getValue()) {
                    visualTransformation = new v52();
                }
                r30 confirmToggle = kq1.d0(-1784284545, new bn(showConfirm, (byte) 1), composer);
                boolean confirmChanged = composer.i(formState) | composer.g(onSubmit);
                Object confirmAction = composer.M();
                if (confirmChanged || confirmAction == empty) {
                    confirmAction = new dn(formState, onSubmit, (byte) 0);
                    composer.i0(confirmAction);
                }
                uz0 onConfirmDone = (uz0) confirmAction;
                AuthScreensKt.AuthInputField(confirmLabel, confirmPassword, this.$onConfirmPasswordChange,
                        "Confirm password", 7, 7, fieldStyle, visualTransformation, confirmToggle, onConfirmDone,
                        composer, 100887552, 0);
                r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 14.0F));
                // The access code label comes from StringsProvider.current(composer).auth rather
                // than the $strings field used elsewhere.
                String accessCodeLabel = StringsProvider.current(composer).auth.accessCodeLabel;
                String accessCode = uiState.accessCode;
                boolean accessCodeChanged = composer.i(formState) | composer.g(onSubmit);
                Object accessCodeAction = composer.M();
                if (accessCodeChanged || accessCodeAction == empty) {
                    accessCodeAction = new dn(formState, onSubmit, (byte) 1);
                    composer.i0(accessCodeAction);
                }
                uz0 onAccessCodeDone = (uz0) accessCodeAction;
                AuthScreensKt.AuthInputField(accessCodeLabel, accessCode, this.$onAccessCodeChange, "ABC234", 2, 7,
                        fieldStyle, null, null, onAccessCodeDone, composer, 224256, 384);
                composer.s();
            } else {
                composer.X(1240017890);
                composer.s();
            }
            // Login-only options row: the remember-me checkbox and label on one side, the
            // forgot-password link on the other, arranged by tk.e.
            if (!isRegister) {
                p32.v(composer, 1257625580, modifier, 14.0F, composer);
                eu1 optionsModifier = androidx.compose.foundation.layout.c.d(modifier);
                ol2 optionsPolicy = nl2.a(tk.e, centerAlignment, composer, 54);
                int optionsHash = w91.x(composer);
                r72 optionsLocals = composer.x();
                eu1 optionsMaterialized = db1.z(composer, optionsModifier);
                composer.b0();
                if (composer.A()) {
                    composer.l(rowNodeFactory);
                } else {
                    composer.l0();
                }
                p72.v(composer, rowSetMeasurePolicy, optionsPolicy);
                p72.v(composer, rowSetLocalMap, optionsLocals);
                if (composer.A() || !eb1.o(composer.M(), optionsHash)) {
                    p32.u(optionsHash, composer, optionsHash, rowSetCompositeKeyHash);
                }
                p72.v(composer, rowSetModifier, optionsMaterialized);
                ol2 rememberPolicy = nl2.a(startArrangement, centerAlignment, composer, 48);
                int rememberHash = w91.x(composer);
                r72 rememberLocals = composer.x();
                eu1 rememberMaterialized = db1.z(composer, modifier);
                composer.b0();
                if (composer.A()) {
                    composer.l(rowNodeFactory);
                } else {
                    composer.l0();
                }
                p72.v(composer, rowSetMeasurePolicy, rememberPolicy);
                p72.v(composer, rowSetLocalMap, rememberLocals);
                if (composer.A() || !eb1.o(composer.M(), rememberHash)) {
                    p32.u(rememberHash, composer, rememberHash, rowSetCompositeKeyHash);
                }
                p72.v(composer, rowSetModifier, rememberMaterialized);
                boolean rememberMe = uiState.rememberMe;
                long contentColor = o10.c;
                long accent = AuthScreensKt.Accent;
                // The checkbox colours use o10.c, Accent twice, then o10.c again, with
                // outlineColor for both remaining colour slots.
                j03 checkboxColors = x62.g(contentColor, accent, accent, contentColor, outlineColor, outlineColor, 0L,
                        0L, composer, 65416);
                // The checked state comes from uiState.rememberMe; toggles go to
                // $onRememberMeChange and take effect only once the caller supplies a new state.
                androidx.compose.material3.a.a(rememberMe, $onRememberMeChange, null, false, checkboxColors, composer, 0,
                        92);
                r92.c(composer, androidx.compose.foundation.layout.c.n(modifier, 6.0F));
                q43.b(strings.rememberMe, null, primaryText, o82.g(13), labelWeight, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 200064, 0, 131026);
                composer.r();
                String forgotLabel = strings.forgotPassword;
                long forgotSize = o82.g(13);
                ox0 linkWeight = ox0.l;
                // The forgot label is passed through androidx.compose.foundation.a.f together with
                // $onForgotPassword and drawn in Accent with weight ox0.l.
                q43.b(forgotLabel, androidx.compose.foundation.a.f(modifier, false, null, $onForgotPassword, 7),
                        accent, forgotSize, linkWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0,
                        131024);
                // The first r() pairs with the options row; the second r() for the inner remember
                // row came earlier, after the label.
                composer.r();
                composer.s();
            } else {
                composer.X(1240017890);
                composer.s();
            }
            // The error text is drawn only when it is non-null and nx2.T returns false for it.
            // Otherwise the shared key 1240017890 is used, and both paths reach composer.s().
            String errorMessage = uiState.errorMessage;
            if (errorMessage != null && !nx2.T(errorMessage)) {
                p32.v(composer, 1259335633, modifier, 12.0F, composer);
                // Drawn in the colour r10.j, unlike the info message below, which uses the
                // secondary text colour.
                q43.b(uiState.errorMessage, null, r10.j, o82.g(13), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3072, 0, 131058);
            } else {
                composer.X(1240017890);
            }
            composer.s();
            String infoMessage = uiState.infoMessage;
            if (infoMessage != null && !nx2.T(infoMessage)) {
                p32.v(composer, 1259532080, modifier, 12.0F, composer);
                q43.b(uiState.infoMessage, null, secondaryText, o82.g(13), null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 3456, 0, 131058);
            } else {
                composer.X(1240017890);
            }
            composer.s();
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 22.0F));
            lw1 termsChecked = $termsChecked;
            lw1 showTerms = $showTerms;
            qw2 termsState;
            // Register-only terms row: 48 high, with corner value 16, the surface fill and a 1.0
            // outline, and padding values 2 and 14.
            if (isRegister) {
                composer.X(1259787954);
                eu1 termsRowModifier = androidx.compose.foundation.layout.a.o(xl3.c(androidx.compose.foundation.a.c(
                        db1.f(androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(modifier),
                                48.0F), il2.b(16.0F)), surfaceColor), 1.0F, outlineColor, il2.b(16.0F)), 2.0F, 0.0F,
                        14.0F, 0.0F, 10);
                ol2 termsRowPolicy = nl2.a(startArrangement, centerAlignment, composer, 48);
                int termsRowHash = w91.x(composer);
                r72 termsRowLocals = composer.x();
                eu1 termsRowMaterialized = db1.z(composer, termsRowModifier);
                composer.b0();
                if (composer.A()) {
                    composer.l(rowNodeFactory);
                } else {
                    composer.l0();
                }
                p72.v(composer, rowSetMeasurePolicy, termsRowPolicy);
                p72.v(composer, rowSetLocalMap, termsRowLocals);
                if (composer.A() || !eb1.o(composer.M(), termsRowHash)) {
                    p32.u(termsRowHash, composer, termsRowHash, rowSetCompositeKeyHash);
                }
                p72.v(composer, rowSetModifier, termsRowMaterialized);
                boolean accepted = (Boolean) termsChecked.getValue();
                // The toggle and open-dialog listeners are created only when the slot holds the
                // empty marker. They capture termsChecked and showTerms once and are not rebuilt
                // afterwards, so those holders must stay the same objects across passes.
                Object toggleTerms = composer.M();
                if (toggleTerms == empty) {
                    toggleTerms = new kj(termsChecked, (byte) 2);
                    composer.i0(toggleTerms);
                }
                f01 onTermsChange = (f01) toggleTerms;
                long contentColor = o10.c;
                termsState = termsChecked;
                kq1.b(accepted, onTermsChange, null, false, ju.i(primaryText, secondaryText, contentColor, composer),
                        composer, 48);
                String termsText = strings.terms;
                long termsSize = o82.g(13);
                long termsLineHeight = o82.g(18);
                eu1 termsTextModifier = pl2.a(rowScope, 1.0F);
                Object openTerms = composer.M();
                if (openTerms == empty) {
                    openTerms = new z4(showTerms, (byte) 4);
                    composer.i0(openTerms);
                }
                // The terms text takes the row's remaining weight, has a line height of 18, and
                // receives 2 in the argument that follows the flag false.
                q43.b(termsText, androidx.compose.foundation.a.f(termsTextModifier, false, null, (uz0) openTerms, 7),
                        primaryText, termsSize, labelWeight, null, 0L, null, termsLineHeight, 0, false, 2, 0, null,
                        composer, 200064, 3078, 121808);
                composer.r();
                r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 12.0F));
            } else {
                termsState = termsChecked;
                composer.X(1240017890);
            }
            composer.s();
            // Submit is enabled only when idle and, in register mode, once terms are checked. For
            // example, register mode with terms unchecked gives false; login mode ignores terms
            // and gives !inProgress.
            boolean submitEnabled = !inProgress && (!isRegister || (Boolean) termsState.getValue());
            eu1 submitModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.layout.c.d(modifier),
                    54.0F);
            hl2 submitShape = il2.b(16.0F);
            a52 buttonDefaults = fw.a;
            long brand = AuthScreensKt.Brand;
            long contentColor = o10.c;
            // Colours from fw.a: Brand and o10.c, plus o10.b variants of them built with 0.45 and
            // 0.7.
            ew submitColors = fw.a(brand, contentColor, o10.b(0.45F, brand), o10.b(0.7F, contentColor), composer, 0);
            boolean submitChanged = composer.i(formState) | composer.g(onSubmit);
            Object submitClick = composer.M();
            if (submitChanged || submitClick == empty) {
                submitClick = new dn(formState, onSubmit, (byte) 2);
                composer.i0(submitClick);
            }
            AuthUiState currentState;
            // The button content is built from sn with the current state and $title. The
            // assignment inside the argument keeps uiState as currentState for the dialogs drawn
            // below.
            sf2.a((uz0) submitClick, submitModifier, submitEnabled, submitShape, submitColors, null, null, null,
                    kq1.d0(976972304, new sn(currentState = uiState, $title, (byte) 1), composer), composer,
                    805306416, 480);
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 22.0F));
            // Prompt row: a weighted line on each side of the mode-specific switch prompt, which
            // has horizontal padding of 10.
            eu1 promptRowModifier = androidx.compose.foundation.layout.c.d(modifier);
            ol2 promptRowPolicy = nl2.a(startArrangement, centerAlignment, composer, 48);
            int promptRowHash = w91.x(composer);
            r72 promptRowLocals = composer.x();
            eu1 promptRowMaterialized = db1.z(composer, promptRowModifier);
            composer.b0();
            if (composer.A()) {
                composer.l(rowNodeFactory);
            } else {
                composer.l0();
            }
            p72.v(composer, rowSetMeasurePolicy, promptRowPolicy);
            p72.v(composer, rowSetLocalMap, promptRowLocals);
            if (composer.A() || !eb1.o(composer.M(), promptRowHash)) {
                p32.u(promptRowHash, composer, promptRowHash, rowSetCompositeKeyHash);
            }
            p72.v(composer, rowSetModifier, promptRowMaterialized);
            vd1.g(pl2.a(rowScope, 1.0F), 0.0F, outlineColor, composer, 384, 2);
            // The prompt string is passed through nx2.k0 and then toString() before it is drawn.
            String switchPrompt = nx2.k0(isRegister ? strings.registerSwitchPrompt : strings.loginSwitchPrompt)
                    .toString();
            long switchPromptSize = o82.g(13);
            q43.b(switchPrompt, androidx.compose.foundation.layout.a.m(modifier, 10.0F, 0.0F, 2), secondaryText,
                    switchPromptSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3504, 0, 131056);
            vd1.g(pl2.a(rowScope, 1.0F), 0.0F, outlineColor, composer, 384, 2);
            composer.r();
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 14.0F));
            eu1 switchButtonModifier = androidx.compose.foundation.layout.c.e(
                    androidx.compose.foundation.layout.c.d(modifier), 50.0F);
            hl2 switchShape = il2.b(16.0F);
            long accent = AuthScreensKt.Accent;
            // Outlined switch button with a 1.5 wide Accent border and Accent-based colours from
            // fw.c.
            qs switchBorder = new qs(1.5F, new pv2(accent));
            ew switchColors = fw.c(accent, o10.b(0.5F, accent), composer, 5);
            // The switch listener captures both onModeChange and isRegister through un. It is
            // rebuilt when either changes, so a click sees the mode as of the last pass.
            boolean switchChanged = composer.g(onModeChange) | composer.h(isRegister);
            Object switchClick = composer.M();
            if (switchChanged || switchClick == empty) {
                switchClick = new un(onModeChange, isRegister, (byte) 0);
                composer.i0(switchClick);
            }
            AuthStrings currentStrings;
            sf2.d((uz0) switchClick, switchButtonModifier, enabled, switchShape, switchColors, switchBorder, null,
                    kq1.d0(-1146397294, new vn(isRegister, currentStrings = strings, (byte) 0), composer), composer,
                    806879280, 416);
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 20.0F));
            // The footer receives the current footerOption and reports selections through
            // $onFooterChange.
            AuthScreensKt.FooterSection(currentState.footerOption, this.$onFooterChange, composer, 0);
            r92.c(composer, androidx.compose.foundation.layout.c.e(modifier, 12.0F));
            // Pairs with the b0 call that began the scrolling column. The loading overlay that
            // follows is therefore a sibling of it inside the content column.
            composer.r();
            // The overlay is shown while $isLoading is true. db1.I receives 300 for the first
            // animation argument and 700 for the second.
            w91.d((Boolean) $isLoading.getValue(), null, androidx.compose.animation.b.c(db1.I(300, 0, null, 6), 2),
                    androidx.compose.animation.b.d(db1.I(700, 0, null, 6), 2), null, ur3.i, composer, 1600518, 18);
            // Pairs with the b0 call that began the content column. The dialogs below are emitted
            // directly inside the root box.
            composer.r();
            // The info card uses the info strings, inProgress and $onNavigate. Its empty branch
            // uses key 462891118, which the other two dialog checks share.
            if (currentState.showInfoDialog) {
                composer.X(488952353);
                AuthScreensKt.InfoCard(currentStrings.infoTitle, currentStrings.infoMessage, currentStrings.infoAction,
                        currentState.inProgress, this.$onNavigate, composer, 0);
            } else {
                composer.X(462891118);
            }
            composer.s();
            // Any non-null pending value opens the dialog, which receives the whole state plus the
            // confirm and dismiss callbacks.
            if (currentState.pending != null) {
                composer.X(489256990);
                AuthScreensKt.PendingDialog(currentState, this.$onPendingConfirm, this.$onPendingDismiss, composer, 0);
            } else {
                composer.X(462891118);
            }
            composer.s();
            // The terms dialog is shown while showTerms holds true. Its dismiss listener is
            // created once, from the showTerms holder, when the slot is empty.
            if ((Boolean) showTerms.getValue()) {
                composer.X(489424762);
                long dialogColor = AuthScreensKt.SurfaceGlass;
                Object dismissTerms = composer.M();
                lw1 termsDialogState;
                if (dismissTerms == empty) {
                    dismissTerms = new z4(termsDialogState = showTerms, (byte) 10);
                    composer.i0(dismissTerms);
                } else {
                    // On later passes the remembered listener is reused. The alias still has to be
                    // set, because the rn content below reads termsDialogState on every pass.
                    termsDialogState = showTerms;
                }
                // The dialog content comes from rn (the holder and strings) plus two an blocks
                // built from currentStrings, over SurfaceGlass with primary and secondary text
                // colours.
                w91.a((uz0) dismissTerms, kq1.d0(-240679553, new rn(termsDialogState, currentStrings, (byte) 2), composer),
                        null, null, kq1.d0(621425915, new an(currentStrings, (byte) 0), composer),
                        kq1.d0(-1310531366, new an(currentStrings, (byte) 1), composer), null, dialogColor, 0L,
                        primaryText, secondaryText, null, composer, 102432822, 54, 12956);
            } else {
                composer.X(462891118);
            }
            composer.s();
            // Pairs with the b0 call that began the root box, so the root box closes after all the
            // dialogs.
            composer.r();
        } else {
            composer.S();
        }
        return pc3.a;
    }
}
