// Stand-in for NiftySlider's BaseSlider (library not served by a reachable registry): a SeekBar over valueFrom..valueTo in stepSize steps, read from the layout.
package com.litao.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public abstract class BaseSlider extends SeekBar {
    private float valueFrom = 0f;
    private float valueTo = 100f;
    private float stepSize = 1f;

    public BaseSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("valueFrom".equals(name)) {
                valueFrom = Float.parseFloat(attrs.getAttributeValue(i));
            } else if ("valueTo".equals(name)) {
                valueTo = Float.parseFloat(attrs.getAttributeValue(i));
            } else if ("stepSize".equals(name) && Float.parseFloat(attrs.getAttributeValue(i)) > 0) {
                stepSize = Float.parseFloat(attrs.getAttributeValue(i));
            }
        }
        setMax(Math.round((valueTo - valueFrom) / stepSize));
    }

    public float getValue() {
        return valueFrom + getProgress() * stepSize;
    }

    public void setValue(float value) {
        setProgress(Math.round((value - valueFrom) / stepSize));
    }
}
