/*
 * Compares an old and a new autofill node snapshot and reports the differences to each registered
 * pending action. For every action, a change in the text value is sent through that action's
 * notifier. A change in whether the enabled key is present makes its handler show or hide the id.
 * createFillRequest builds a request over the shared view cache and structure, with a fresh empty
 * ViewNode.
 */
package unnamed;

import android.view.autofill.AutofillManager;
import android.view.autofill.AutofillValue;

public final class AutofillNotifier {

    public final ImageKey structure;
    public final Owner viewCache;
    public final ViewRegistry idCache;
    public final ObjectList pendingActions;

    public AutofillNotifier(ImageKey structure, Owner viewCache, ViewRegistry idCache) {
        this.structure = structure;
        this.viewCache = viewCache;
        this.idCache = idCache;
        // The list starts with room for two actions and grows as needed.
        this.pendingActions = new ObjectList(2);
    }

    public final FillRequest createFillRequest() {
        final ViewNode assistData = new ViewNode();
        return new FillRequest(viewCache, false, structure, assistData);
    }

    public final void notifyAutofillChanges(ImageKey assistStructure, ViewNode oldData) {
        final ObjectList actions = pendingActions;
        final Object[] actionItems = actions.items;
        final int actionSize = actions.size;

        for (int i = 0; i < actionSize; ++i) {
            final PendingAction action = (PendingAction) actionItems[i];
            final ViewTarget view = action.target;
            final ListPair notifier = action.pair;
            // The node and id come from assistStructure, not from the action, so every action in
            // the loop sees the same new data and id.
            final ViewNode newData = assistStructure.getNode();
            final int id = assistStructure.id;

            String prevText = null;
            if (oldData != null) {
                final TextValue oldValue = (TextValue) oldData.store.get(AutofillKeys.VALUE_KEY);
                if (oldValue != null) {
                    prevText = oldValue.text;
                }
            }
            String newText = null;
            if (newData != null) {
                final TextValue newValue = (TextValue) newData.store.get(AutofillKeys.VALUE_KEY);
                if (newValue != null) {
                    newText = newValue.text;
                }
            }

            // Notify if the text value has changed
            if (prevText == null ? newText != null : !prevText.equals(newText)) {
                if (prevText == null) {
                    notifier.notifyChange(view, id, true);
                } else if (newText == null) {
                    notifier.notifyChange(view, id, false);
                } else {
                    final AutofillType type = (AutofillType) newData.store.get(AutofillKeys.TYPE_KEY);
                    if (TypeChecks.isSameType(type, AutofillTypes.TEXT)) {
                        final AutofillValue value = AutofillValue.forText(newText.toString());
                        final AutofillManager manager = (AutofillManager) notifier.manager;
                        manager.notifyValueChanged(view, id, value);
                    }
                }
            }

            // Enabled state is whether the key is present at all. Its stored value is never read.
            final boolean isEnabledOld = (oldData != null && oldData.store.contains(AutofillKeys.ENABLED_KEY));
            final boolean isEnabledNew = newData != null && newData.store.contains(AutofillKeys.ENABLED_KEY);
            if (isEnabledOld != isEnabledNew) {
                final ActionHandler handler = action.handler;
                if (isEnabledNew) {
                    handler.show(id);
                } else {
                    handler.hide(id);
                }
            }
        }
    }
}
