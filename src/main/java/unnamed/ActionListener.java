/*
 * Forwards each received event unchanged to the handler's invoke method; handler must be set
 * before onEvent runs.
 */
package unnamed;

public final class ActionListener extends BaseAction implements EventHandler {
    public ActivityAction handler;

    @Override
    public final void onEvent(Event event) {
        this.handler.invoke(event);
    }
}
