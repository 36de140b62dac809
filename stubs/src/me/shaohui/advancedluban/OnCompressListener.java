// Stand-in for me.shaohui.advancedluban.OnCompressListener (shaohui10086's AdvancedLuban image
// compressor), which no registry reached here serves.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {

    /** Called at once, on the caller's thread, before compressing starts. */
    void onStart();

    /** Called on the main thread with the compressed file. */
    void onSuccess(File file);

    /** Called on the main thread when the picture can't be read or written. */
    void onError(Throwable e);
}
