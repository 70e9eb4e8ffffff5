/*
 * Frame used to resume SuspendTask.execute: j stores the incoming result, marks the label, and
 * calls owner.execute(null, this) again.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationImpl3 {
    public FileLoader callerFrame;

    public Object result;
    public SuspendTask dispatcher;
    public boolean resultSet;
    public final SuspendTask owner;
    public int label;

    public ContinuationImpl2(SuspendTask owner, ContinuationImpl3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // Sets the high bit of the label before re-entering the owner.
        this.label |= 0x8000_0000;
        return this.owner.execute(null, this);
    }


}
