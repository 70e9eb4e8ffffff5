/*
 * Contract for a dismissable sheet: dismiss, activity check, release, host lookup.
 */
package unnamed;

public interface DismissableSheet {
    void dismiss();

    boolean isActive();

    void release();

    SheetHost getHost();
}
