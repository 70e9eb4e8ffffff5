/*
 * Lists the interface languages the app offers and turns each one into its sign-in and sign-up
 * texts. Each enum entry holds a language code, the language's own name, a flag emoji and a
 * right-to-left flag. `fromCode` maps a code string back to an entry and falls back to English,
 * and `usesYekanBakhFont` singles out two entries for a font choice. `authCopy` resolves an entry
 * to a complete `AuthCopy` through an exhaustive `when`. Everything here is constant and holds no
 * shared state, so calls can come in any order.
 */
package com.melvivo.app.i18n

/**
 * Every entry must have a distinct `code`, because `fromCode` returns the first match in
 * declaration order and a duplicate would leave the later entry unreachable. `isRtl` defaults to
 * false, so an entry is right-to-left only if it passes true explicitly.
 */
enum class AppLanguage(
    val code: String,
    val nativeName: String,
    val flagEmoji: String,
    val isRtl: Boolean = false
) {
    /**
     * English is also what `fromCode` returns for null or unknown codes. Its texts therefore show
     * up whenever a code fails to resolve.
     */
    English("en", "English", "🇺🇸"),
    Russian("ru", "Русский", "🇷🇺"),
    Chinese("zh", "中文", "🇨🇳"),
    /**
     * Arabic is one of the two entries with `isRtl = true`. It is also one of the two entries for
     * which `usesYekanBakhFont` returns true.
     */
    Arabic("ar", "العربية", "🇸🇦", isRtl = true),
    /**
     * Persian is the other right-to-left entry, and the other entry that `usesYekanBakhFont`
     * accepts.
     */
    Persian("fa", "فارسی", "🇮🇷", isRtl = true),
    Japanese("ja", "日本語", "🇯🇵"),
    Korean("ko", "한국어", "🇰🇷"),
    Turkish("tr", "Türkçe", "🇹🇷"),
    /**
     * The semicolon ends the entry list before the companion object. Any entry added here also
     * needs its own branch in `authCopy`, because that `when` has no else branch and the code will
     * not compile without one.
     */
    Azerbaijani("az", "Azərbaycan", "🇦🇿");

    companion object {
        /**
         * Scans `entries` in declaration order and compares codes exactly and case-sensitively.
         * For example, "fa" gives Persian, but "FA", "fa-IR" and null all give English. A null
         * argument never equals any entry's non-null `code`, so it always falls through to the
         * English default.
         */
        fun fromCode(code: String?): AppLanguage = entries.firstOrNull { it.code == code } ?: English
    }
}

/**
 * A null argument returns false. Only Persian and Arabic return true, which happen to be exactly
 * the entries with `isRtl` set. The check names the entries directly instead of reading `isRtl`,
 * so a new right-to-left entry does not get this font unless it is added here.
 */
fun usesYekanBakhFont(language: AppLanguage?): Boolean =
    language == AppLanguage.Persian || language == AppLanguage.Arabic

/**
 * The `when` is used as an expression over the enum with no else branch, so it must cover every
 * entry. Each call runs a constructor and returns a new `AuthCopy`. `AuthCopy` declares no default
 * values, so every branch must name all 26 parameters; named arguments make their order
 * irrelevant. `emailPlaceholder`, `google` and `apple` carry the same text in every branch, so
 * changing any of them means editing all nine branches.
 */
