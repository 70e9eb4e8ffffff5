/*
 * Bundles twenty suspendable task bodies in one class and selects which body runs by the kind
 * byte. A caller goes through invoke, which casts its first argument, uses a to build a fresh copy
 * bound to the completion and that argument, and then runs j on the copy with pc3.a. For several
 * kinds, invoke discards the copy's result and returns pc3.a instead. The bodies cover avatar
 * image upload and compression, secret checking with lockout, storage of credentials, snapshots
 * and settings in SharedPreferences, HTTP reachability, credential and token-refresh requests, and
 * session updates. j rethrows any Throwable unchanged through sneakyThrow, so checked exceptions
 * from I/O, JSON or crypto code leave without being wrapped.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

import sun.misc.Unsafe;

/**
 * 按 kind 分派的多个挂起 lambda 体，共用一个类。
 */
public final class SuspendTask extends a03 implements j01 {
  /**
   * Selects the body in a, invoke and j. a copies it to the new instance, except that any value
   * outside 0 to 18 becomes 19.
   */
  public final byte kind;
  /**
   * First operand. It is not final because the two-argument constructor leaves it null and a fills
   * it right afterwards with the passed value for kinds 5, 6, 9, 11, 12 and 13.
   */
  public Object primary;
  /**
   * Second operand, fixed at construction; a passes it unchanged to every copy.
   */
  public final Object secondary;

