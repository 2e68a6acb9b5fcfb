// Stands in for the minified com.bumptech.glide.load.data.k: Glide's two asset path fetchers merged
// into one class with a kind (0: AssetFileDescriptor, as FileDescriptorAssetPathFetcher; 1:
// InputStream, as StreamAssetPathFetcher). Loading and closing hand on to AssetManager like Glide's.
package com.bumptech.glide.load.data;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class k_2 extends AssetPathFetcher<Object> {
    private final int kind;

    public k_2(AssetManager assetManager, String assetPath, int kind) {
        super(assetManager, assetPath);
        this.kind = kind;
    }

    @Override
    protected Object loadResource(AssetManager assetManager, String path) throws IOException {
        return kind == 1 ? assetManager.open(path) : assetManager.openFd(path);
    }

    @Override
    protected void close(Object data) throws IOException {
        if (kind == 1) {
            ((InputStream) data).close();
        } else {
            ((AssetFileDescriptor) data).close();
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Class<Object> getDataClass() {
        return (Class) (kind == 1 ? InputStream.class : AssetFileDescriptor.class);
    }
}
