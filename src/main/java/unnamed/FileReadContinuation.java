/*
 * Saves state for a suspended file read so that FileLoader.readFile can resume where it stopped.
 */
package unnamed;

import java.io.FileInputStream;

public final class FileReadContinuation extends ContinuationImpl3 {
    public Object L$0;
    public FileInputStream L$1;
    public Object result;
    public int label;
    public final FileLoader this$0;

    public FileReadContinuation(FileLoader fileLoader, ContinuationImpl3 continuationImpl3) {
        super(continuationImpl3);
        this.this$0 = fileLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells readFile that this is a resumption, so it reuses this object
        // instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return FileLoader.readFile(this.this$0, this);
    }
}
