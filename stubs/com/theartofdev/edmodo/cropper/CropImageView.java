// Stand-in for the image cropper library (not served): only its crop result class.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {
    public static class b_2 {
        public Uri a;
        public Exception d;
        public Uri h;
    }
}
