/*
 * Callback interface that hands a single Bitmap to its run method.
 */
package com.quarotra.Interfaces;

import android.graphics.Bitmap;

public interface ImageloadCallback
{
    void run(Bitmap bitmap);
}
