/*
 * Turns bot log entries and balances into Android notifications, and implements several small
 * callback interfaces whose behaviour is chosen by the kind byte. notifyNewEvents and
 * notifyLowBalance keep their state in the "ktx_alerts" preferences, build text with describeEvent
 * and post through showNotification. accept uses kind to pick a binder call that hands a wrapped
 * TaskCompletionSource to a remote service, and toString uses it to pick a label. Static helpers
 * for view-model lookup, UTF-8 checking and CharSequence conversion also live here.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IInterface;
import android.os.Parcel;

import com.ktximt.app.R;
import com.melvivo.app.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class TradeAlerts implements BiAction, Converter, ScrollListener, ScrollTarget {
   public static TradeAlerts instance;
   /**
    * Selects the branch taken in accept and toString; a value with no case there falls to the
    * default branch.
    */
   public final byte kind;


   public TradeAlerts(byte b) {
      this.kind = b;
   }

   public TradeAlerts(ArgHolder argHolder, byte b) {
      this.kind = b;
   }

   /**
    * Builds a one-line summary from the alert that AlertFactory makes for the entry, and
    * paper-mode entries end with " · Paper". A PriceAlert with symbol XYZ, side BUY, venue V and
    * price 100 gives "XYZ Buy · V @ 100".
    */
   public static String describeEvent(BotLogEntry botLogEntry) {
      String paperSuffix;
      if(botLogEntry.paper) {
         paperSuffix = " · Paper";
      } else {
         paperSuffix = "";
      }

      TradeAlert alert = AlertFactory.create(botLogEntry);
      if(alert instanceof PriceAlert) {
         PriceAlert item = (PriceAlert)alert;
         String symbol = item.symbol;
         String side = item.side;
         Locale locale = Locale.ROOT;
         // Locale.ROOT keeps the case mapping independent of the device language; an empty side
         // stays empty.
         String sideLabel = side.toLowerCase(locale);
         // capitalise the first letter of the side
         if(sideLabel.length() > 0) {
            String first = String.valueOf(sideLabel.charAt(0));
            String upper = first.toUpperCase(locale);
            sideLabel = upper + sideLabel.substring(1);
         }

         String venue = item.venue;
         String price = item.price;
         return StringConcat.of(symbol, " ", sideLabel, " · ", venue).append(" @ ").append(price).append(paperSuffix).toString();
      }

      if(alert instanceof BalanceAlert) {
         Object[] args = new Object[1];
         BalanceAlert value = (BalanceAlert)alert;
         String label = value.label;
         Locale locale = Locale.US;
         args[0] = value.value;
         // The US locale fixes the decimal point, and %+.4f always prints a sign and four
         // decimals, so 1.5 becomes "+1.5000" and -0.25 becomes "-0.2500".
         return StringConcat.of(label, " · ", String.format(locale, "%+.4f", Arrays.copyOf(args, 1)), " USDT · ", value.suffix)
                 .append(paperSuffix).toString();
      }

      // No alert means the entry's own summary is returned unchanged, without the paper suffix.
      if(alert == null) {
         return botLogEntry.summary;
      }

      ErrorReporter.report();
      return null;
   }

   /**
    * Builds a SnapshotStore from the owner's view-model store. When i has the 2 bit set, the
    * passed factory is ignored and the owner's default factory, or else
    * ViewModelFactoryHolder.DEFAULT, is used. Creation extras come from the owner when it offers
    * defaults, and are Empty.EMPTY otherwise.
    */
   public static SnapshotStore obtainViewModel(ViewModelStoreOwner viewModelStoreOwner, ViewModelFactoryHolder viewModelFactoryHolder, int i) {
      ViewModelProviderFactory factory = viewModelFactoryHolder;
      if((i & 2) != 0) {
         if(viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            factory = ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelProviderFactory();
         } else {
            factory = ViewModelFactoryHolder.DEFAULT;
         }
      }

      CreationExtras creationExtras;
      if(viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
         creationExtras = ((HasDefaultViewModelProviderFactory)viewModelStoreOwner).getDefaultViewModelCreationExtras();
      } else {
         creationExtras = Empty.EMPTY;
      }

      return new SnapshotStore(viewModelStoreOwner.getViewModelStore(), factory, creationExtras);
   }

   /**
    * Posts a notification on the "trade_alerts" channel whose tap opens MainActivity, creating the
    * channel on first use; posting again with the same id replaces the earlier notice.
    */
   public static void showNotification(Context context, int id, String title, String body) {
      // From API 33 onward, POST_NOTIFICATIONS must be granted at runtime; when the check does not
      // return 0 (granted), the call silently does nothing.
      if(Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
         return;
      }

      NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
      if(notificationManager.getNotificationChannel("trade_alerts") == null) {
         notificationManager.createNotificationChannel(new NotificationChannel("trade_alerts", "Trade alerts", 3));
      }

      PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
              new Intent(context, MainActivity.class).addFlags(603979776), 201326592);
      NotificationBuilder builder = new NotificationBuilder(context, "trade_alerts");
      builder.notification.icon = R.drawable.ic_stat_ktx;
      builder.color = -14836107;
      // The title and both body texts pass through limitCharSequenceLength, and the body is also
      // set as big text so that long messages can expand.
      builder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
      builder.contentText = NotificationBuilder.limitCharSequenceLength(body);
      BigTextStyle style = new BigTextStyle(0);
      style.bigText = NotificationBuilder.limitCharSequenceLength(body);
      builder.setStyle(style);
      builder.contentIntent = contentIntent;
      builder.addFlag(16);
      Notification notification = builder.build();
      NotifyCompat notifyCompat = new NotifyCompat(context);
      BaseBundle extras = notification.extras;
      // notifications flagged for the side channel are posted through the side-channel manager
      if(extras != null && extras.getBoolean("android.support.useSideChannel")) {
         NotifyTask task = new NotifyTask(context.getPackageName(), id, notification);
         // The manager is created lazily under sideChannelLock so that concurrent callers share
         // one instance. The task goes to its handler, and the ordinary notification with this id
         // is cancelled instead of posted.
         synchronized(NotifyCompat.sideChannelLock) {
            SideChannelManager manager = NotifyCompat.sideChannelManager;
            if(manager == null) {
               manager = new SideChannelManager(context.getApplicationContext());
               NotifyCompat.sideChannelManager = manager;
            }
            manager.handler.obtainMessage(0, task).sendToTarget();
         }
         notifyCompat.notificationManager.cancel(null, id);
         return;
      }

      notifyCompat.notificationManager.notify(null, id, notification);
   }

   /**
    * Checks that bytes[index, limit) is well-formed UTF-8 using signed byte values: ASCII is 0 to
    * 127, continuation bytes are -128 to -65, and a lead byte selects a two-, three- or four-byte
    * form. For {65, -61, -87}, 65 is skipped, -61 opens a two-byte form with a valid -87
    * continuation, index reaches limit, and the result is true.
    */
   public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
      int state;
      scan:
      while(true) {
         if(index < limit) {
            // skip leading ASCII bytes
            if(bytes[index] >= 0) {
               index++;
               continue;
            }

            while(index < limit) {
               int next = index + 1;
               state = bytes[index];
               if(state < 0) {
                  if(state < -32) {
                     // two-byte sequence
                     if(next >= limit) {
                        // A two-byte lead in the last position leaves state negative, so the
                        // result is false.
                        break scan;
                     }

                     // Lead bytes -64 and -63 would only encode overlong forms, so only leads from
                     // -62 upward pass; {-64, -128} therefore returns false.
                     if(state >= -62) {
                        index += 2;
                        if(bytes[next] <= -65) {
                           continue;
                        }
                     }
                  } else if(state < -16) {
                     // three-byte sequence
                     if(next >= limit - 1) {
                        // A three-byte form cut off at the end is judged by
                        // Utf8Utils.malformedLength, and the input counts as valid only if that
                        // returns 0.
                        state = Utf8Utils.malformedLength(bytes, next, limit);
                        break scan;
                     }

                     int third = index + 2;
                     byte second = bytes[next];
                     // Lead -32 needs a second byte of at least -96, which rules out overlong
                     // forms; lead -19 needs a second byte below -96, which rules out surrogate
                     // code points.
                     if(second <= -65 && (state != -32 || second >= -96) && (state != -19 || second < -96)) {
                        index += 3;
                        if(bytes[third] <= -65) {
                           continue;
                        }
                     }
                  } else {
                     // four-byte sequence
                     if(next >= limit - 2) {
                        state = Utf8Utils.malformedLength(bytes, next, limit);
                        break scan;
                     }

                     int third = index + 2;
                     int second = bytes[next];
                     if(second <= -65) {
                        second += 112;
                        // One shift test on the lead byte and the second byte rejects overlong
                        // four-byte forms and code points above the Unicode limit before the third
                        // and fourth bytes are checked.
                        if(second + (state << 28) >> 30 == 0) {
                           int fourth = index + 3;
                           if(bytes[third] <= -65) {
                              index += 4;
                              if(bytes[fourth] <= -65) {
                                 continue;
                              }
                           }
                        }
                     }
                  }

                  // Every failed check ends here with -1, which makes the result false.
                  state = -1;
                  break scan;
               }

               index = next;
            }
         }

         state = 0;
         break;
      }

      return state == 0;
   }

   /**
    * Throws NullPointerException on null. A CharSequence is returned as is, and anything else
    * becomes its toString text.
    */
   public static final CharSequence toCharSequence(Object value) {
      Objects.requireNonNull(value);
      if(value instanceof CharSequence) {
         return (CharSequence)value;
      }

      return value.toString();
   }

   /**
    * The result TaskCompletionSource is wrapped in a binder callback, written into the service's
    * parcel and sent with this branch's transaction code, so the remote side completes the task
    * through that callback. Kinds without a case, such as 23, take the default branch, which uses
    * code 1.
    */
   @Override
   public final void accept(Object client, Object result) {
      switch(this.kind) {
      case 22: {
         BaseClient baseClient = (CallbackClient)client;
         TaskCompletionSource source = (TaskCompletionSource)result;
         CompletionCallback callback = new CompletionCallback(source, (byte)1);
         CallbackServiceProxy service = (CallbackService)baseClient.getService();
         Parcel parcel = service.obtainAndWriteInterfaceToken();
         CallbackParcels.writeCallback(parcel, callback);
         service.transactAndReadExceptionReturnVoid(3, parcel);
         return;
      }
      case 24: {
         BaseClient baseClient = (RemoteClient)client;
         TaskCompletionSource source = (TaskCompletionSource)result;
         CompletionBinder binder = new CompletionBinder(source, (byte)0);
         RemoteService service = (RemoteService)baseClient.getService();
         Parcel parcel = service.obtainParcel();
         int marker = BinderParcels.marker;
         parcel.writeStrongBinder(binder);
         service.transact(4, parcel);
         return;
      }
      case 25: {
         BaseClient baseClient = (RemoteClient)client;
         TaskCompletionSource source = (TaskCompletionSource)result;
         StatusCallback statusCallback = new StatusCallback(source, (byte)1);
         RemoteService service = (RemoteService)baseClient.getService();
         Parcel parcel = service.obtainParcel();
         int marker = BinderParcels.marker;
         parcel.writeStrongBinder(statusCallback);
         service.transact(3, parcel);
         return;
      }
      case 26: {
         BaseClient baseClient = (TokenClient)client;
         TaskCompletionSource source = (TaskCompletionSource)result;
         IInterface listener = new TaskResultListener(source, (byte)2);
         TokenServiceProxy service = (TokenService)baseClient.getService();
         Parcel parcel = service.obtainAndWriteInterfaceToken();
         int marker = InterfaceParcels.marker;
         parcel.writeStrongBinder(listener.asBinder());
         service.transactAndReadExceptionReturnVoid(11, parcel);
         return;
      }
      case 27: {
         BaseClient baseClient = (RemoteClient)client;
         TaskCompletionSource source = (TaskCompletionSource)result;
         StatusCallback statusCallback = new StatusCallback(source, (byte)2);
         RemoteService service = (RemoteService)baseClient.getService();
         Parcel parcel = service.obtainParcel();
         int marker = BinderParcels.marker;
         parcel.writeStrongBinder(statusCallback);
         service.transact(6, parcel);
         return;
      }
      case 28: {
         BaseClient baseClient = (TokenClient)client;
         TaskCompletionSource source = (TaskCompletionSource)result;
         IInterface listener = new TaskStatusListener(source, (byte)1);
         TokenServiceProxy service = (TokenService)baseClient.getService();
         Parcel parcel = service.obtainAndWriteInterfaceToken();
         int marker = InterfaceParcels.marker;
         parcel.writeStrongBinder(listener.asBinder());
         service.transactAndReadExceptionReturnVoid(2, parcel);
         return;
      }
      default: {
         BaseClient baseClient = (RemoteClient)client;
         TaskCompletionSource source = (TaskCompletionSource)result;
         RemoteService service = (RemoteService)baseClient.getService();
         TaskResultBinder binder = new TaskResultBinder(source, (byte)1);
         Parcel parcel = service.obtainParcel();
         int marker = BinderParcels.marker;
         parcel.writeStrongBinder(binder);
         service.transact(1, parcel);
         return;
      }
      }

   }

   @Override
   public final void onScrollLimit(int var1, int var2, int var3, boolean var4) {
   }

   @Override
   public final void onScrollProgress(int var1, int var2, int var3, int var4) {
   }

   @Override
   public final Object convert(Result result) {
      return null;
   }

   /**
    * Shows a low-balance notice only when the "low_balance" switch is on (default true) and the
    * balance is below 2.0. A balance of 2.0 or more resets the stored time to 0, so the next drop
    * below 2.0 notifies at once. The method is synchronized on this instance together with
    * notifyNewEvents, so their preference updates do not interleave.
    */
   public final synchronized void notifyLowBalance(Context context, double balance, ScreenRepository rp) {
      SharedPreferences sharedPrefs = context.getApplicationContext().getSharedPreferences("ktx_alerts", 0);
      if(!sharedPrefs.getBoolean("low_balance", true)) {
         return;
      }

      long now = System.currentTimeMillis();
      if(balance >= 2.0) {
         sharedPrefs.edit().putLong("low_notified_at", 0L).apply();
      } else if(now - sharedPrefs.getLong("low_notified_at", 0L) > 86400000L) {
         // notify at most once a day
         AlertStrings strings = rp.strings;
         String title = strings.lowBalanceTitle;
         Object[] args = new Object[1];
         Locale locale = Locale.US;
         String template = strings.lowBalanceBody;
         // A balance of 1.234 becomes "$1.23", which is then inserted into the lowBalanceBody
         // template.
         args[0] = String.format(locale, "$%.2f", Arrays.copyOf(new Object[]{Double.valueOf(balance)}, 1));
         // A fixed id makes each new low-balance notice replace the previous one instead of
         // stacking.
         showNotification(context, 2147483646, title, String.format(locale, template, Arrays.copyOf(args, 1)));
         // The time is stored after the call even when the permission check made showNotification
         // do nothing.
         sharedPrefs.edit().putLong("low_notified_at", now).apply();
      }
   }

   /**
    * Notifies for log entries newer than the stored "last_event_id", then stores the highest id
    * seen. With stored 10 and ids 9, 11 and 12, only 11 and 12 are announced and 12 is stored. On
    * the first run, the stored -1 suppresses all notices and the list's highest id becomes the
    * baseline.
    */
   public final synchronized void notifyNewEvents(Context context, List list, ScreenRepository rp) {
      SharedPreferences sharedPrefs = context.getApplicationContext().getSharedPreferences("ktx_alerts", 0);
      ArrayList fresh = new ArrayList();
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         // Entries with id 0 or below are dropped and never announced.
         if(((BotLogEntry)element).id > 0) {
            fresh.add(element);
         }
      }

      // EventOrder fixes the order in which notices are posted; the highest id comes from a
      // separate scan and does not depend on that order.
      Iterable sortedFresh = CollectionUtils.sortedCopy(fresh, new EventOrder((byte)15));
      Iterator sortedIterator = sortedFresh.iterator();
      Integer maxId;
      if(!sortedIterator.hasNext()) {
         maxId = null;
      } else {
         maxId = ((BotLogEntry)sortedIterator.next()).id;

         while(sortedIterator.hasNext()) {
            Integer current = ((BotLogEntry)sortedIterator.next()).id;
            if(maxId.compareTo(current) < 0) {
               maxId = current;
            }
         }
      }

      // When no entries are left after filtering, the stored id is kept.
      int latestId = maxId != null ? maxId.intValue() : sharedPrefs.getInt("last_event_id", -1);

      // nothing is announced before a first id has been stored
      if(sharedPrefs.getInt("last_event_id", -1) >= 0) {
         ArrayList newer = new ArrayList();

         for(Object element : sortedFresh) {
            if(((BotLogEntry)element).id > sharedPrefs.getInt("last_event_id", -1)) {
               newer.add(element);
            }
         }

         int size = newer.size();
         int index = 0;

         while(index < size) {
            BotLogEntry entry = (BotLogEntry)newer.get(index);
            index++;
            boolean enabled;
            // Error status is checked first, so an erroring execution or exit follows the "errors"
            // switch; types other than execution and exit are never announced.
            if(entry.status.equals("error")) {
               enabled = sharedPrefs.getBoolean("errors", true);
            } else if(entry.type.equals("execution")) {
               enabled = sharedPrefs.getBoolean("opened", true);
            } else if(entry.type.equals("exit")) {
               enabled = sharedPrefs.getBoolean("closed", true);
            } else {
               enabled = false;
            }

            if(enabled) {
               String title;
               if(entry.status.equals("error")) {
                  title = rp.strings.errorTitle;
               } else if(entry.type.equals("execution")) {
                  title = rp.strings.openedTitle;
               } else {
                  title = rp.strings.closedTitle;
               }

               // The entry id doubles as the notification id, so events with different ids post
               // separate notifications.
               showNotification(context, entry.id, title, describeEvent(entry));
            }
         }
      }

      // Taking the max with the stored value keeps last_event_id from going down when the list
      // holds only older entries.
      int max = Math.max(latestId, sharedPrefs.getInt("last_event_id", -1));
      sharedPrefs.edit().putInt("last_event_id", max).apply();
   }

   public boolean isRichText(CharSequence charSequence) {
      return charSequence instanceof RichText;
   }

   /**
    * Kinds 2, 3 and 5 return fixed labels; any other kind uses Object's default text.
    */
   @Override
   public final String toString() {
      switch (kind) {
         case 2 -> {
            return "SharingStarted.Eagerly";
         }

         case 3 -> {
            return "SharingStarted.Lazily";
         }

         case 5 -> {
            return "ReusedSlotId";
         }

         default -> {
            return super.toString();
         }
      }
   }
}