  public SuspendTask(Object primary, Object secondary, n80 completion, byte kind) {
    super(2, completion);
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Leaves primary null; a assigns it immediately after calling this constructor.
   */
  public SuspendTask(Object secondary, n80 completion, byte kind) {
    super(2, completion);
    this.kind = kind;
    this.secondary = secondary;
  }

  @Override
  public final n80 a(n80 completion, Object value) {
    byte kind = this.kind;
    Object secondary = this.secondary;
    switch (kind) {
      case 0: {
        return new SuspendTask((AccountApi) this.primary, (byte[]) secondary, completion, (byte) 0);
      }

      case 1: {
        return new SuspendTask((Repository2) this.primary, (String) secondary, completion, (byte) 1);
      }

      case 2: {
        return new SuspendTask((AuthMethod) this.primary, (Repository2) secondary, completion, (byte) 2);
      }

      case 3: {
        return new SuspendTask((Activity) this.primary, (f01) secondary, completion, (byte) 3);
      }

      case 4: {
        return new SuspendTask((List) this.primary, (lw1) secondary, completion, (byte) 4);
      }

      case 5: {
        SuspendTask task = new SuspendTask((JobSlot) secondary, completion, (byte) 5);
        task.primary = value;
        return task;
      }

      case 6: {
        SuspendTask task = new SuspendTask((Timestamped) secondary, completion, (byte) 6);
        task.primary = value;
        return task;
      }

      case 7: {
        return new SuspendTask((SnapshotStore) this.primary, (String) secondary, completion, (byte) 7);
      }

      case 8: {
        return new SuspendTask((SnapshotStore) this.primary, (BalanceSnapshot) secondary, completion, (byte) 8);
      }

      case 9: {
        SuspendTask task = new SuspendTask((ExchangeConfig) secondary, completion, (byte) 9);
        task.primary = value;
        return task;
      }

      case 10: {
        return new SuspendTask((CredentialStore) this.primary, (String) secondary, completion, (byte) 10);
      }

      case 11: {
        SuspendTask task = new SuspendTask((CredentialStore) secondary, completion, (byte) 11);
        task.primary = value;
        return task;
      }

      case 12: {
        SuspendTask task = new SuspendTask((Holder) secondary, completion, (byte) 12);
        task.primary = value;
        return task;
      }

      case 13: {
        SuspendTask task = new SuspendTask((Block) secondary, completion, (byte) 13);
        task.primary = value;
        return task;
      }

      case 14: {
        return new SuspendTask((PermissionRequester) this.primary, (lw1) secondary, completion, (byte) 14);
      }

      case 15: {
        return new SuspendTask((Context) this.primary, (Uri) secondary, completion, (byte) 15);
      }

      case 16: {
        return new SuspendTask((AuthService) this.primary, (String) secondary, completion, (byte) 16);
      }

      case 17: {
        return new SuspendTask((AuthSession) this.primary, (String) secondary, completion, (byte) 17);
      }

      case 18:
        return new SuspendTask((PollingController) this.primary, (CancelHandle) secondary, completion, (byte) 18);
      default:
        // Any kind not matched above is rebuilt as kind 19, which j handles in its default branch.
        return new SuspendTask((WalletApi) this.primary, (String) secondary, completion, (byte) 19);
    }
  }


  @Override
  public final Object invoke(Object p1, Object p2) {
    // pc3.a is both the argument given to j and the value returned for kinds whose body result is
    // dropped.
    pc3 unit = pc3.a;
    switch (this.kind) {
      case 0:
      {
        z90 scope = (z90) p1;
        // Kinds 0 and 1 hand the body's own result back to the caller.
        return ((SuspendTask) this.a((n80) p2, scope)).j(unit);
      }

      case 1:
      {
        z90 scope = (z90) p1;
        return ((SuspendTask) this.a((n80) p2, scope)).j(unit);
      }

      case 2:
      {
        z90 scope = (z90) p1;
        ((SuspendTask) this.a((n80) p2, scope)).j(unit);
        // Kinds 2, 3, 4, 7, 8, 12, 14, 17 and 18 discard what j returns, so a caller always sees
        // pc3.a for them.
        return unit;
      }

      case 3:
      {
        z90 scope = (z90) p1;
        ((SuspendTask) this.a((n80) p2, scope)).j(unit);
        return unit;
      }

      case 4:
      {
        z90 scope = (z90) p1;
        ((SuspendTask) this.a((n80) p2, scope)).j(unit);
        return unit;
      }

      case 5:
      {
        z90 scope = (z90) p1;
        return ((SuspendTask) this.a((n80) p2, scope)).j(unit);
      }

      case 6:
      {
        // Kind 6 receives an item rather than a scope; the item becomes primary and is compared
        // with secondary in j.
        Timestamped item = (Timestamped) p1;
        return ((SuspendTask) this.a((n80) p2, item)).j(unit);
      }

      case 7:
      {
        z90 scope = (z90) p1;
        ((SuspendTask) this.a((n80) p2, scope)).j(unit);
        return unit;
      }

      case 8:
      {
        z90 scope = (z90) p1;
        ((SuspendTask) this.a((n80) p2, scope)).j(unit);
        return unit;
      }

      case 9:
      {
        z90 scope = (z90) p1;
        return ((SuspendTask) this.a((n80) p2, scope)).j(unit);
      }

      case 10:
      {
        z90 scope = (z90) p1;
        return ((SuspendTask) this.a((n80) p2, scope)).j(unit);
      }

      case 11:
      {
        z90 scope = (z90) p1;
        return ((SuspendTask) this.a((n80) p2, scope)).j(unit);
      }

      case 12: {
        // Kind 12 receives the cache state, which j then reads as primary.
        CacheState cache = (CacheState) p1;
        ((SuspendTask) this.a((n80) p2, cache)).j(unit);
        return unit;
      }

      case 13:
      {
        z90 scope = (z90) p1;
        return ((SuspendTask) this.a((n80) p2, scope)).j(unit);
      }

      case 14:
      {
        z90 scope = (z90) p1;
        ((SuspendTask) this.a((n80) p2, scope)).j(unit);
        return unit;
      }

      case 15:
      {
        z90 scope = (z90) p1;
        return ((SuspendTask) this.a((n80) p2, scope)).j(unit);
      }

      case 16:
      {
        z90 scope = (z90) p1;
        return ((SuspendTask) this.a((n80) p2, scope)).j(unit);
      }

      case 17:
      {
        z90 scope = (z90) p1;
        ((SuspendTask) this.a((n80) p2, scope)).j(unit);
        return unit;
      }

      case 18:
      {
        z90 scope = (z90) p1;
        ((SuspendTask) this.a((n80) p2, scope)).j(unit);
        return unit;
      }
      default:
      {
        z90 scope = (z90) p1;
        return ((SuspendTask) this.a((n80) p2, scope)).j(unit);
      }
    }
  }

  @Override
  public final Object j(Object p1) {
    try {
      switch (this.kind) {
          case 0: {
              g82.r(p1);

              AccountApi api = (AccountApi) this.primary;
              byte[] image = (byte[]) this.secondary;
              Pattern typePattern = br1.c;
              br1 mediaType = qq1.s("image/jpeg");
              int length = image.length;
              ae3.c(image.length, 0L, length);
              // Sends the full byte array as a POST body with media type image/jpeg and length
              // equal to the array length. The reply is turned into the result through
              // parseAvatarUpload.
              return AccountApi.parseAvatarUpload(api.requestAvatar("POST", new xg(mediaType, length, image, (byte) 5)));
          }

          case 1: {
              String secret = (String) this.secondary;
              g82.r(p1);

              Repository2 repo = (Repository2) this.primary;
              // A positive count from lockRemaining short-circuits the check, so no hashing or
              // counter update happens while locked.
              int remaining = repo.lockRemaining();
              UnlockResult result;
              if (remaining > 0) {
                  result = new LockedState(remaining);
              } else {
                  String saved = repo.prefs().getString("secret_hash", null);
                  if (saved == null) {
                      // With no stored hash, the result is ThrottledState(0) and no counters are
                      // touched.
                      result = new ThrottledState(0);
                  } else {
                      // 新格式：pbkdf2$迭代次数$盐$哈希；其余按旧的 SHA-256 十六进制哈希比较
                      List parts = nx2.b0(saved, new String[]{"$"});
                      boolean matches;
                      // A pbkdf2 value with an unparsable iteration count, salt or hash gives
                      // matches = false; it never falls back to the other comparison.
                      if (parts.size() == 4 && eb1.o(parts.get(0), "pbkdf2")) {
                          Integer iterations = ux2.J((String) parts.get(1));
                          if (iterations != null) {
                              int iterationCount = iterations;
                              Object decodedSalt;
                              try {
                                  // Flag 2 is Base64.NO_WRAP. A decode failure is captured in the
                                  // catch, and the instanceof check below turns it into null.
                                  decodedSalt = Base64.decode((String) parts.get(2), 2);
                              } catch (Throwable e) {
                                  decodedSalt = new zj2(e);
                              }
                              byte[] salt = (byte[]) (decodedSalt instanceof zj2 ? null : decodedSalt);
                              if (salt != null) {
                                  Object decodedHash;
                                  try {
                                      decodedHash = Base64.decode((String) parts.get(3), 2);
                                  } catch (Throwable e) {
                                      decodedHash = new zj2(e);
                                  }
                                  byte[] expected = (byte[]) (decodedHash instanceof zj2 ? null : decodedHash);
                                  if (expected != null) {
                                      String trimmed = nx2.k0(secret).toString();
                                      // Both paths hash the text nx2.k0 produces from the secret.
                                      // The derived key is 256 bits, so expected must be 32 bytes
                                      // for the comparison to succeed.
                                      PBEKeySpec spec = new PBEKeySpec(trimmed.toCharArray(), salt, iterationCount, 256);
                                      byte[] encoded;
                                      try {
                                          encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
                                      } finally {
                                          // Clearing in finally wipes the spec's password copy
                                          // even when key derivation throws.
                                          spec.clearPassword();
                                      }
                                      // MessageDigest.isEqual compares the whole arrays and
                                      // returns false when their lengths differ.
                                      matches = MessageDigest.isEqual(encoded, expected);
                                  } else {
                                      matches = false;
                                  }
                              } else {
                                  matches = false;
                              }
                          } else {
                              matches = false;
                          }
                      } else {
                          MessageDigest fallback = MessageDigest.getInstance("SHA-256");
                          String trimmed = nx2.k0(secret).toString();
                          Charset charset = jz.a;
                          byte[] bytes = trimmed.getBytes(charset);
                          byte[] hashed = fallback.digest(bytes);
                          // The digest is converted to a string with dl.Z and ByteEncoder, then
                          // compared byte by byte with the stored value encoded in the same
                          // charset.
                          byte[] hex = dl.Z(hashed, "", new ByteEncoder((byte) 1), 30).getBytes(charset);
                          byte[] stored = saved.getBytes(charset);
                          matches = MessageDigest.isEqual(hex, stored);
                      }

                      if (matches) {
                          // Success clears the failure count and both timestamps in one editor, so
                          // the next failure starts again at one.
                          SharedPreferences.Editor editor = repo.prefs().edit().remove("fails")
                                  .remove("locked_until").remove("last_try");
                          // 旧哈希在验证成功后迁移为 PBKDF2
                          if (!ux2.I(saved, "pbkdf2$", false)) {
                              // Only a value not starting with pbkdf2$ is rewritten, using
                              // SecretHasher.hash on the secret as passed in.
                              editor.putString("secret_hash", SecretHasher.hash(secret));
                          }
                          // commit writes synchronously, so the reset is stored before Unlocked is
                          // returned.
                          editor.commit();
                          result = Unlocked.INSTANCE;
                      } else {
                          int fails = repo.prefs().getInt("fails", 0);
                          // newFails counts this attempt; fails keeps the previous count and
                          // becomes the shift exponent below.
                          int newFails = fails + 1;
                          long now = System.currentTimeMillis();
                          long lockMillis;
                          // 前 4 次失败不锁定，之后指数退避，最长一小时
                          if (newFails < 5) {
                              lockMillis = 0L;
                          } else {
                              fails -= 4;
                              // Example: the fifth failure has fails = 4, shift 0 and 30000 ms.
                              // The sixth gives 60000 ms, and the eleventh gives 30000 << 6 =
                              // 1920000 ms. From the twelfth on, 30000 << 7 exceeds 3600000, so
                              // the cap applies.
                              lockMillis = Math.min(3600000L, 30000L << Math.min(fails, 10));
                          }
                          // The deadline is stored even when lockMillis is 0, which sets
                          // locked_until equal to now for the first four failures.
                          repo.prefs().edit().putInt("fails", newFails).putLong("last_try", now)
                                  .putLong("locked_until", now + lockMillis).commit();
                          // Milliseconds are rounded up to whole seconds: 30000 gives 30 and 0
                          // gives 0.
                          result = new ThrottledState((int) ((lockMillis + 999L) / 1000L));
                      }
                  }
              }

              return result;
          }

          case 2: {
              g82.r(p1);

              AuthMethod method = (AuthMethod) this.primary;
              Object result = null;
              // When the method is available, it is enabled, its name saved and any stored secret
              // hash removed, with apply writing asynchronously. Otherwise ErrorReporter.report
              // runs and null is returned.
              if (method.isAvailable()) {
                  ((Repository2) this.secondary).prefs().edit().putBoolean("enabled", true).putString("method", method.name()).remove("secret_hash").apply();
                  result = pc3.a;
              } else {
                  ErrorReporter.report("Failed requirement.");
              }

              return result;
          }

          case 3: {
              g82.r(p1);

              Activity activity = (Activity) this.primary;
              // A null activity skips the callback; the result is pc3.a either way.
              if (activity != null) {
                  ((f01) this.secondary).invoke(activity);
              }

              return pc3.a;
          }

          case 4: {
              g82.r(p1);

              lw1 selected = (lw1) this.secondary;
              // Nothing happens while no value is selected.
              if ((Long) selected.getValue() != null) {
                  List items = (List) this.primary;
                  if (!items.isEmpty()) {
                      Iterator iterator = items.iterator();
                      while (iterator.hasNext()) {
                          long millis = ((Timestamp) iterator.next()).millis;
                          Long value = (Long) selected.getValue();
                          // Returns as soon as a Timestamp whose millis equals the selection is
                          // found, leaving the selection set.
                          if (value != null && millis == value.longValue()) {
                              return pc3.a;
                          }
                      }
                  }

                  // 选中项已不在列表中
                  selected.setValue(null);
              }

              // Reached both when nothing was selected and after a selection with no matching
              // millis in the list, or an empty list, has been cleared.
              return pc3.a;
          }

          case 5:
          {
            g82.r(p1);

            z90 scope = (z90) this.primary;
            JobSlot slot = (JobSlot) this.secondary;
            // The previous job is taken out of the slot before launching and handed, together with
            // the slot, to the new SyncTask.
            bc1 previous = (bc1) slot.job.getAndSet(null);
            AtomicReference jobRef = slot.job;
            // The launched job is then published into the slot only if the slot is still empty.
            gw2 launched = vd1.P(scope, null, null, new SyncTask(previous, slot, null, (byte) 2), 3);
            boolean stored = false;
            while (true) {
              // A failed compare-and-set is retried while the slot is still null. If another job
              // filled the slot in the meantime, false is returned and that job stays in place.
              if (jobRef.compareAndSet(null, launched)) {
                stored = true;
              } else if (jobRef.get() == null) {
                continue;
              }
              return stored;
            }
          }

          case 6:
          {
            g82.r(p1);

            Timestamped item = (Timestamped) this.primary;
            // True only for an Expiring item whose timestamp is not later than secondary's. Equal
            // timestamps count, so 100 against 100 gives true.
            return item instanceof Expiring && item.timestamp <= ((Timestamped) this.secondary).timestamp;
          }

          case 7:
          {
            g82.r(p1);

            ((SharedPreferences) ((SnapshotStore) this.primary).prefs).edit().remove("snapshot_" + (String) this.secondary).apply();

            // The removal is queued with apply, so it may reach storage after pc3.a is returned.
            return pc3.a;
          }

          case 8:
          {
            g82.r(p1);

            SharedPreferences.Editor edit = ((SharedPreferences) ((SnapshotStore) this.primary).prefs).edit();
            BalanceSnapshot snapshot = (BalanceSnapshot) this.secondary;
            String prefsKey = p32.m("snapshot_", snapshot.exchangeId);
            // Builds one JSON object holding exchangeId, an optional accountLabel, fetchedAtMillis
            // and a sections array. Each section holds a title and a lines array of asset, total,
            // free, locked and an optional usdValue.
            JSONObject root = new JSONObject();
            root.put("exchangeId", snapshot.exchangeId);
            String accountLabel = snapshot.accountLabel;
            // A null label is left out rather than written as a JSON null.
            if (accountLabel != null) {
              root.put("accountLabel", accountLabel);
            }

            root.put("fetchedAtMillis", snapshot.fetchedAtMillis);
            JSONArray arr = new JSONArray();

            for (BalanceSection section : (List<BalanceSection>) snapshot.sections) {
              JSONObject secJson = new JSONObject();
              secJson.put("title", section.title);
              JSONArray linesArr = new JSONArray();

              for (BalanceEntry line : (List<BalanceEntry>) section.rows) {
                JSONObject lineJson = new JSONObject().put("asset", line.asset).put("total", line.total).put("free", line.free).put("locked", line.locked);
                Number usdValue = line.usdValue;
                if (usdValue != null) {
                  // usdValue is stored as a double only when present; lines without it omit the
                  // key.
                  lineJson.put("usdValue", usdValue.doubleValue());
                }

                linesArr.put(lineJson);
              }

              secJson.put("lines", linesArr);
              arr.put(secJson);
            }

            root.put("sections", arr);
            String raw = root.toString();
            // The whole snapshot is stored as one string, replacing any earlier value under the
            // same key.
            edit.putString(prefsKey, raw).apply();
            return pc3.a;
          }

          case 9:
          {
            Object outcome = pc3.a;
            z90 scope = (z90) this.primary;
            g82.r(p1);
            ak2 result;
            // Exchanges not flagged international succeed at once, with no network call.
            if (!((ExchangeConfig) this.secondary).international) {
              result = new ak2(outcome);
            } else {
              NetworkConfig network = NetworkConfig.INSTANCE;
              uz0 tokenProvider = NetworkConfig.tokenProvider;
              String token;
              // 国际交易所需要登录令牌或代理
              if ((tokenProvider == null || (token = (String) tokenProvider.invoke()) == null || nx2.T(token)) && nx2.T(NetworkConfig.proxyUrl)) {
                IllegalStateException error = new IllegalStateException("Sign in or configure proxy for international exchanges");
                return new ak2(new zj2(error));
              }

              String pingUrl = null;
              // Each known exchange id maps to one public endpoint; ids not listed leave pingUrl
              // null.
              switch (((ExchangeConfig) this.secondary).exchangeId) {
                case "whitebit":
                  pingUrl = "https://whitebit.com/api/v4/public/time";
                  break;
                case "bitget":
                  pingUrl = "https://api.bitget.com/api/v2/public/time";
                  break;
                case "bitmex":
                  pingUrl = "https://www.bitmex.com/api/v1/ping";
                  break;
                case "bitrue":
                  pingUrl = "https://openapi.bitrue.com/api/v1/ping";
                  break;
                case "coinex":
                  pingUrl = "https://api.coinex.com/v1/market/ticker?market=BTCUSDT";
                  break;
                case "gemini":
                  pingUrl = "https://api.gemini.com/v1/symbols";
                  break;
                case "hitbtc":
                  pingUrl = "https://api.hitbtc.com/api/3/public/symbol";
                  break;
                case "kraken":
                  pingUrl = "https://api.kraken.com/0/public/SystemStatus";
                  break;
                case "kucoin":
                  pingUrl = "https://api.kucoin.com/api/v1/timestamp";
                  break;
                case "phemex":
                  pingUrl = "https://api.phemex.com/public/time";
                  break;
                case "toobit":
                  pingUrl = "https://api.toobit.com/api/v1/ping";
                  break;
                case "ascendex":
                  pingUrl = "https://ascendex.com/api/pro/v1/cash/products";
                  break;
                case "coinbase":
                  pingUrl = "https://api.exchange.coinbase.com/time";
                  break;
                case "binance":
                  pingUrl = "https://api.binance.com/api/v3/ping";
                  break;
                case "bithumb":
                  pingUrl = "https://api.bithumb.com/public/ticker/BTC_KRW";
                  break;
                case "bitmart":
                  pingUrl = "https://api-cloud.bitmart.com/system/service";
                  break;
                case "htx":
                  pingUrl = "https://api.huobi.pro/v1/common/timestamp";
                  break;
                case "okx":
                  pingUrl = "https://www.okx.com/api/v5/public/time";
                  break;
                case "gate":
                  pingUrl = "https://api.gateio.ws/api/v4/spot/currencies/BTC";
                  break;
                case "mexc":
                  pingUrl = "https://api.mexc.com/api/v3/ping";
                  break;
                case "woox":
                  pingUrl = "https://api.woo.org/v1/public/info";
                  break;
                case "bingx":
                  pingUrl = "https://open-api.bingx.com/openApi/swap/v2/server/time";
                  break;
                case "bybit":
                  pingUrl = "https://api.bybit.com/v5/market/time";
                  break;
                case "lbank":
                  pingUrl = "https://api.lbkex.com/v2/supplement/system_ping.do";
                  break;
                case "upbit":
                  pingUrl = "https://api.upbit.com/v1/market/all";
                  break;
                case "poloniex":
                  pingUrl = "https://api.poloniex.com/markets/BTC_USDT/ticker24h";
                  break;
                case "bitfinex":
                  pingUrl = "https://api-pub.bitfinex.com/v2/platform/status";
                  break;
                case "bitstamp":
                  pingUrl = "https://www.bitstamp.net/api/v2/ticker/btcusd/";
                  break;
                case "deribit":
                  pingUrl = "https://www.deribit.com/api/v2/public/get_time";
                  break;
                case "cryptocom":
                  pingUrl = "https://api.crypto.com/exchange/v1/public/get-tickers?instrument_name=BTC_USDT";
                  break;
                default:
                  break;
              }

              if (pingUrl == null) {
                // An exchange without an endpoint is reported as reachable without any request.
                result = new ak2(outcome);
              } else {
                // The client is chosen for this exchange by NetworkConfig.clientFor, and the
                // request asks for JSON.
                h02 client = NetworkConfig.clientFor((ExchangeConfig) this.secondary);
                o30 builder = new o30();
                builder.q(pingUrl);
                builder.m("Accept", "application/json");
                builder.f();
                rg request = builder.d();
                try {
                  wj2 response = new bg2(client, request, false).e();
                  try {
                    // Any non-success status becomes an exception carrying the code, so a 503
                    // reply yields "Exchange unreachable (HTTP 503)". The response body is never
                    // read.
                    if (!response.c()) {
                      throw new IllegalStateException("Exchange unreachable (HTTP " + response.h_2 + ")");
                    }
                  } catch (Throwable ex) {
                    qq1.l(response, ex);
                    throw ex;
                  }
                  // The response is closed explicitly on success; on failure, the inner catch
                  // rethrows to the outer one.
                  response.close();
                } catch (Throwable ex) {
                  // Failures from executing the call or checking its status are returned inside
                  // the result rather than thrown.
                  outcome = new zj2(ex);
                }
                result = new ak2(outcome);
              }
            }

            return result;
          }

          case 10:
          {
            Object outcome = pc3.a;
            g82.r(p1);

            // The value from getEmail is sent as the bearer token. Without one, no request is made
            // and the result is success.
            String token = ((AuthSession) ((CredentialStore) this.primary).authSession).getEmail();
            if (token != null && !nx2.T(token)) {
              o30 builder = new o30();
              builder.q(ApiConfig.baseUrl + "/exchange/credentials/" + (String) this.secondary);
              builder.o("DELETE", ae3.d);
              builder.m("Authorization", "Bearer ".concat(token));
              rg request = builder.d();
              h02 httpClient = ApiClients.httpClient;
              // Unlike kind 9, exceptions from executing this request are not caught here and
              // leave j through sneakyThrow.
              wj2 response = new bg2(httpClient, request, false).e();
              ak2 result;
              try {
                // 服务器上已不存在（404）也视为成功
                if (!response.c() && response.h_2 != 404) {
                  outcome = new zj2(new IllegalStateException("Could not remove server keys"));
                }
                result = new ak2(outcome);
              } catch (Throwable ex) {
                qq1.l(response, ex);
                throw ex;
              }
              response.close();
              return result;
            }

            return new ak2(outcome);
          }

          case 11:
          {
            z90 scope = (z90) this.primary;
            g82.r(p1);
            Object result = null;
            // A missing token, or one nx2.T accepts, returns null without a request.
            String token = ((AuthSession) ((CredentialStore) this.secondary).authSession).getEmail();
            if (token != null) {
              if (nx2.T(token)) {
                token = null;
              }

              if (token != null) {
                o30 builder = new o30();
                builder.q(ApiConfig.baseUrl + "/exchange/credentials");
                builder.f();
                builder.m("Authorization", "Bearer ".concat(token));
                builder.m("Accept", "application/json");
                rg request = builder.d();
                Object fetched;
                try {
                  h02 httpClient = ApiClients.httpClient;
                  wj2 response = new bg2(httpClient, request, false).e();
                  try {
                    // A non-success status gives null rather than an error.
                    if (!response.c()) {
                      fetched = null;
                    } else {
                      u71 body = response.k;
                      String text = body != null ? body.k() : null;
                      // An absent body becomes an empty string, which JSONArray rejects, so that
                      // case also ends as null.
                      JSONArray array = new JSONArray(text != null ? text : "");
                      ca1 range = p72.x(0, array.length());
                      ArrayList ids = new ArrayList<>(i10.Z(range));
                      fetched = ids;
                      Iterator iterator = range.iterator();
                      while (((da1) iterator).g) {
                        // Each element's exchange_id is collected in order, so
                        // [{"exchange_id":"a"},{"exchange_id":"b"}] gives [a, b]. A missing key
                        // throws, making the whole result null.
                        ids.add(array.getJSONObject(((da1) iterator).nextInt()).getString("exchange_id"));
                      }
                    }
                  } catch (Throwable ex) {
                    qq1.l(response, ex);
                    throw ex;
                  }
                  response.close();
                } catch (Throwable ex) {
                  fetched = new zj2(ex);
                }

                // Any captured failure leaves result null, so callers cannot tell an error from a
                // missing token.
                if (!(fetched instanceof zj2)) {
                  result = fetched;
                }
              }
            }

            return result;
          }

          case 12: {
            CacheState cache = (CacheState) this.primary;
            g82.r(p1);
            CacheKey key = (CacheKey) ((Holder) this.secondary).key;
            // prune runs first, and then the holder's key is dropped from entries.
            cache.prune();
            cache.entries.remove(key);

            return pc3.a;
          }

          case 13: {
            g82.r(p1);
            // The scope's context is read so that the blocking call below runs with it.
            q90 context = ((z90) this.primary).h();
            Block block = (Block) this.secondary;

            try {
              // block.invoke() 可能抛出 InterruptedException
              if (false) {
                throw (InterruptedException) null;
              }
              z53 coroutine = new z53();
              coroutine.j = eb1.M(eb1.I(context), true, coroutine);

              while (true) {
                  Unsafe unsafe = el.a;
                  long stateOffset = z53.k;
                  // State 0 is compare-and-set to 0 and retried on contention. States 2 and 3 go
                  // straight to the block. Any other state is passed to z53.p, and nothing is
                  // returned.
                  int state = unsafe.getIntVolatile(coroutine, stateOffset);
                  if (state != 0) {
                      if (state != 2 && state != 3) {
                          z53.p(state);
                          throw null;
                      }
                  } else if (!unsafe.compareAndSwapInt(coroutine, stateOffset, state, 0)) {
                      continue;
                  }

                  try {
                      // The block's return value is this kind's result, and coroutine.o runs
                      // afterwards whether the block returns or throws.
                      return block.invoke();
                  } finally {
                      coroutine.o();
                  }
              }
            } catch (InterruptedException ex) {
              // An interrupt becomes a CancellationException that keeps the InterruptedException
              // as its cause.
              throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(ex);
            }
          }

          case 14: {
              g82.r(p1);
              qw2 dismissed = (lw1) this.secondary;
              int screenState = NotificationScreen.state;
              // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices and
              // a dismissed prompt skip the request.
              if (!(Boolean) dismissed.getValue() && Build.VERSION.SDK_INT >= 33) {
                  ((PermissionRequester) this.primary).request("android.permission.POST_NOTIFICATIONS");
              }

              return pc3.a;
          }

          case 15: {
            g82.r(p1);
            Context src = (Context) this.primary;
            Uri uri = (Uri) this.secondary;
            int screenState = AvatarScreen.state;

            Bitmap bitmap;
            if (Build.VERSION.SDK_INT >= 28) {
              // On API 28 and above, ImageDecoder reads the Uri, with ImageListener passed as its
              // header-decoded listener.
              bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(src.getContentResolver(), uri), new ImageListener());
            } else {
              InputStream input = src.getContentResolver().openInputStream(uri);

              try {
                bitmap = BitmapFactory.decodeStream(input);
              } catch (Throwable ex) {
                qq1.l(input, ex);
                throw ex;
              }

              qq1.l(input, null);
              // BitmapFactory returns null for a stream it cannot decode; that case is warned
              // about and null is returned.
              if (bitmap == null) {
                ErrorReporter.warn("decode");
                return null;
              }
            }

            // 居中裁成正方形，最大 512 像素
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // Example: an 800x600 image gives size 600 and a crop starting at (100, 0). Since 600
            // > 512, the crop is then scaled to 512x512.
            Bitmap finalBmp = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
            if (size > 512) {
              finalBmp = Bitmap.createScaledBitmap(finalBmp, 512, 512, true);
            }

            // 逐步降低质量直到不超过 55000 字节，质量下限 40
            int quality = 88;
            ByteArrayOutputStream stream;
            while (true) {
              stream = new ByteArrayOutputStream();
              finalBmp.compress(Bitmap.CompressFormat.JPEG, quality, stream);
              // Qualities tried are 88, 78, 68, 58, 48 and 38. The loop stops at the first that
              // fits in 55000 bytes, or at 38, whose output is returned whatever its size.
              if (stream.size() <= 55000 || quality <= 40) {
                break;
              }

              quality -= 10;
            }
            return stream.toByteArray();
          }

          case 16:
          {
            AuthService service = (AuthService) this.primary;
            g82.r(p1);
            Object result = null;

            String baseUrl = ApiConfig.baseUrl;
            if (ux2.I(baseUrl, "https://", false)) {
              o30 builder = new o30();
              builder.q(baseUrl.concat("/auth/refresh"));
              // The body is an empty JSON object typed with service.jsonMediaType; the secondary
              // operand is sent as the bearer token.
              builder.o("POST", e72.d("{}", (br1) service.jsonMediaType));
              builder.m("Accept", "application/json");
              builder.m("Content-Type", "application/json");
              builder.m("Authorization", "Bearer ".concat((String) this.secondary));
              builder.m("X-Ktx-Client", "android");
              rg request = builder.d();
              h02 httpClient = (h02) service.httpClient;
              wj2 response = new bg2(httpClient, request, false).e();
              try {
                u71 body = response.k;
                String bodyText = body != null ? body.k() : null;
                if (bodyText == null) {
                  bodyText = "";
                }

                // The body is read before the status check so that AuthService.errorMessage can
                // include it in the failure.
                if (!response.c()) {
                  throw new IllegalStateException(AuthService.errorMessage(response.h_2, bodyText).toString());
                }

                JSONObject json = new JSONObject(bodyText);
                String accessToken = json.getString("access_token");
                String email = json.getString("email");
                String displayName = json.optString("display_name");
                // A blank display_name is replaced by text derived from the email with nx2.h0 and
                // "@".
                if (nx2.T(displayName)) {
                  displayName = nx2.h0(json.getString("email"), "@");
                }

                // provider is matched case-insensitively. A missing key gives "" from optString
                // and therefore Email, as does any unknown value.
                String provider = json.optString("provider").toLowerCase(Locale.ROOT);
                AuthProvider authProvider;
                if (provider.equals("google")) {
                  authProvider = AuthProvider.Google;
                } else if (provider.equals("github")) {
                  authProvider = AuthProvider.GitHub;
                } else {
                  authProvider = AuthProvider.Email;
                }

                result = new SignInResult(accessToken, email, displayName, authProvider);
              } catch (Throwable ex) {
                qq1.l(response, ex);
                throw ex;
              }
              response.close();
            } else {
              ErrorReporter.report("Insecure API URL blocked");
            }

            return result;
          }

          case 17: {
              pc3 unit = pc3.a;
              g82.r(p1);
              AuthSession session = (AuthSession) this.primary;
              LiveItem current = (LiveItem) session.authState.getValue();
              // With no current item, nothing changes and pc3.a is returned.
              if (current != null) {
                  String newName = nx2.k0((String) this.secondary).toString();
                  // A new name that nx2.T accepts keeps the current display name; email and
                  // provider are always carried over.
                  if (nx2.T(newName)) {
                      newName = current.displayName;
                  }

                  LiveItem updated = new LiveItem(current.email, newName, current.provider);
                  // cachedUser is replaced only if one is already cached.
                  if (session.cachedUser != null) {
                      session.cachedUser = updated;
                  }

                  // The name is persisted with commit only when remember_me is set, which defaults
                  // to true when absent.
                  if (session.getPrefs().getBoolean("remember_me", true)) {
                      session.getPrefs().edit().putString("name", newName).commit();
                  }

                  tw2 authState = session.authState;
                  // authState receives the updated item last, after the cache and preferences are
                  // written.
                  authState.k(null, updated);
              }

              return unit;
          }

        case 18: {
          g82.r(p1);
          // Polling starts before the handle is released; a null handle is allowed.
          PollingController.startPolling((PollingController) this.primary);
          CancelHandle handle = (CancelHandle) this.secondary;
          if (handle != null) {
            ((JobCancelHandle) handle).release();
          }
          return pc3.a;
        }
        default: {
          g82.r(p1);
          WalletApi api = (WalletApi) this.primary;
          // Sends the email that nx2.k0 produces from the secondary operand to
          // /wallet/transfer/check.
          JSONObject request = new JSONObject().put("email", nx2.k0((String) this.secondary).toString());
          JSONObject response = api.post("/wallet/transfer/check", request);
          // Missing fields become empty strings for email and name, and 0.0 for max_amount.
          return new TransferRecipient(response.optString("email"), response.optString("name"), response.optDouble("max_amount", 0.0));
        }
      }
    } catch (Throwable thrown) {
      // Every Throwable, checked or not, is rethrown as is rather than wrapped.
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
