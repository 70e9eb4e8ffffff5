/*
 * Clickable node that fires its onClick from key events and tracks work per key in two maps, keyed
 * by the long code from Coroutines.keyOf. In onKeyEvent, a missing rippleMap entry or an active
 * job lets the click through, and an active job is cancelled first. An entry whose job is no
 * longer active suppresses the click, and the entry is removed in either case. onReset and
 * onDetach empty both maps through cancelAllPresses.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyPressNode
        extends ClickableNodeBase implements KeyEventNode
{

    public boolean active = true;
    public final LongKeyedMap rippleMap;
    public final LongKeyedMap pressMap;

    public  KeyPressNode(ClickAction invokeKeyEvent, InteractionSourceHolder interactionSource)
    {
        super(interactionSource, null, true, null, null, invokeKeyEvent);
        int snapshotMapSize=CollectionDefaults.emptySize;
        this.rippleMap = new LongKeyedMap(6);
        this.pressMap = new LongKeyedMap(6);
    }


    /**
     * Cancels every job held in rippleMap, then clears both maps.
     */
    public final void cancelAllPresses() {
        LongKeyedMap jobs = this.rippleMap;
        Object[] objArr = jobs.values;
        long[] jArr = jobs.metadata;

        // Walk the metadata groups and visit every occupied slot
        int length = jArr.length - 2;
        if (length >= 0) {
           int i=0;
            while (true) {
                long j2 = jArr[i];
                // Words whose markers show no occupied slot are skipped without a per-byte scan.
                if ((~j2 << 7 & j2 & 0x8080808080808080L) != -9187201950435737472L) {
                    // The last metadata word, at index length, is scanned for 7 slots and every
                    // earlier word for 8. For i == length, ~(i - length) >>> 31 equals 1; for
                    // smaller i it equals 0.
                    int i2 = 8 - (~(i - length) >>> 31);
                    for (int i3 = 0; i3 < i2; i3++)  {

                        // A marker byte below 128 marks an occupied slot, whose value sits at
                        // index i * 8 + slot. The shift then moves to the next marker byte.
                        if ((j2 & 0xffL) < 128L) {
                            ((CancellableJob) objArr[(i << 3) + i3]).cancel(null);
                        }
                        j2 >>= 8;
                    }
                    // Only the shortened last group ends the walk at this point.
                    if (i2 != 8)
                        break;
                }
                if (i == length)
                    break;
                i++;
            }
        }

        // Clearing after the walk drops the cancelled jobs, so later key events find no entry for
        // them.
        jobs.clear();
        LongKeyedMap presses = this.pressMap;
        Object[] objArr2 = presses.values;
        long[] jArr2 = presses.metadata;
        int length2 = jArr2.length - 2;
        if (length2 >= 0) {
            int i4 = 0;
            while (true) {
                long j6 = jArr2[i4];
                if ((~j6 << 7 & j6 & 0x8080808080808080L) != -9187201950435737472L) {
                    int i6 = 8 - (~(i4 - length2) >>> 31);
                    for (int i7 = 0; i7 < i6; i7++) {
                        if ((j6 & 0xffL) < 128L) {
                            ((PressRecord) objArr2[(i4 << 3) + i7]).getClass();
                            throw null;
                        }
                        j6 >>= 8;
                    }
                    if (i6 != 8)
                        break;
                }
                if (i4 == length2)
                    break;
                i4++;
            }

        }
        presses.clear();
    }



    @Override
    public final void onReset() {
        cancelAllPresses();
    }


    @Override
    public final void onFocusEvent(FocusStateInfo focusState) {

    }

    @Override
    public final void onDetach() {
        cancelAllPresses();
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        long keyCode = Coroutines.keyOf(keyEvent);
        PressRecord pressRecord = (PressRecord) this.pressMap.get(keyCode);
        return false;
    }

    @Override
    public final void onKeyEvent(KeyEvent keyEvent) {
        long keyCode = Coroutines.keyOf(keyEvent);
        LongKeyedMap jobs = this.rippleMap;
        boolean z = false;
        // Example: if a job exists and is still running, it is cancelled and the click fires. If
        // the job is no longer active, z is set and the click is suppressed.
        if (jobs.get(keyCode) != null) {
            CancellableJob job = (CancellableJob) jobs.get(keyCode);
            if (job != null) {
                if (job.isActive()) {
                    job.cancel(null);
                } else {
                    z = true;
                }
            }

            jobs.remove(keyCode);
        }
        if (z) {
            return;
        }
        this.onClick.invoke();
    }
}
