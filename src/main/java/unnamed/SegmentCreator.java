/*
 * Function reference of arity two that creates the channel segment following a given one, shared
 * through the single creator instance.
 */
package unnamed;

import java.util.Objects;

public final class SegmentCreator extends FunctionReferenceBase
        implements PairFunction {
    public static final SegmentCreator creator =
            new SegmentCreator(2, BufferedChannelSupport.class, "createSegment",
                    "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public SegmentCreator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the new segment's id and the second the segment it follows. The
        // new segment takes the previous segment's channel, which must be non-null or a
        // NullPointerException is thrown.
        long id = ((Number) obj).longValue();
        BufferSegment previous = (BufferSegment) obj2;
        BufferSegment emptySegment = BufferedChannelSupport.EMPTY_SEGMENT;
        return new BufferSegment(id, previous, Objects.requireNonNull(previous.channel), 0);
    }
}
