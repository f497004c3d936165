// Stand-in for the in-house media picker (com.doris.media.picker.app.MediaPickerApp): the
// Application base the app extends; the picker needs no set-up, so it adds nothing.
package com.doris.media.picker.app;

import android.app.Application;

public class MediaPickerApp extends Application {
}
