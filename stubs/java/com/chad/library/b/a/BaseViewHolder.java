// Stand-in for BRVAH v2 (not served): the v2 BaseViewHolder under its plain name (same as e_2).
package com.chad.library.b.a;

import android.view.View;

import androidx.annotation.NonNull;

public class BaseViewHolder extends e_2 {
    public BaseViewHolder(@NonNull View view) {
        super(view);
    }
}
