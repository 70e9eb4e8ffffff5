/*
 * Encoding operation that writes each element of an object-array operand, in order, through an
 * ElementEncoder.
 */
package unnamed;

public final
class ObjectArrayCodec
        extends EncodingOperation
{
    public static final ObjectArrayCodec DEFAULT_INSTANCE = new ObjectArrayCodec(0, 1, 1);

     public ObjectArrayCodec(int i, int i1, int i2)
    {
        super(i, i1, i2);
    }

    /**
     * Operand 0 must be an Object[]; an empty array writes nothing.
     */
    @Override public final void writeElements(OperandContainer array, ElementEncoder encoder, SerializerTable serializers, EncodingContext context) {
        Object[] elements = (Object[]) array.getObject(0);

        for (Object element : elements) {
            encoder.encode(element);
        }
    }
}
