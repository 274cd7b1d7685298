// Stand-in for the third-party NumberPicker: the platform android.widget.NumberPicker (value,
// range, displayed values, OnValueChangeListener), which also takes its range from the layout's
// app:np_min and app:np_max. setSpecialIndex marks a value the platform picker cannot highlight,
// so it is accepted and not drawn.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int min = getMinValue();
        int max = getMaxValue();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("np_min".equals(attrs.getAttributeName(i))) {
                min = attrs.getAttributeIntValue(i, min);
            } else if ("np_max".equals(attrs.getAttributeName(i))) {
                max = attrs.getAttributeIntValue(i, max);
            }
        }
        setMaxValue(max);
        setMinValue(min);
    }

    public void setSpecialIndex(int index) {
    }
}
