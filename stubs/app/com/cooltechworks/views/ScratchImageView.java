// Stand-in for the ScratchImageView library's scratch card: a plain image view the images load into.
package com.cooltechworks.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ScratchImageView extends AppCompatImageView {
    /**
     * Unlike the library, draws no scratch cover over the image.
     */
    public ScratchImageView(Context context) {
        super(context);
    }

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