fun AppLanguage.authCopy(): AuthCopy =
    when (this) {
        // `noAccount` and `hasAccount` end with a trailing space here, while the Chinese branch
        // leaves it out. The spacing after these strings therefore differs by language.
        // `rulesBody` joins five numbered lines with "\n" and has no trailing newline, and every
        // branch follows that same five-line shape.
        AppLanguage.English -> AuthCopy(
            title = "Good to see you again",
            createAccountTitle = "Create your account",
            subtitle = "Email and password below.",
            createAccountSubtitle = "Join with your email.",
            emailLabel = "Email Address",
            passwordLabel = "Password",
            confirmPasswordLabel = "Confirm",
            emailPlaceholder = "name@gmail.com",
            rememberMe = "Remember me",
            forgotPassword = "Forgot Password?",
            signIn = "Sign In",
            signUp = "Sign Up",
            noAccount = "Don’t have an account? ",
            hasAccount = "Already have an account? ",
            orMethod = "or",
            google = "Google",
            apple = "Apple",
            language = "Language",
            successTitle = "Successful!",
            successMessage = "Your account is created successfully and ready now.",
            browseHome = "Browse Home",
            rulesTitle = "Rules",
            rulesAgree = "I have read and agree to the Rules",
            rulesDialogTitle = "KTX IMT Rules",
            rulesBody =
                "1. KTX IMT is a paper / simulated trading desk.\n" +
                "2. Results are not financial advice and do not guarantee profit.\n" +
                "3. Keep your login credentials private.\n" +
                "4. Do not attempt to abuse markets, APIs, or other users.\n" +
                "5. By creating an account you accept these rules.",
            rulesClose = "Got it",
        )
        // The Russian branch uses the same five-item `rulesBody` layout joined by "\n". Its
        // `rememberMe` is a single word, shorter than most other languages' versions of that
        // label.
        AppLanguage.Russian -> AuthCopy(
            title = "Рады видеть вас снова",
            createAccountTitle = "Создайте аккаунт",
            subtitle = "Введите email и пароль ниже.",
            createAccountSubtitle = "Зарегистрируйтесь по email.",
            emailLabel = "Email Address",
            passwordLabel = "Пароль",
            confirmPasswordLabel = "Повтор",
            emailPlaceholder = "name@gmail.com",
            rememberMe = "Запомнить",
            forgotPassword = "Забыли пароль?",
            signIn = "Войти",
            signUp = "Регистрация",
            noAccount = "Нет аккаунта? ",
            hasAccount = "Уже есть аккаунт? ",
            orMethod = "или",
            google = "Google",
            apple = "Apple",
            language = "Язык",
            successTitle = "Готово!",
            successMessage = "Аккаунт успешно создан и готов к работе.",
            browseHome = "На главную",
            rulesTitle = "Правила",
            rulesAgree = "Я прочитал(а) и принимаю Правила",
            rulesDialogTitle = "Правила KTX IMT",
            rulesBody =
                "1. KTX IMT — симулятор торговли.\n" +
                "2. Результаты не являются финансовой рекомендацией.\n" +
                "3. Храните данные входа в секрете.\n" +
                "4. Запрещено злоупотребление рынками, API и пользователями.\n" +
                "5. Создавая аккаунт, вы принимаете эти правила.",
            rulesClose = "Понятно",
        )
        // Here `noAccount` and `hasAccount` end in full-width question marks with no trailing
        // space, unlike most other branches. Any text placed right after them will sit directly
        // against the punctuation.
        AppLanguage.Chinese -> AuthCopy(
            title = "很高兴再次见到你",
            createAccountTitle = "创建账户",
            subtitle = "请在下方输入邮箱和密码。",
            createAccountSubtitle = "使用邮箱注册。",
            emailLabel = "邮箱地址",
            passwordLabel = "密码",
            confirmPasswordLabel = "确认",
            emailPlaceholder = "name@gmail.com",
            rememberMe = "记住我",
            forgotPassword = "忘记密码？",
            signIn = "登录",
            signUp = "注册",
            noAccount = "还没有账户？",
            hasAccount = "已有账户？",
            orMethod = "或",
            google = "Google",
            apple = "Apple",
            language = "语言",
            successTitle = "成功！",
            successMessage = "账户已创建成功，现在可以使用。",
            browseHome = "进入首页",
            rulesTitle = "规则",
            rulesAgree = "我已阅读并同意规则",
            rulesDialogTitle = "KTX IMT 规则",
            rulesBody =
                "1. KTX IMT 为模拟交易台。\n" +
                "2. 结果不构成投资建议，不保证盈利。\n" +
                "3. 请妥善保管登录信息。\n" +
                "4. 禁止滥用市场、接口或其他用户。\n" +
                "5. 创建账户即表示接受本规则。",
            rulesClose = "知道了",
        )
        // Arabic texts are right-to-left, but the brand name and the `google` and `apple` labels
        // stay in Latin script, so these strings mix text directions. `signUp` and
        // `createAccountTitle` have identical text in this branch.
        AppLanguage.Arabic -> AuthCopy(
            title = "سعداء برؤيتك مجددًا",
            createAccountTitle = "إنشاء حساب",
            subtitle = "أدخل بريدك وكلمة المرور أدناه.",
            createAccountSubtitle = "انضم ببريدك الإلكتروني.",
            emailLabel = "البريد الإلكتروني",
            passwordLabel = "كلمة المرور",
            confirmPasswordLabel = "تأكيد",
            emailPlaceholder = "name@gmail.com",
            rememberMe = "تذكرني",
            forgotPassword = "نسيت كلمة المرور؟",
            signIn = "تسجيل الدخول",
            signUp = "إنشاء حساب",
            noAccount = "ليس لديك حساب؟ ",
            hasAccount = "لديك حساب؟ ",
            orMethod = "أو",
            google = "Google",
            apple = "Apple",
            language = "اللغة",
            successTitle = "تم بنجاح!",
            successMessage = "تم إنشاء حسابك بنجاح وهو جاهز الآن.",
            browseHome = "الذهاب للرئيسية",
            rulesTitle = "القواعد",
            rulesAgree = "لقد قرأت القواعد وأوافق عليها",
            rulesDialogTitle = "قواعد KTX IMT",
            rulesBody =
                "1. KTX IMT منصة تداول ورقية/محاكاة.\n" +
                "2. النتائج ليست نصيحة مالية ولا تضمن الربح.\n" +
                "3. حافظ على بيانات الدخول سرية.\n" +
                "4. يُمنع إساءة استخدام الأسواق أو الواجهات أو المستخدمين.\n" +
                "5. بإنشاء حساب فإنك توافق على هذه القواعد.",
            rulesClose = "حسنًا",
        )
        // The rules are numbered with Persian digits rather than the ASCII digits used in the
        // other branches. Code that splits or parses `rulesBody` by its leading number would see
        // different characters in this branch.
        AppLanguage.Persian -> AuthCopy(
            title = "خوشحالیم دوباره می‌بینیمت",
            createAccountTitle = "ساخت حساب",
            subtitle = "ایمیل و رمز عبورت را وارد کن.",
            createAccountSubtitle = "با ایمیل ثبت‌نام کن.",
            emailLabel = "آدرس ایمیل",
            passwordLabel = "رمز عبور",
            confirmPasswordLabel = "تأیید",
            emailPlaceholder = "name@gmail.com",
            rememberMe = "مرا به خاطر بسپار",
            forgotPassword = "رمز را فراموش کردید؟",
            signIn = "ورود",
            signUp = "ثبت‌نام",
            noAccount = "حساب ندارید؟ ",
            hasAccount = "حساب دارید؟ ",
            orMethod = "یا",
            google = "Google",
            apple = "Apple",
            language = "زبان",
            successTitle = "موفق!",
            successMessage = "حساب شما با موفقیت ساخته شد و آماده است.",
            browseHome = "ورود به خانه",
            rulesTitle = "قوانین",
            rulesAgree = "قوانین را خوانده‌ام و می‌پذیرم",
            rulesDialogTitle = "قوانین KTX IMT",
            rulesBody =
                "۱. KTX IMT یک میز معاملات شبیه‌سازی (پیپر) است.\n" +
                "۲. نتایج توصیه مالی نیست و تضمین سود ندارد.\n" +
                "۳. اطلاعات ورود را محرمانه نگه دارید.\n" +
                "۴. سوءاستفاده از بازار، API یا کاربران ممنوع است.\n" +
                "۵. با ساخت حساب، این قوانین را می‌پذیرید.",
            rulesClose = "متوجه شدم",
        )
        // `noAccount` and `hasAccount` end in an ordinary half-width space after Japanese text,
        // which matches the trailing-space pattern of the Latin-script branches.
        AppLanguage.Japanese -> AuthCopy(
            title = "またお会いできてうれしいです",
            createAccountTitle = "アカウント作成",
            subtitle = "下にメールとパスワードを入力してください。",
            createAccountSubtitle = "メールで登録。",
            emailLabel = "メールアドレス",
            passwordLabel = "パスワード",
            confirmPasswordLabel = "確認",
            emailPlaceholder = "name@gmail.com",
            rememberMe = "ログイン状態を保持",
            forgotPassword = "パスワードを忘れた？",
            signIn = "サインイン",
            signUp = "登録",
            noAccount = "アカウントがない方は ",
            hasAccount = "すでにアカウントがある方は ",
            orMethod = "または",
            google = "Google",
            apple = "Apple",
            language = "言語",
            successTitle = "完了！",
            successMessage = "アカウントが作成され、利用できます。",
            browseHome = "ホームへ",
            rulesTitle = "規約",
            rulesAgree = "規約を読み、同意します",
            rulesDialogTitle = "KTX IMT 規約",
            rulesBody =
                "1. KTX IMT はペーパー／シミュレーション取引です。\n" +
                "2. 結果は投資助言ではなく利益を保証しません。\n" +
                "3. ログイン情報を第三者に漏らさないでください。\n" +
                "4. 市場・API・他ユーザーの不正利用は禁止です。\n" +
                "5. アカウント作成により本規約に同意したものとします。",
            rulesClose = "了解",
        )
        // `confirmPasswordLabel` and `rulesClose` carry the same text in this branch. Both strings
        // need to be edited if either wording changes.
        AppLanguage.Korean -> AuthCopy(
            title = "다시 만나서 반가워요",
            createAccountTitle = "계정 만들기",
            subtitle = "아래에 이메일과 비밀번호를 입력하세요.",
            createAccountSubtitle = "이메일로 가입하세요.",
            emailLabel = "이메일 주소",
            passwordLabel = "비밀번호",
            confirmPasswordLabel = "확인",
            emailPlaceholder = "name@gmail.com",
            rememberMe = "로그인 유지",
            forgotPassword = "비밀번호 찾기",
            signIn = "로그인",
            signUp = "회원가입",
            noAccount = "계정이 없나요? ",
            hasAccount = "이미 계정이 있나요? ",
            orMethod = "또는",
            google = "Google",
            apple = "Apple",
            language = "언어",
            successTitle = "성공!",
            successMessage = "계정이 성공적으로 생성되었습니다.",
            browseHome = "홈으로",
            rulesTitle = "규칙",
            rulesAgree = "규칙을 읽었으며 동의합니다",
            rulesDialogTitle = "KTX IMT 규칙",
            rulesBody =
                "1. KTX IMT는 페이퍼/시뮬레이션 트레이딩입니다.\n" +
                "2. 결과는 투자 자문이 아니며 수익을 보장하지 않습니다.\n" +
                "3. 로그인 정보를 안전하게 보관하세요.\n" +
                "4. 시장, API, 다른 사용자에 대한 남용을 금합니다.\n" +
                "5. 계정 생성 시 본 규칙에 동의한 것으로 봅니다.",
            rulesClose = "확인",
        )
        // The Turkish texts keep the same 26 fields and the same five-line rules layout as
        // English. `noAccount` and `hasAccount` keep their trailing space.
        AppLanguage.Turkish -> AuthCopy(
            title = "Sizi tekrar görmek güzel",
            createAccountTitle = "Hesap oluştur",
            subtitle = "E-posta ve şifrenizi aşağıya girin.",
            createAccountSubtitle = "E-posta ile kaydolun.",
            emailLabel = "E-posta Adresi",
            passwordLabel = "Şifre",
            confirmPasswordLabel = "Onay",
            emailPlaceholder = "name@gmail.com",
            rememberMe = "Beni hatırla",
            forgotPassword = "Şifremi unuttum?",
            signIn = "Giriş yap",
            signUp = "Kayıt ol",
            noAccount = "Hesabınız yok mu? ",
            hasAccount = "Zaten hesabınız var mı? ",
            orMethod = "veya",
            google = "Google",
            apple = "Apple",
            language = "Dil",
            successTitle = "Başarılı!",
            successMessage = "Hesabınız başarıyla oluşturuldu ve hazır.",
            browseHome = "Ana sayfaya git",
            rulesTitle = "Kurallar",
            rulesAgree = "Kuralları okudum ve kabul ediyorum",
            rulesDialogTitle = "KTX IMT Kuralları",
            rulesBody =
                "1. KTX IMT kâğıt / simülasyon işlem masasıdır.\n" +
                "2. Sonuçlar finansal tavsiye değildir ve kâr garantisi vermez.\n" +
                "3. Giriş bilgilerinizi gizli tutun.\n" +
                "4. Piyasa, API veya kullanıcı istismarı yasaktır.\n" +
                "5. Hesap oluşturarak bu kuralları kabul etmiş olursunuz.",
            rulesClose = "Anladım",
        )
        // This is the last branch of the exhaustive `when`. Its `rulesClose` text is identical to
        // the Turkish one. Its `orMethod` is two words, so it is longer than the other languages'
        // "or" separators.
        AppLanguage.Azerbaijani -> AuthCopy(
            title = "Sizi yenidən görməyə şadıq",
            createAccountTitle = "Hesab yaradın",
            subtitle = "E-poçt və şifrənizi aşağıda daxil edin.",
            createAccountSubtitle = "E-poçt ilə qeydiyyatdan keçin.",
            emailLabel = "E-poçt ünvanı",
            passwordLabel = "Şifrə",
            confirmPasswordLabel = "Təsdiq",
            emailPlaceholder = "name@gmail.com",
            rememberMe = "Məni xatırla",
            forgotPassword = "Şifrəni unutmusunuz?",
            signIn = "Daxil ol",
            signUp = "Qeydiyyat",
            noAccount = "Hesabınız yoxdur? ",
            hasAccount = "Artıq hesabınız var? ",
            orMethod = "və ya",
            google = "Google",
            apple = "Apple",
            language = "Dil",
            successTitle = "Uğurlu!",
            successMessage = "Hesabınız uğurla yaradıldı və hazırdır.",
            browseHome = "Ana səhifə",
            rulesTitle = "Qaydalar",
            rulesAgree = "Qaydaları oxudum və qəbul edirəm",
            rulesDialogTitle = "KTX IMT Qaydaları",
            rulesBody =
                "1. KTX IMT kağız / simulyasiya ticarət masasıdır.\n" +
                "2. Nəticələr maliyyə məsləhəti deyil və qazanc zəmanəti vermir.\n" +
                "3. Giriş məlumatlarınızı gizli saxlayın.\n" +
                "4. Bazar, API və ya istifadəçilərdən sui-istifadə qadağandır.\n" +
                "5. Hesab yaradaraq bu qaydaları qəbul edirsiniz.",
            rulesClose = "Anladım",
        )
    }
