/*
 * Stores the app's signed-in account and remembered email. Construction first deletes every
 * "ktx_auth" shared-preferences store and matching datastore file, and ignores any failure.
 * Saved-user reads go through a SharedPreferences object created lazily on first use.
 * refreshSession, saveCredentials and updateUser each pass an action object holding this store to
 * the background dispatcher, then return the coroutine suspended marker or Unit. The public
 * volatile fields let getEmail answer from memory without reading preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import com.melvivo.app.MelviVoApplication;

import java.io.File;
import java.util.ArrayList;

public final class AuthSessionStore {

    public AuthSessionStore(MelviVoApplication kt) {
        this.app = kt;
        // Evaluated on the first getPrefs call, not here, so construction does not open the
        // preferences.
        this.prefsDelegate = new LazyValue(new Block(this, (byte) 8));
        // The auth state starts as null, and authStateFlow wraps this same holder, so both always
        // show the same value.
        final StateHolder d2 = StateFactory.create(null);
        this.authState = d2;
        this.authStateFlow = new StateFlowAdapter(d2);
        this.rememberEnabled = true;
        // Clear the stored auth preferences and their datastore files
        try {
            // deleteSharedPreferences removes the backing file, and the clear-and-apply below also
            // empties any instance already loaded in memory under that name.
            kt.deleteSharedPreferences("ktx_auth");
            kt.getSharedPreferences("ktx_auth", 0).edit().clear().apply();
            final File dir = kt.getFilesDir();
            final File file = FileUtils.resolve(dir, "datastore/ktx_auth.preferences_pb");
            file.delete();
            final File dir2 = kt.getFilesDir();
            final File file2 = FileUtils.resolve(dir2, "datastore");
            final File[] files = file2.listFiles();
            if (files != null) {
                final ArrayList<File> list = new ArrayList<>();
                for (File str : files) {
                    final String name = str.getName();
                    // Sweeps every datastore file whose name begins with "ktx_auth", not only the
                    // one .preferences_pb file deleted above.
                    if (StringUtils.startsWith(name, "ktx_auth", false)) {
                        list.add(str);
                    }
                }
                // Matching files are collected first and deleted in a second pass, so the
                // directory is not changed while the listing is walked.
                for (File it2 : list) {
                    it2.delete();
                }
            }
        } catch (Throwable th) {
            // Ignored
        }
    }

    public final MelviVoApplication app;

    public final StateFlowAdapter authStateFlow;
    public final StateHolder authState;

    public final LazyValue prefsDelegate;

    public volatile boolean loading;
    public volatile AccountConfig cachedUser;
    public volatile String cachedEmail;
    public volatile String fallbackEmail;
    public volatile boolean rememberEnabled;

    /**
     * A blank cached email counts as absent. The fallback email is used only while rememberEnabled
     * is true, otherwise the result is null.
     */
    public final String getEmail() {
        String email = this.cachedEmail;
        if (email != null) {
            if (StringUtils.isBlank(email)) {
                email = null;
            }
            if (email != null) {
                return email;
            }
        }
        if (!rememberEnabled) {
            return null;
        }
        return fallbackEmail;
    }

    /**
     * withContext returns COROUTINE_SUSPENDED when the action suspends, and the caller's
     * continuation resumes later. Otherwise the result is replaced by Unit.
     */
    public final Object refreshSession(CoroutineContinuation continuation) {
        Object coroutine_SUSPENDED = Coroutines.withContext(
                AppDispatchers.BACKGROUND,
                new RefreshSessionAction(this, null, (byte) 0),
                continuation
        );
        return coroutine_SUSPENDED == CoroutineState.COROUTINE_SUSPENDED
                ? coroutine_SUSPENDED
                : UnitValue.INSTANCE;
    }

    public final SharedPreferences getPrefs() {
        Object value;
        value = prefsDelegate.getValue();
        return (SharedPreferences) value;
    }

    /**
     * Returns null when "remember_me" is false or the trimmed email is blank. With an email
     * "user@host" and no stored name, the name becomes "user".
     */
    public final AccountConfig loadSavedUser() {
        if (this.getPrefs().getBoolean("remember_me", true)) {
            final String email = this.getPrefs().getString("email", null);
            String trim;
            if (email != null) {
                trim = StringUtils.trim(email).toString();
            } else {
                trim = null;
            }
            String name = "";
            if (trim == null) {
                trim = "";
            }
            if (!StringUtils.isBlank(trim)) {
                final String storedName = this.getPrefs().getString("name", null);
                if (storedName != null) {
                    name = storedName;
                }
                if (StringUtils.isBlank(name)) {
                    name = StringUtils.substringBefore(trim, "@");
                }
                Object value;
                try {
                    final String provider = getPrefs().getString("provider", null);
                    // A missing provider defaults to "Email". An unknown name makes valueOf throw,
                    // and the Failure branch below also maps that to Email.
                    value = AuthProvider.valueOf(provider == null ? "Email" : provider);
                } catch (Throwable e) {
                    value = new Failure(e);
                }
                final AuthProvider obj6 = (AuthProvider) (value instanceof Failure ? AuthProvider.Email : value);
                return new AccountConfig(trim, name, obj6);
            }
        }
        return null;
    }

    public static Object saveCredentials(AuthSessionStore store, String str, CoroutineContinuation continuation) {
        // "remember_me" is read on the caller's thread before the switch to the background
        // dispatcher, and is passed to the action as a flag.
        final boolean z = store.getPrefs().getBoolean("remember_me", true);
        Object coroutine_SUSPENDED = Coroutines.withContext(AppDispatchers.BACKGROUND, new SaveCredentialsAction(str, store, z, null), continuation);
        return coroutine_SUSPENDED == CoroutineState.COROUTINE_SUSPENDED
                ? coroutine_SUSPENDED
                : UnitValue.INSTANCE;
    }

    public final Object updateUser(AccountConfig account, String email, boolean z, CoroutineContinuation continuation) {
        Object coroutine_SUSPENDED = Coroutines.withContext(
                AppDispatchers.BACKGROUND,
                new UpdateUserAction(this, account, email, z, null),
                continuation
        );
        return coroutine_SUSPENDED == CoroutineState.COROUTINE_SUSPENDED
                ? coroutine_SUSPENDED
                : UnitValue.INSTANCE;
    }

}
