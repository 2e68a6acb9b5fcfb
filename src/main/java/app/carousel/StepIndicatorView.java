/*
 * Wheel picker with a coloured indicator view drawn beneath its items. The constructor picks the
 * indicator's drawable from style, installs an IndicatorAdapter whose click handler is
 * AlertActionListener.INSTANCE, and sizes the indicator once it is added.
 */
package app.carousel;

import alerts.AlertActionListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import app.wheel.WheelPicker;

public final class StepIndicatorView extends WheelPicker {
    public final IndicatorAdapter adapter;
    public final View indicator;
    public final int style;

    public StepIndicatorView(final Context context, final int style) {
        super(context, null);
        this.style = style;
        final View view = new View(context);
        // Styles 1 and 2 each get their own drawable; 0 and every other value share one, so style
        // 5 draws like style 0.
        if (style != 0) {
            if (style != 1) {
                if (style != 2) {
                    view.setBackground(ContextCompat.getDrawable(context, 2131231878));
                } else {
                    view.setBackground(ContextCompat.getDrawable(context, 2131231880));
                }
            } else {
                view.setBackground(ContextCompat.getDrawable(context, 2131231879));
            }
        } else {
            view.setBackground(ContextCompat.getDrawable(context, 2131231878));
        }
        indicator = view;
        final IndicatorAdapter indicatorAdapter = new IndicatorAdapter();
        indicatorAdapter.onClick = AlertActionListener.INSTANCE;
        adapter = indicatorAdapter;
        this.setAdapter(indicatorAdapter);
        // Index 0 puts the indicator behind the picker's other children.
        this.addView(view, 0);
        // Read after addView, which supplies default params; if they are not FrameLayout params
        // the indicator keeps them as they are. Otherwise it spans the full width (-1 is
        // MATCH_PARENT), takes its height from a dimension resource and is vertically centred (16
        // is CENTER_VERTICAL).
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        android.widget.FrameLayout.LayoutParams layoutParams2;
        if (layoutParams instanceof android.widget.FrameLayout.LayoutParams) {
            layoutParams2 = (android.widget.FrameLayout.LayoutParams) layoutParams;
        } else {
            layoutParams2 = null;
        }
        if (layoutParams2 != null) {
            layoutParams2.width = -1;
            layoutParams2.height = context.getResources().getDimensionPixelSize(2131165312);
            layoutParams2.gravity = 16;
        }
    }

    public final IndicatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the style given to the constructor.
     */
    public final int getRoundedInt() {
        return style;
    }
}
