/*
 * Loads a file as a disk-origin source: it wraps the file's path in a FileImageSource on the
 * default storage system and takes the MIME type from the file name's extension.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileMimeSource implements SourceFetcher {

    public final File file;

    public FileMimeSource(File file) {
        this.file = file;
    }

    @Override
    public final Object load(Continuation continuation) {
        String separator = StoragePath.separator;
        File file = this.file;
        StoragePath path = StoragePaths.fromFile(file);
        StorageSystem storage = StorageSystems.DEFAULT;
        FileImageSource source = new FileImageSource(path, storage, null, null);
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String name = file.getName();
        // The text after the last dot is the extension, so photo.jpeg gives jpeg and a.tar.gz
        // gives gz. A name without a dot gives an empty extension, and mimeType may be null when
        // MimeTypeMap knows no type.
        String mimeType = singleton.getMimeTypeFromExtension(StringUtils.substringAfterLast(name, '.', ""));
        return new SourceResult(source, mimeType, DataOrigin.DISK);
    }
}
