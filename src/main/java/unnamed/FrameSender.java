/*
 * Sender whose writeMessage sends the payload's bytes to the inherited target through Dispatch,
 * after converting the opcode with FrameTypes.toOpcode.
 */
package unnamed;

public class FrameSender extends Sender {

    public FrameSender() {
        super();
    }

    @Override
    public void writeMessage(int opcode, Payload payload) {
        Dispatch.send(this.target, FrameTypes.toOpcode(opcode), payload.payload());
    }

    public FrameSender(SenderConfig config) {
        super(config);
    }
}
