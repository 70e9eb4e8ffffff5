/*
 * Bundles several unrelated roles behind two untyped fields, and the constructor used decides what
 * those fields hold. The roles include a memory policy with an LRU bitmap cache, two ListPairs,
 * two synchronized weak maps, a Context with a registered ContentObserver, and a listener list
 * with a HostContext. Each method casts the fields to the types its matching constructor stored,
 * so calling it on an instance built another way throws at the first cast or dereference.
 * putBitmap, getBitmap and trimMemory share the LRU cache and its lock. failPending snapshots its
 * maps before failing anything, and the on* methods notify the parent before looking at the local
 * list.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.UserManager;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BitmapCacheHub implements BitmapMemoryCache {

    /**
     * Holds the BitmapMemoryPolicy, the first ListPair, the pending-result weak map, the Context
     * or the listener list, depending on the constructor.
     */
    public final Object primaryStore;
    /**
     * Holds the LruBitmapCache, the second ListPair, the callback weak map, the Gservices
     * ContentObserver or the HostContext, as paired with primaryStore.
     */
    public final Object secondaryStore;
    public static BitmapCacheHub instance;

    /**
     * Stores both objects as given, so the caller picks the pairing that later method calls will
     * cast to.
     */
    public BitmapCacheHub(Object primaryStore, Object secondaryStore) {
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }
    /**
     * Kind 2 builds the ListPair pair used by evictEntry and hasEntries, and kind 8 builds the map
     * pair used by failPending; any kind other than 2, 7 or 8 leaves both fields null.
     */
    public BitmapCacheHub(byte kind) {
        switch (kind) {
            case 2:
                ListPair first = new ListPair((byte)14);
                ListPair second = new ListPair((byte)14);
                this.primaryStore = first;
                this.secondaryStore = second;
                return;
            case 7:
                this.primaryStore = new ReferenceArray(new Reference[16]);
                this.secondaryStore = new ReferenceQueue();
                return;
            case 8:
                // Collections.synchronizedMap locks on the returned wrapper itself, which is why
                // failPending can synchronize on these fields while copying them; weak keys let an
                // entry disappear once its key is otherwise unreachable.
                this.primaryStore = Collections.synchronizedMap(new WeakHashMap());
                this.secondaryStore = Collections.synchronizedMap(new WeakHashMap());
                return;
            default:
                this.primaryStore = null;
                this.secondaryStore = null;
        }
    }

    /**
     * The policy receives bitmaps too large for the LRU cache, which is built with maxSize and a
     * reference to this hub.
     */
    public BitmapCacheHub(int maxSize, BitmapMemoryPolicy policy) {
        this.primaryStore = policy;
        this.secondaryStore = new LruBitmapCache(maxSize, this);
    }

    @Override
    public void putBitmap(CacheKey key, Bitmap bitmap, Map extras) {
        // maxSize is read under the cache's own lock so the size check sees a consistent limit.
        final int size = Icons2.byteCount(bitmap);
        final LruCacheBase cache = ((LruBitmapCache)this.secondaryStore);

        int maxSize;
        synchronized (cache.lock) {
            maxSize = cache.maxSize;
        }

        LruCacheBase target = ((LruBitmapCache)this.secondaryStore);
        // For example, with maxSize 4,194,304 a size of 3,000,000 is stored in the LRU cache as a
        // CacheEntry, while 5,000,000 takes the else branch. That branch first removes the key so
        // a smaller earlier entry cannot keep answering getBitmap.
        if (size <= maxSize) {
            CacheEntry entry = new CacheEntry(bitmap, extras, size);
            target.put(key, entry);
        } else {
            // too large for the strong cache: hand it over to the policy store
            target.remove(key);
            ((BitmapMemoryPolicy) this.primaryStore).store(key, bitmap, extras, size);
        }
    }

    /**
     * When both is true the key is evicted from the first ListPair and then the second. When
     * false, the second is evicted only if the first's entries lack the key, so a key present in
     * the first leaves both untouched.
     */
    public void evictEntry(ImageKey key, boolean both) {
        ListPair second = (ListPair)this.secondaryStore;
        ListPair first =  (ListPair) this.primaryStore;

        if (both) {
            first.evict(key);
            second.evict(key);
        } else {
            if (!((ObservableSet)first.entries).contains(key)) {
                second.evict(key);
            }
        }

    }

    @Override
    public BitmapResult getBitmap(CacheKey key) {
        // A miss returns null. A hit wraps the cached bitmap and extras in a new BitmapResult.
        CacheEntry entry = (CacheEntry)((LruBitmapCache)this.secondaryStore).get(key);
        return entry != null ? new BitmapResult(entry.bitmap, entry.extras) : null;
    }

    @Override
    public void trimMemory(int level) {
        // Levels below 10 and from 20 to 39, such as the platform's moderate (5) and UI-hidden
        // (20) trim levels, leave the cache unchanged.
        if (level >= 40) { // background level and above: drop everything
            ((LruBitmapCache)this.secondaryStore).trimToSize(-1);
        } else if (10 <= level && level < 20) { // running low or critical: halve the cache
            LruCacheBase cache = ((LruBitmapCache) this.secondaryStore);
            int size;

            synchronized (cache.lock) {
                size = cache.size;
            }

            // The current size is halved with integer division: 8,000,000 gives a target of
            // 4,000,000, and 7 gives 3.
            cache.trimToSize(size / 2);
        }
    }

    /**
     * Checks the second ListPair first and is false only when both entries sets are empty.
     */
    public boolean hasEntries() {
        return !((ObservableSet) ((ListPair) this.secondaryStore).entries).isEmpty()
            || !((ObservableSet) ((ListPair) this.primaryStore).entries).isEmpty();
    }

    /**
     * When all is true, every snapshotted entry is failed. When false, only entries whose Boolean
     * value is true are failed, and a null value throws NullPointerException on unboxing.
     */
    public void failPending(Status status, boolean all) {
        Map pending;
        // Copying under the map's own monitor matches the synchronizedMap lock, because the
        // iteration inside the HashMap copy is not otherwise guarded. Failures then run on the
        // copies outside both locks, so changes to the live maps cannot disturb the loops.
        synchronized (this.primaryStore) {
            pending = new HashMap((Map) this.primaryStore);
        }

        Map callbacks;
        synchronized (this.secondaryStore) {
            callbacks = new HashMap((Map) this.secondaryStore);
        }

        // Pending results are all handled before any callback is.
        for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
        }

        // Each selected callback receives its own new StatusFailure built around the same status.
        for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
            if (!all && !(Boolean) entry.getValue()) {
                continue;
            }
            ((ResultCallback) entry.getKey()).trySetFailure(new StatusFailure(status));
        }

    }

    /**
     * Returns null when no Context is held, when the user is still locked, or when reading throws
     * IllegalStateException, SecurityException or NullPointerException. Otherwise it returns the
     * loaded value cast to String.
     */
    public final String readGservicesValue(String key) {
        final Context context = (Context)this.primaryStore;
        if (context == null) {
            return null;
        } else {
            unlockCheck: {
                // userChecked is a static latch: once a call finds the user unlocked, later calls
                // skip the check. It is read again inside the class lock, so a thread that waited
                // on the lock while another set it goes straight to the read.
                if (!DirectBootUtils.userChecked) {
                    boolean unlocked;
                    synchronized (DirectBootUtils.class) {
                        if (DirectBootUtils.userChecked) {
                            break unlockCheck;
                        }
                        // Up to two attempts are made, and an NPE logs, drops the cached manager
                        // and retries. Trace: an NPE on attempt 1, then attempt 2 reports locked
                        // and running, so unlocked stays false and null is returned without
                        // latching. Two NPEs raise attempt to 3, which also ends false.
                        int attempt = 1;
                        while (true) {
                            unlocked = false;
                            if (attempt <= 2) {
                                UserManager userManager = DirectBootUtils.userManager;
                                if (userManager == null) {
                                    userManager = context.getSystemService(UserManager.class);
                                    DirectBootUtils.userManager = userManager;
                                }
                                // A missing UserManager service counts as unlocked.
                                if (userManager == null) {
                                    unlocked = true;
                                    break;
                                }

                                try {
                                    // A user that is not running also counts as unlocked, so only
                                    // a running, locked user blocks the read.
                                    if (userManager.isUserUnlocked()
                                            || !userManager.isUserRunning(android.os.Process.myUserHandle())) {
                                        unlocked = true;
                                    }
                                } catch (NullPointerException e) {
                                    Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                                    DirectBootUtils.userManager = null;
                                    ++attempt;
                                    continue;
                                }
                            }

                            // Once unlocked, the cached manager is released, because the latch set
                            // below keeps later calls out of this block.
                            if (unlocked) {
                                DirectBootUtils.userManager = null;
                            }
                            break;
                        }

                        if (unlocked) {
                            DirectBootUtils.userChecked = true;
                        }
                    }

                    // A locked result returns null without setting the latch, so the next call
                    // checks again.
                    if (!unlocked) {
                        return null;
                    }
                }
            }

            try {
                final GservicesReader reader = new GservicesReader(this, key, (byte) 9);
                Object value;

                try {
                    value = reader.load();
                } catch (SecurityException e) {
                    // retry with the caller's identity cleared
                    long identity = Binder.clearCallingIdentity();

                    // The finally block restores the caller identity even if the retry throws. A
                    // SecurityException from the retry reaches the outer handler, which logs it
                    // and returns null.
                    try {
                        value = reader.load();
                    } finally {
                        Binder.restoreCallingIdentity(identity);
                    }
                }
                return (String) value;
            } catch (IllegalStateException e) {
                Log.e("GservicesLoader", "Unable to read GServices for: ".concat(String.valueOf(key)), e);
                return null;
            } catch (SecurityException e) {
                Log.e("GservicesLoader", "Unable to read GServices for: ".concat(String.valueOf(key)), e);
                return null;
            } catch (NullPointerException e) {
                Log.e("GservicesLoader", "Unable to read GServices for: ".concat(String.valueOf(key)), e);
                return null;
            }
        }
    }

    /**
     * The observer is registered with descendants included, so changes to any URI under
     * GservicesUris.CONTENT_URI are delivered to it.
     */
    public BitmapCacheHub(Context context) {
        super();
        this.primaryStore = context;
        this.secondaryStore = new ContentObserverImpl((Object)null, (byte)1);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = GservicesUris.CONTENT_URI;
        resolver.registerContentObserver(uri, true, (ContentObserver) this.secondaryStore);
    }

     /**
      * A CopyOnWriteArrayList lets the on* methods iterate a snapshot that stays valid even if
      * entries are added or removed at the same time.
      */
     public BitmapCacheHub(HostContext hostContext) {
         super();
         this.primaryStore = new CopyOnWriteArrayList();
         this.secondaryStore = hostContext;
     }

    // Lifecycle callback dispatch: the parent's dispatcher is notified first,
    // then the first registered entry, where a null entry fails.
    public void onOpen(boolean fromParent) {
        // The parent's callbacks receive true, so the parent runs its own dispatch in fromParent
        // mode before this level checks its list. With no parent, only the local list is checked.
        final HostSession parent = ((HostContext)this.secondaryStore).parent;
        if (parent != null) {
            parent.getManager().callbacks.onOpen(true);
        }

        // An empty list lets the call return normally. Otherwise only the first entry is examined:
        // null throws NullPointerException via throw null whatever fromParent is, and a non-null
        // entry leads to Preconditions.fail().
        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    /**
     * Reads hostContext.owner.context first, so a null owner throws NullPointerException before
     * the parent is notified. After that it follows the same dispatch as onOpen.
     */
    public void onDelete(boolean fromParent) {
        final HostContext hostContext = (HostContext)this.secondaryStore;
        final Context context = hostContext.owner.context;
        final HostSession parent = hostContext.parent;
        if (parent != null) {
            parent.getManager().callbacks.onDelete(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    /**
     * onFlush and the methods after it repeat onOpen's parent-then-list dispatch, each forwarding
     * to the parent callback of the same name.
     */
    public void onFlush(boolean fromParent) {
        final HostSession parent = ((HostContext)this.secondaryStore).parent;
        if (parent != null) {
            parent.getManager().callbacks.onFlush(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    public void onHold(boolean fromParent) {
        final HostSession parent = ((HostContext)this.secondaryStore).parent;
        if (parent != null) {
            parent.getManager().callbacks.onHold(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    public void onInit(boolean fromParent) {
        final HostSession parent = ((HostContext)this.secondaryStore).parent;
        if (parent != null) {
            parent.getManager().callbacks.onInit(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    public void onJoin(boolean fromParent) {
        final HostSession parent = ((HostContext)this.secondaryStore).parent;
        if (parent != null) {
            parent.getManager().callbacks.onJoin(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    /**
     * Like onDelete, this dereferences hostContext.owner before notifying the parent.
     */
    public void onKill(boolean fromParent) {
        final HostContext hostContext = (HostContext)this.secondaryStore;
        final Context context = hostContext.owner.context;
        final HostSession parent = hostContext.parent;
        if (parent != null) {
            parent.getManager().callbacks.onKill(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    public void onLoad(boolean fromParent) {
        final HostSession parent = ((HostContext)this.secondaryStore).parent;
        if (parent != null) {
            parent.getManager().callbacks.onLoad(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    public void onMount(boolean fromParent) {
        final HostSession parent = ((HostContext)this.secondaryStore).parent;
        if (parent != null) {
            parent.getManager().callbacks.onMount(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    public void onNotify(boolean fromParent) {
        final HostSession parent = ((HostContext)this.secondaryStore).parent;
        if (parent != null) {
            parent.getManager().callbacks.onNotify(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    public void onOpenSession(boolean fromParent) {
        final HostSession parent = ((HostContext)this.secondaryStore).parent;
        if (parent != null) {
            parent.getManager().callbacks.onOpenSession(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    public void onPause(boolean fromParent) {
        final HostSession parent = ((HostContext)this.secondaryStore).parent;
        if (parent != null) {
            parent.getManager().callbacks.onPause(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }

    public void onQuit(boolean fromParent) {
        final HostSession parent = ((HostContext)this.secondaryStore).parent;
        if (parent != null) {
            parent.getManager().callbacks.onQuit(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.primaryStore).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (fromParent) {
                    throw null;
                }
                throw null;
            }
            Preconditions.fail();
        }

    }
}
