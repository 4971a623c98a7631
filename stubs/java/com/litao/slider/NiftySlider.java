// Stand-in for NiftySlider (library not served by a reachable registry): reports value changes and touches to its listeners.
package com.litao.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class NiftySlider extends BaseSlider {
    public interface OnValueChangeListener {
        void onValueChange(NiftySlider slider, float value, boolean fromUser);
    }

    public interface OnSliderTouchListener {
        void onStartTacking(NiftySlider slider);

        void onStopTacking(NiftySlider slider);
    }

    private final List<OnValueChangeListener> valueChangeListeners = new ArrayList<>();
    private final List<OnSliderTouchListener> sliderTouchListeners = new ArrayList<>();

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (OnValueChangeListener listener : valueChangeListeners) {
                    listener.onValueChange(NiftySlider.this, getValue(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                for (OnSliderTouchListener listener : sliderTouchListeners) {
                    listener.onStartTacking(NiftySlider.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                for (OnSliderTouchListener listener : sliderTouchListeners) {
                    listener.onStopTacking(NiftySlider.this);
                }
            }
        });
    }

    public void addOnValueChangeListener(OnValueChangeListener listener) {
        valueChangeListeners.add(listener);
    }

    public void addOnSliderTouchListener(OnSliderTouchListener listener) {
        sliderTouchListeners.add(listener);
    }
}
