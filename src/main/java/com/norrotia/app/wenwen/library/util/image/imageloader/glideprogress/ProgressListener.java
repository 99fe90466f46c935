/*
 * Byte-level progress callback: bytes read, total length, and whether reading finished.
 */
package com.norrotia.app.wenwen.library.util.image.imageloader.glideprogress;

interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
