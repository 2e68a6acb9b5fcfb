// Stands in for the minified com.bumptech.glide.load.data.a: Glide's local-uri fetchers merged into
// one class with a kind (0: InputStream, as StreamLocalUriFetcher; 1: ParcelFileDescriptor, as
// FileDescriptorLocalUriFetcher; 2: AssetFileDescriptor, as AssetFileDescriptorLocalUriFetcher).
// Loading and closing hand on to the ContentResolver like Glide's own fetchers.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a content URI as the stream or descriptor its kind names, and closes it the same way; any
 * kind but 0 and 1 acts as 2.
 */
public final class a_2 extends LocalUriFetcher<Object> {
    private final int kind;

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        super(contentResolver, uri);
        this.kind = kind;
    }

    @Override
    protected Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        Object data;
        switch (kind) {
            case 0:
                // Contact URIs are opened plainly here, unlike Glide's StreamLocalUriFetcher,
                // which opens contact photos through ContactsContract.
                data = contentResolver.openInputStream(uri);
                break;
            case 1:
                AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                data = descriptor == null ? null : descriptor.getParcelFileDescriptor();
                break;
            default:
                data = contentResolver.openAssetFileDescriptor(uri, "r");
        }
        if (data == null) {
            throw new FileNotFoundException("Content resolver returned null for " + uri);
        }
        return data;
    }

    @Override
    protected void close(Object data) throws IOException {
        switch (kind) {
            case 0:
                ((InputStream) data).close();
                break;
            case 1:
                ((ParcelFileDescriptor) data).close();
                break;
            default:
                ((AssetFileDescriptor) data).close();
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Class<Object> getDataClass() {
        switch (kind) {
            case 0:
                return (Class) InputStream.class;
            case 1:
                return (Class) ParcelFileDescriptor.class;
            default:
                return (Class) AssetFileDescriptor.class;
        }
    }
}
