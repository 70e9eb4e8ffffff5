/*
 * Runs one of five bot-trade requests as a coroutine body chosen by mode: approve, close or reject
 * a trade by id, read its stop data, or fetch log entries after an id. invoke builds a fresh
 * instance through create, which keeps api, tradeId and mode, and runs its body at once. Modes 0
 * to 2 answer Unit, mode 3 returns a BotStopResult and the fetch mode a BotWaitResult. Every
 * exception thrown in the body, including checked org.json ones, leaves resumeBody unchanged
 * through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BotTradeCoroutine extends ContinuationBase implements Function2 {
   
   public final int tradeId;
   public final BotApi api;
   /**
    * 0 approves, 1 closes, 2 rejects and 3 reads the stop data; any other value runs the wait
    * request.
    */
   public final byte mode;
   
   public BotTradeCoroutine(BotApi api, int tradeId, Continuation continuation, byte mode) {
      super(2, continuation);
      this.mode = mode;
      this.api = api;
      this.tradeId = tradeId;
   }
   
   /**
    * Mode values above 3 come back as 4, which still selects the wait branch.
    */
   @Override
   public final Continuation create(Continuation continuation, Object value) {
      final byte mode = this.mode;
      final BotApi api = this.api;
      final int tradeId = this.tradeId;
      
      switch (mode) {
         case 0:
            return new BotTradeCoroutine(api, tradeId, continuation, (byte)0);
         case 1:
            return new BotTradeCoroutine(api, tradeId, continuation, (byte)1);
         case 2:
            return new BotTradeCoroutine(api, tradeId, continuation, (byte)2);
         case 3:
            return new BotTradeCoroutine(api, tradeId, continuation, (byte)3);
         default:
            return new BotTradeCoroutine(api, tradeId, continuation, (byte)4);
      }
   }
   
   @Override
   public final Object invoke(Object object, Object object2) {
      final byte mode = this.mode;
      final Unit unit = Unit.INSTANCE;
      final CoroutineScope scope = (CoroutineScope) object;
      final Continuation continuation = (Continuation) object2;
      
      switch (mode) {
         case 0: {
            ((BotTradeCoroutine) this.create(continuation, scope)).resumeBody(unit);
            return unit;
         }
         case 1: {
            ((BotTradeCoroutine) this.create(continuation, scope)).resumeBody(unit);
            return unit;
         }
         case 2: {
            ((BotTradeCoroutine) this.create(continuation, scope)).resumeBody(unit);
            return unit;
         }
         case 3:{
            return ((BotTradeCoroutine) this.create(continuation, scope)).resumeBody(unit);
         }
         default:
            return ((BotTradeCoroutine) this.create(continuation, scope)).resumeBody(unit);
      }
   }
   
   @Override
   public final Object resumeBody(Object result) {
      try {
         final byte mode = this.mode;
         final Unit unit = Unit.INSTANCE;
         final int tradeId = this.tradeId;
         final BotApi api = this.api;
         
         switch (mode) {
            case 0: {
               // throwOnFailure rethrows a failed incoming result before any request is sent.
               ResultsKt.throwOnFailure(result);
               // With tradeId 42 the path is /bot/trades/42/approve, sent with an empty JSON body;
               // close and reject use the same body form.
               api.request(HashUtils.concat("/bot/trades/", tradeId, "/approve"), new JSONObject(), false);
               return unit;
            }
            case 1: {
               ResultsKt.throwOnFailure(result);
               this.api.request(HashUtils.concat("/bot/trades/", this.tradeId, "/close"), new JSONObject(), true);
               return unit;
            }
            case 2: {
               ResultsKt.throwOnFailure(result);
               this.api.request(HashUtils.concat("/bot/trades/", this.tradeId, "/reject"), new JSONObject(), false);
               return unit;
            }
            case 3: {
               ResultsKt.throwOnFailure(result);
               // The stop request sends a null body. optString gives an empty string and optDouble
               // NaN for missing keys, and the booleans default to false, so absent fields do not
               // fail.
               final JSONObject stop = this.api.request(HashUtils.concat("/bot/trades/", this.tradeId, "/stop"), (JSONObject)null, true);
               return new BotStopResult(
                  Objects.requireNonNull(stop.optString("side")), stop.optDouble("price"), stop.optDouble("entry"), stop.optDouble("current"), stop.optDouble("near"),
                  stop.optDouble("far"), stop.optDouble("quantity"), stop.optBoolean("can_widen"), stop.optBoolean("valid"), stop.optDouble("max_loss_usd")
               );
            }
            default: {
               ResultsKt.throwOnFailure(result);
               // The trade id acts as the cursor, so tradeId 42 requests /bot/wait?after=42.
               final JSONObject response = this.api.request("/bot/wait?after=" + this.tradeId, (JSONObject)null, true);
               JSONArray items = response.optJSONArray("items");
               // A missing items array becomes an empty one, which yields an empty entry list.
               if (items == null) {
                  items = new JSONArray();
               }
               
               // Indices run from 0 until the length, so three items give 0, 1 and 2; the list is
               // presized to the range size.
               final IntRange range = IntRangeFactory.until(0, items.length());
               final ArrayList entries = new ArrayList(CollectionSizes.sizeOf(range));
               final Iterator iterator = range.iterator();
               while (true) {
                  final IntIterator intIterator = (IntIterator) iterator;
                  if (!intIterator.hasMore) {
                     break;
                  }
               
                  final JSONObject jsonObject = items.getJSONObject(intIterator.nextInt());
                  // id is required: getInt throws JSONException when it is missing or not a
                  // number, which aborts the whole result.
                  final int id = jsonObject.getInt("id");
                  final String step = Objects.requireNonNull(jsonObject.optString("step"));
                  final String level = Objects.requireNonNull(jsonObject.optString("level", "info"));
                  final String message = Objects.requireNonNull(jsonObject.optString("message"));
                  final Long at = BotApi.parseTime(BotApi.readString("at", jsonObject));
                  long timestamp;
                  // When parseTime yields null, the entry gets timestamp 0.
                  if (at != null) {
                     timestamp = at;
                  }
                  else {
                     timestamp = 0L;
                  }
                  entries.add(new BotLogEntry(id, step, level, message, timestamp, jsonObject.optBoolean("paper")));
               }
               // Without latest, the cursor stays at the requested tradeId; wallet defaults to NaN
               // and active to false.
               final int latest = response.optInt("latest", this.tradeId);
               final double wallet = response.optDouble("wallet", Double.NaN);
               final boolean active = response.optBoolean("active", false);
               return new BotWaitResult(entries, latest, wallet, active);
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows checked exceptions (such as JSONException) without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
