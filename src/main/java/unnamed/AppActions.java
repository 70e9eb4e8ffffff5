/*
 * Runs one app-level action chosen by the kind byte fixed at construction, using the stored
 * context. Kind 0 and any value outside 0 to 8 open an encrypted SharedPreferences store and
 * return it. Kinds 1 to 8 start an activity or open a web page and return Unit. Every invoke call
 * builds the master key and opens the store again rather than keeping them in a field.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

public final class AppActions implements SessionCallback {
    public final byte kind;
    public final Context context;

    public AppActions(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        // The kind picks the branch: for example kind 5 opens the privacy page through openUrl,
        // while kind 9 or -1 falls to the default branch.
        switch (kind) {
            case 0: {
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                // Key and store use the application context, not the stored one; the master key
                // uses the AES-256-GCM scheme.
                MasterKey key = new MasterKey.Builder(applicationContext).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
                key.getClass();
                // Preference names are encrypted with AES-256-SIV and values with AES-256-GCM;
                // opening the same file name again with the same key gives back the same stored
                // data.
                SharedPreferences preferences = EncryptedSharedPreferences.create(applicationContext, "ktx_app_lock_secure", key, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                preferences.getClass();
                return preferences;
            }
            case 1:
                // Asks the system to delete the fixed package named in the URI; cases 3, 7 and 8
                // add the same flag to their intents.
                context.startActivity(new Intent("android.intent.action.DELETE", Uri.parse("package:com.example.app")).addFlags(268435456));
                return unit;
            case 2:
                // Opens the notification settings of the running app by passing its own package
                // name as the extra.
                context.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()));
                return unit;
            case 3:
                // Only this launch swallows failures. Cases 1, 2, 7 and 8 let any exception from
                // startActivity reach the caller.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/ExampleSupportBot")).addFlags(268435456));
                } catch (Throwable ignored) {
                }
                return unit;
            case 4:
                // Cases 4 to 6 go through openUrl, while cases 7 and 8 open the privacy and terms
                // pages with an explicit VIEW intent.
                TradeAppComposables.openUrl(context, "https://broker.example/terms");
                return unit;
            case 5:
                TradeAppComposables.openUrl(context, "https://broker.example/privacy");
                return unit;
            case 6:
                TradeAppComposables.openUrl(context, "https://broker.example");
                return unit;
            case 7:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://broker.example/privacy")).addFlags(268435456));
                return unit;
            case 8:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://broker.example/terms")).addFlags(268435456));
                return unit;
            // Built the same way as case 0 but with a different file name, so the two stores keep
            // separate data.
            default: {
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                MasterKey key = new MasterKey.Builder(applicationContext).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
                key.getClass();
                SharedPreferences preferences = EncryptedSharedPreferences.create(applicationContext, "ktx_two_step_secure", key, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                preferences.getClass();
                return preferences;
            }
        }
    }
}
