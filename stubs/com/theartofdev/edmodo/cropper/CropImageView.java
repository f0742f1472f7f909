// Stand-in for the image cropper library (not served): only its crop result class.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * CropResult here has public fields and no constructor, whereas the library's class offers getters
 * such as getUri and getError.
 */
public class CropImageView {
    public static class CropResult {
        public Uri originalUri;
        public Exception error;
        public Uri uri;
    }
}
