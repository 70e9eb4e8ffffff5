/*
 * Ignores its argument and acts on the held dialog. Kind 0 shows the dialog and returns a
 * DisposableResult tied to it, while any other kind runs onDismissRequest and returns Unit.
 */
package unnamed;

public final class DialogCallbacks extends Lambda implements Function1 {

    public final byte kind;
    public final ComposeDialog dialog;

    public DialogCallbacks(ComposeDialog composeDialog, byte b) {
        super(1);
        this.kind = b;
        this.dialog = composeDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        ComposeDialog dialog = this.dialog;
        switch (b) {
            case 0:
                dialog.show();
                return new DisposableResult(dialog, (byte) 2);
            default:
                // getClass() acts as a null check, so a null properties field throws before the
                // dismiss callback runs.
                dialog.properties.getClass();
                dialog.onDismissRequest.invoke();
                return Unit.INSTANCE;
        }
    }
}
