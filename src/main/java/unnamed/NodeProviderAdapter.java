/*
 * Forwards Android accessibility node-provider calls to a SnapshotStore. Outgoing
 * AccessibilityNodeInfo objects are wrapped in NodeWrapper, and NodeWrapper results are unwrapped
 * back to the raw info. createAccessibilityNodeInfo and findFocus return null when the store
 * returns null; otherwise they cast the result to NodeWrapper, so any other type throws
 * ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final SnapshotStore helper;

    public NodeProviderAdapter(SnapshotStore state) {
        this.helper = state;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String s, Bundle bundle) {
        this.helper.addExtraData(virtualViewId, new NodeWrapper(accessibilityNodeInfo), s, bundle);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        Object object = this.helper.createNodeInfo(virtualViewId);
        return object == null ? null : ((NodeWrapper)object).info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String s, int virtualViewId) {
        // Text search returns null for every query; the store is only dereferenced.
        this.helper.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        Object object = this.helper.findFocus(focus);
        return object == null ? null : ((NodeWrapper)object).info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        // The store's boolean is returned to the framework as the outcome of the action.
        return this.helper.performAction(virtualViewId, action, bundle);
    }
}
