/*
 * Adapts either a List or an existing Iterator to a Kotlin Sequence, chosen by kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.sequences.Sequence;

public final class IterableWrapper
    implements Sequence
{
  public final byte kind;
  public final Object source;
  
  public IterableWrapper(Object source, byte kind)
  {
    this.kind = kind;
    this.source = source;
  }
  
  /**
   * Kind 0 creates a fresh list iterator on each call. Any other kind returns the stored Iterator
   * itself, so the sequence can be traversed only once.
   */
  @Override public final Iterator iterator() {
    switch (this.kind)
    {
      case 0:
        return ((List)this.source).iterator();
      default: 
        return (Iterator)this.source;
    }
  }
}
