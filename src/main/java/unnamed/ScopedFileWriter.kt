/*
 * Writes a value to the file through writeValue, then syncs the descriptor so the bytes reach disk
 * before closing.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream

class ScopedFileWriter(file: File) : FileLoader(file) {
    suspend fun write(value: Any?) {
        check(!closed.get()) { "This scope has already been closed." }
        (FileOutputStream(file).use { writer ->
            writeValue(value, NonClosingOutputStream(writer))
            writer.fd.sync()
        })
    }
}
