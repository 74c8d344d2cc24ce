/*
 * Stand-in for io.rong.imkit.fragment.UriFragment from RongCloud IMKit / IMLib 2.x (io.rong, not served): a fragment set up from a rong:// URI.
 */
package io.rong.imkit.fragment;

import android.net.Uri;

import androidx.fragment.app.Fragment;

public class UriFragment extends Fragment {
    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
