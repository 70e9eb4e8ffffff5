/*
 * Runs one of many zero-argument actions on the receiver held by FunctionReferenceImpl, and
 * caseIndex picks which one. The actions cover content capture for a View, focus handling for
 * ComposeHostView, FocusCoordinator and FocusInvalidationManager, and button-style actions on the
 * auth, trade, notifications and amount view models. View-model actions either rewrite a
 * StateHolder through a read, copy and compareAndSet retry loop, or launch a task in the view
 * model's scope. The receiver must have the type its case casts to, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Iterator;

public final class ActionLambda extends FunctionReferenceImpl implements Function0 {

    /**
     * Fixed at construction. Cases 0 to 25 are handled explicitly, and any other byte value falls
     * to the default branch, which does the same reset as case 25.
     */
    public final byte caseIndex;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which supplies the receiver
     * that every case casts. The last argument becomes caseIndex.
     */
    public ActionLambda(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.caseIndex = b;
    }

    @Override
    public final Object invoke() {
        byte b = this.caseIndex;
        // maxId and obj start as null. Case 0 returns obj, so it yields null unless a session is
        // found, and case 19 tests obj to learn whether any id was seen.
        Integer maxId = null;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                View view = (View) this.receiver;
                // On API 30 and up the view is first marked important for content capture, before
                // the session is looked up on API 29 and up.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    ViewApi30.markImportantForContentCapture(view);
                }
                // Below API 29, or when the view reports no session, case 0 returns null instead
                // of a ContentCaptureSessionCompat.
                if (sdkInt >= 29) {
                    ContentCaptureSession session = ViewApi29.getContentCaptureSession(view);
                    if (session != null) {
                        obj = new ContentCaptureSessionCompat(session, view);
                    }
                }
                return obj;
            case 1:
                ComposeHostView composeView = (ComposeHostView) this.receiver;
                // Focus is cleared when the view itself is focused or any descendant holds focus,
                // and the action returns Unit either way.
                if (composeView.isFocused() || composeView.hasFocus()) {
                    composeView.clearFocus();
                } else if (composeView.hasFocus()) {
                    View focusedChild = composeView.findFocus();
                    if (focusedChild != null) {
                        focusedChild.clearFocus();
                    }
                    composeView.clearFocus();
                }
                return unit;
            case 2:
                return ((ComposeHostView) this.receiver).focusRect();
            case 3:
                // Flushes pending focus invalidations in a fixed order: focus events are sent
                // first, then the owner callback runs, then both node sets are emptied and the
                // scheduled flag is reset so a new flush can be scheduled.
                FocusInvalidationManager invalidationManager = (FocusInvalidationManager) this.receiver;
                MutableScatterSet targetNodes = invalidationManager.focusTargetNodes;
                MutableScatterSet eventNodes = invalidationManager.focusEventNodes;
                FocusTargetNode activeTarget = (FocusTargetNode) invalidationManager.activeFocusTarget.get();
                // With no active focus target, every registered event node is told it is Inactive.
                if (activeTarget == null) {
                    // walks every occupied slot of the set, eight metadata bytes per group
                    Object[] elements = eventNodes.elements;
                    long[] metadata = eventNodes.metadata;
                    // Scanning starts at group 0 and stops after the group at lastGroup. A
                    // negative lastGroup means there are no groups to scan, so the sweep is
                    // skipped.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // A group is scanned only when at least one of its eight metadata
                            // bytes has its high bit clear, which marks an occupied slot. Groups
                            // with no occupied slot are skipped whole.
                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                // For every group before lastGroup, group - lastGroup is negative,
                                // its complement is non-negative and the shift gives 0, so
                                // slotCount is 8. At group == lastGroup the complement is -1, the
                                // shift gives 1, and slotCount is 7.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A low byte below 128 marks an occupied slot. Its element
                                    // sits at group * 8 + slot, for example group 2, slot 3 is
                                    // index 19.
                                    if ((255 & slots) < 128) {
                                        ((FocusEventModifierNode) elements[(group << 3) + slot]).onFocusEvent(FocusStateImpl.Inactive);
                                    }
                                    // Shifting right by one byte brings the next slot's metadata
                                    // byte into the low bits.
                                    slots >>= 8;
                                }
                                // Only the last group has a slotCount other than 8, so the scan
                                // ends after it.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // The active target is re-evaluated only when it is itself among the scheduled
                    // target nodes.
                    if (targetNodes.contains(activeTarget)) {
                        activeTarget.invalidateFocus();
                    }
                    // The state is read once before the walk, and only event nodes seen before the
                    // second focus target receive it.
                    FocusStateImpl focusState = activeTarget.getFocusState();
                    if (!activeTarget.node.isAttached) {
                        InlineChecks.throwIllegalState("visitAncestors called on an unattached node");
                    }
                    ModifierNode node = activeTarget.node;
                    // The walk climbs the layout tree starting from the active target's own node,
                    // then visits each ancestor layout node's chain from its tail.
                    LayoutNode layoutNode = DelegatableNodes.requireLayoutNode(activeTarget);
                    // only the nearest focus target passes on the real state, the ones above become ActiveParent
                    int targetCount = 0;
                    while (layoutNode != null) {
                        // A layout node's chain is walked node by node only when its aggregate
                        // kinds share a bit with this mask. The mask includes the 1024 bit that is
                        // counted as a focus target below.
                        if ((layoutNode.nodes.head.aggregateChildKindSet & 5120) != 0) {
                            while (node != null) {
                                int kindSet = node.kindSet;
                                if ((kindSet & 5120) != 0) {
                                    // The active target itself makes the count 1, so event nodes
                                    // between it and the next target get the real state. From the
                                    // second target upward, targetCount is 2 or more and they get
                                    // ActiveParent.
                                    if ((kindSet & 1024) != 0) {
                                        targetCount++;
                                    }
                                    if (node instanceof FocusEventModifierNode) {
                                        FocusEventModifierNode eventNode = (FocusEventModifierNode) node;
                                        if (eventNodes.contains(eventNode)) {
                                            if (targetCount <= 1) {
                                                eventNode.onFocusEvent(focusState);
                                            } else {
                                                eventNode.onFocusEvent(FocusStateImpl.ActiveParent);
                                            }
                                            // Removing each notified node keeps it from a second
                                            // event in the final sweep. It also means a node
                                            // listed more than once along the path is notified
                                            // only once.
                                            eventNodes.remove(eventNode);
                                        }
                                    }
                                }
                                node = node.parent;
                            }
                        }
                        // Moving up a layout level restarts the node walk at the parent's chain
                        // tail. The walk ends when no parent remains.
                        layoutNode = layoutNode.parent();
                        NodeChain chain;
                        if (layoutNode != null && (chain = layoutNode.nodes) != null) {
                            node = chain.tail;
                        } else {
                            node = null;
                        }
                    }
                    // Whatever is left in eventNodes is not on the active target's ancestor path,
                    // so the same group scan tells each of those nodes it is Inactive.
                    Object[] elements2 = eventNodes.elements;
                    long[] metadata2 = eventNodes.metadata;
                    int lastGroup2 = metadata2.length - 2;
                    if (lastGroup2 >= 0) {
                        int group2 = 0;
                        while (true) {
                            long slots2 = metadata2[group2];
                            if ((((~slots2) << 7) & slots2 & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slotCount2 = 8 - ((~(group2 - lastGroup2)) >>> 31);
                                for (int slot2 = 0; slot2 < slotCount2; slot2++) {
                                    if ((255 & slots2) < 128) {
                                        ((FocusEventModifierNode) elements2[(group2 << 3) + slot2]).onFocusEvent(FocusStateImpl.Inactive);
                                    }
                                    slots2 >>= 8;
                                }
                                if (slotCount2 != 8) {
                                    break;
                                }
                            }
                            if (group2 == lastGroup2) {
                                break;
                            }
                            group2++;
                        }
                    }
                }
                // This step also runs when the active target exists but is detached. In that case
                // no events were sent, yet the pending sets are still discarded.
                invalidationManager.invalidateOwnerFocusState.invoke();
                targetNodes.clear();
                eventNodes.clear();
                invalidationManager.isInvalidationScheduled = false;
                return unit;
            case 4:
                FocusCoordinator focusCoordinator = (FocusCoordinator) this.receiver;
                // onClearFocus runs when nothing is focused or when the root focus node reports
                // Inactive; otherwise nothing happens.
                if (focusCoordinator.focusedNode == null || focusCoordinator.rootFocusNode.getFocusState() == FocusStateImpl.Inactive) {
                    focusCoordinator.onClearFocus.invoke();
                }
                return unit;
            case 5:
                // The loop rereads and rebuilds the copy until compareAndSet succeeds, so an
                // update made in between by another writer is not overwritten. Here the copy
                // carries the fixed password-reset notice.
                StateHolder authState = ((AuthViewModel) this.receiver).state;
                Object value;
                do {
                    value = authState.getValue();
                } while (!authState.compareAndSet(value, AuthUiState.copy((AuthUiState) value, null, null, null, null, null, false, null, false, null, "Password reset will be emailed once cloud auth is connected.", null, false, false, null, null, null, false, 261375)));
                return unit;
            case 6:
                AuthViewModel authViewModel = (AuthViewModel) this.receiver;
                // The state is snapshotted before launch, so the task works from this value rather
                // than any later one.
                AuthUiState currentState = (AuthUiState) authViewModel.state.getValue();
                Coroutines.launch(ViewModelScopes.of(authViewModel), null, null, new AuthStateTask(authViewModel, currentState, null, (byte) 0), 3);
                return unit;
            case 7:
                // Same retry loop as case 5, this time storing the cancellation message.
                StateHolder authState2 = ((AuthViewModel) this.receiver).state;
                Object value2;
                do {
                    value2 = authState2.getValue();
                } while (!authState2.compareAndSet(value2, AuthUiState.copy((AuthUiState) value2, null, null, null, null, null, false, null, false, "Google sign-in cancelled", null, null, false, false, null, null, null, false, 261759)));
                return unit;
            case 8:
                AuthViewModel authViewModel2 = (AuthViewModel) this.receiver;
                Context context = authViewModel2.context;
                Object result;
                try {
                    // Any Throwable from startActivity, such as a missing browser, is caught as a
                    // Failure instead of escaping invoke.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(authViewModel2.links.githubUrl())).addFlags(268435456));
                    result = unit;
                } catch (Throwable throwable) {
                    result = new Failure(throwable);
                }
                // Only when startActivity failed is the error text written into the auth state,
                // using the same retry loop.
                if (Outcome.exceptionOrNull(result) != null) {
                    StateHolder authState3 = authViewModel2.state;
                    Object value3;
                    do {
                        value3 = authState3.getValue();
                    } while (!authState3.compareAndSet(value3, AuthUiState.copy((AuthUiState) value3, null, null, null, null, null, false, null, false, "No browser found to open GitHub", null, null, false, false, null, null, null, false, 261375)));
                }
                return unit;
            case 9:
                AuthViewModel authViewModel3 = (AuthViewModel) this.receiver;
                AccountConfig accountConfig = ((AuthUiState) authViewModel3.state.getValue()).accountConfig;
                // Without an accountConfig in the current state, nothing is launched.
                if (accountConfig != null) {
                    Coroutines.launch(ViewModelScopes.of(authViewModel3), null, null, new CoroutineStep(authViewModel3, accountConfig, null, (byte) 6), 3);
                }
                return unit;
            case 10:
                // Rewrites the auth state through copy with only null, false and empty arguments,
                // using the retry loop.
                StateHolder authState4 = ((AuthViewModel) this.receiver).state;
                Object value4;
                do {
                    value4 = authState4.getValue();
                } while (!authState4.compareAndSet(value4, AuthUiState.copy((AuthUiState) value4, null, null, null, null, null, false, null, false, null, null, null, false, false, null, null, null, false, 32767)));
                return unit;
            case 11:
                TradeViewModel tradeViewModel = (TradeViewModel) this.receiver;
                StateHolder tradeState = tradeViewModel.state;
                String str = ((TradeUiState) tradeState.getValue()).exchangeId;
                // exchangeId is preferred and accountId is the fallback. When both are null, the
                // action returns without launching.
                if (str == null) {
                    str = ((TradeUiState) tradeState.getValue()).accountId;
                    if (str == null) {
                        return unit;
                    }
                }
                Coroutines.launch(ViewModelScopes.of(tradeViewModel), null, null, new TradeActionTask(tradeViewModel, str, null, (byte) 0), 3);
                return unit;
            case 12:
                // Cases 12 and 13 differ in a single boolean argument to copy, true here and false
                // in case 13, so together they switch one flag on and off.
                StateHolder tradeState2 = ((TradeViewModel) this.receiver).state;
                Object value5;
                do {
                    value5 = tradeState2.getValue();
                } while (!tradeState2.compareAndSet(value5, TradeUiState.copy((TradeUiState) value5, null, null, null, null, null, false, false, null, null, null, false, null, false, null, null, null, true, false, 196607)));
                return unit;
            case 13:
                StateHolder tradeState3 = ((TradeViewModel) this.receiver).state;
                Object value6;
                do {
                    value6 = tradeState3.getValue();
                } while (!tradeState3.compareAndSet(value6, TradeUiState.copy((TradeUiState) value6, null, null, null, null, null, false, false, null, null, null, false, null, false, null, null, null, false, false, 196607)));
                return unit;
            case 14:
                // Launches TradeTask kind 2 with no precondition on the state.
                TradeViewModel tradeViewModel2 = (TradeViewModel) this.receiver;
                Coroutines.launch(ViewModelScopes.of(tradeViewModel2), null, null, new TradeTask(tradeViewModel2, null, (byte) 2), 3);
                return unit;
            case 15:
                TradeViewModel tradeViewModel3 = (TradeViewModel) this.receiver;
                // Cases 15 and 16 both need a non-null accountId. Case 15 uses the TradeActionTask
                // constructor that takes the id first, while case 16 uses kind 1.
                String str3 = ((TradeUiState) tradeViewModel3.state.getValue()).accountId;
                if (str3 != null) {
                    Coroutines.launch(ViewModelScopes.of(tradeViewModel3), null, null, new TradeActionTask(str3, tradeViewModel3, null), 3);
                }
                return unit;
            case 16:
                TradeViewModel tradeViewModel4 = (TradeViewModel) this.receiver;
                String str4 = ((TradeUiState) tradeViewModel4.state.getValue()).accountId;
                if (str4 != null) {
                    Coroutines.launch(ViewModelScopes.of(tradeViewModel4), null, null, new TradeActionTask(tradeViewModel4, str4, null, (byte) 1), 3);
                }
                return unit;
            case 17:
                TradeViewModel tradeViewModel5 = (TradeViewModel) this.receiver;
                StateHolder tradeState4 = tradeViewModel5.state;
                String str5 = ((TradeUiState) tradeState4.getValue()).accountId;
                // The action does nothing without an accountId or while isSubmitting reads true.
                // Otherwise the state is copied with a true flag before the CoroutineStep kind 18
                // launches.
                if (str5 != null && !((TradeUiState) tradeState4.getValue()).isSubmitting) {
                    Object value7;
                    do {
                        value7 = tradeState4.getValue();
                    } while (!tradeState4.compareAndSet(value7, TradeUiState.copy((TradeUiState) value7, null, null, null, null, null, false, false, null, null, null, false, null, true, null, null, null, false, false, 233471)));
                    Coroutines.launch(ViewModelScopes.of(tradeViewModel5), null, null, new CoroutineStep(tradeViewModel5, str5, null, (byte) 18), 3);
                }
                return unit;
            case 18:
                // Copies the trade state with every boolean argument false, using the retry loop.
                StateHolder tradeState5 = ((TradeViewModel) this.receiver).state;
                Object value8;
                do {
                    value8 = tradeState5.getValue();
                } while (!tradeState5.compareAndSet(value8, TradeUiState.copy((TradeUiState) value8, null, null, null, null, null, false, false, null, null, null, false, null, false, null, null, null, false, false, 237567)));
                return unit;
            case 19:
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.receiver;
                StateHolder sessionState = notificationsViewModel.state;
                // The labelled loop finds the largest notification id. Each larger candidate
                // restarts the outer loop with it as maxId, and ties keep the earlier id. For ids
                // 3, 7, 5, maxId becomes 7.
                Iterator it = ((SessionData) sessionState.getValue()).notifications.iterator();
                if (it.hasNext()) {
                    Integer candidate = ((BotLogEntry) it.next()).id;
                    findMax:
                    while (true) {
                        maxId = candidate;
                        obj = maxId;
                        while (it.hasNext()) {
                            candidate = ((BotLogEntry) it.next()).id;
                            if (((Comparable) maxId).compareTo(candidate) < 0) {
                                continue findMax;
                            }
                        }
                        break;
                    }
                }
                // With no notifications, obj stays null, so neither the preference nor the session
                // state is touched.
                if (obj != null) {
                    int seenId = maxId;
                    // The highest id is unboxed and stored under notifications_seen_id. apply()
                    // updates the in-memory preferences at once and writes them to disk in the
                    // background.
                    notificationsViewModel.preferences.edit().putInt("notifications_seen_id", seenId).apply();
                    Object value9;
                    do {
                        value9 = sessionState.getValue();
                    } while (!sessionState.compareAndSet(value9, SessionData.copy((SessionData) value9, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0, 0, null, null, 0, 0, null, null, false, null, 0L, null, null, false, 3932159)));
                }
                return unit;
            case 20:
                ((AmountViewModel) this.receiver).applyPreset(0);
                return unit;
            case 21:
                AmountViewModel amountViewModel = (AmountViewModel) this.receiver;
                double d = ((AmountState) amountViewModel.state.getValue()).amount;
                // The amount is read now, so the task receives the value current at the moment of
                // the call.
                Coroutines.launch(ViewModelScopes.of(amountViewModel), null, null, new AmountUpdateTask(amountViewModel, d, null), 3);
                return unit;
            case 22:
                AuthViewModel authViewModel4 = (AuthViewModel) this.receiver;
                // Launches AuthTask kind 2 with no state check.
                Coroutines.launch(ViewModelScopes.of(authViewModel4), null, null, new AuthTask(authViewModel4, null, (byte) 2), 3);
                return unit;
            case 23:
                // Copies the trade state with empty strings in three of its text arguments, using
                // the retry loop.
                StateHolder tradeState6 = ((TradeViewModel) this.receiver).state;
                Object value10;
                do {
                    value10 = tradeState6.getValue();
                } while (!tradeState6.compareAndSet(value10, TradeUiState.copy((TradeUiState) value10, null, null, "", "", "", false, false, null, null, null, false, null, false, null, null, null, false, false, 261729)));
                return unit;
            case 24:
                // Validates the credential form for the selected exchange. If no exchange is
                // selected or its config is unknown, nothing happens.
                TradeViewModel tradeViewModel6 = (TradeViewModel) this.receiver;
                StateHolder tradeState7 = tradeViewModel6.state;
                TradeUiState formState = (TradeUiState) tradeState7.getValue();
                String str6 = formState.exchangeId;
                if (str6 != null) {
                    ExchangeConfig exchangeConfig = ExchangeRegistry.findById(str6);
                    if (exchangeConfig != null) {
                        // All three inputs are trimmed, so whitespace-only input counts as blank
                        // and the task receives the trimmed text.
                        String string = StringUtils.trim(formState.keyInput).toString();
                        String string2 = StringUtils.trim(formState.secretInput).toString();
                        String string3 = StringUtils.trim(formState.passphraseInput).toString();
                        // Checks run in order, and the first failure stores its error and stops. A
                        // key of "  " gives MissingKeyError. A valid key with an empty secret
                        // gives MissingSecretError, but only if needsSecret is true.
                        if (StringUtils.isBlank(string)) {
                            Object value11;
                            do {
                                value11 = tradeState7.getValue();
                            } while (!tradeState7.compareAndSet(value11, TradeUiState.copy((TradeUiState) value11, null, null, null, null, null, false, false, MissingKeyError.INSTANCE, null, null, false, null, false, null, null, null, false, false, 262015)));
                        } else if (exchangeConfig.needsSecret && StringUtils.isBlank(string2)) {
                            Object value12;
                            do {
                                value12 = tradeState7.getValue();
                            } while (!tradeState7.compareAndSet(value12, TradeUiState.copy((TradeUiState) value12, null, null, null, null, null, false, false, new MissingSecretError(exchangeConfig.secretLabel), null, null, false, null, false, null, null, null, false, false, 262015)));
                        } else if (exchangeConfig.needsPassphrase && StringUtils.isBlank(string3)) {
                            // The passphrase is required only when the exchange config sets
                            // needsPassphrase.
                            Object value13;
                            do {
                                value13 = tradeState7.getValue();
                            } while (!tradeState7.compareAndSet(value13, TradeUiState.copy((TradeUiState) value13, null, null, null, null, null, false, false, MissingPassphraseError.INSTANCE, null, null, false, null, false, null, null, null, false, false, 262015)));
                        } else {
                            // Reached only when every required field is non-blank.
                            Coroutines.launch(ViewModelScopes.of(tradeViewModel6), null, null, new UpdateStateCoroutine(tradeViewModel6, exchangeConfig, str6, string, string2, string3, null), 3);
                        }
                    }
                }
                return unit;
            // Case 25 and every unlisted caseIndex both reset the ResettableState receiver.
            case 25:
                ((ResettableState) this.receiver).reset();
                return unit;
            default:
                ((ResettableState) this.receiver).reset();
                return unit;
        }
    }
}
