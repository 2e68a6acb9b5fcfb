/*
 * Holds the views of either of two different screens in one set of final fields. The first
 * constructor takes ConstraintLayouts, images, a button, a progress indicator, a list and a
 * ViewUtils. The second takes text views, edit fields, frames, a Group, an auto-complete field and
 * a switch for the same names. Fields are typed View, TextView or Object so that both sets fit, so
 * a reader must know which constructor built the object before casting a field.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.water.customViews.EditTextExtension;

import bindings.ViewUtils;

public final class ScreenBinding {
    public final ConstraintLayout rootLayout;

    public final View cardLayout;

    public final View panelLayout;

    public final View footerLayout;

    public final View bodyLayout;

    public final View headerView;

    public final View iconView;

    public final View dividerView;

    public final View badgeView;

    public final View separatorView;

    public final View photoView;

    public final View thumbnailView;

    /**
     * An AppCompatButton from the first constructor, a ConstraintLayout Group from the second.
     */
    public final View actionView;

    /**
     * Typed Object so it can take both a ViewUtils and an AutoCompleteTextView; only the
     * constructor used tells which one it holds.
     */
    public final Object contentHolder;

    /**
     * A CircularProgressIndicator from the first constructor, a SwitchCompat from the second.
     */
    public final View progressView;

    /**
     * A RecyclerView from the first constructor, an AppCompatTextView from the second.
     */
    public final View listView;

    public final TextView captionView;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * Parameter order differs from the field order, and many parameters share a type (five
     * ConstraintLayouts, three TextViews, five plain Views), so a swapped argument compiles and
     * only shows up as wrong views on screen.
     */
    public ScreenBinding(
            ConstraintLayout rootLayout,
            View headerView,
            View iconView,
            ImageView photoView,
            AppCompatButton actionView,
            ConstraintLayout cardLayout,
            ConstraintLayout panelLayout,
            ConstraintLayout footerLayout,
            View dividerView,
            ConstraintLayout bodyLayout,
            View badgeView,
            ViewUtils contentHolder,
            ImageView thumbnailView,
            CircularProgressIndicator progressView,
            RecyclerView listView,
            TextView titleView,
            TextView subtitleView,
            TextView captionView,
            View separatorView) {
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.panelLayout = panelLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.headerView = headerView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.badgeView = badgeView;
        this.separatorView = separatorView;
        this.photoView = photoView;
        this.thumbnailView = thumbnailView;
        this.actionView = actionView;
        this.contentHolder = contentHolder;
        this.progressView = progressView;
        this.listView = listView;
        this.captionView = captionView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * In this form, the four layout fields, listView and captionView receive AppCompatTextViews;
     * the divider, badge, separator, photo and thumbnail fields receive FrameLayouts; and
     * headerView and iconView receive edit fields.
     */
    public ScreenBinding(
            ConstraintLayout rootLayout,
            AppCompatTextView cardLayout,
            AppCompatTextView panelLayout,
            AppCompatTextView footerLayout,
            AppCompatTextView bodyLayout,
            EditText headerView,
            EditTextExtension iconView,
            FrameLayout dividerView,
            FrameLayout badgeView,
            FrameLayout separatorView,
            FrameLayout photoView,
            FrameLayout thumbnailView,
            Group actionView,
            AutoCompleteTextView contentHolder,
            SwitchCompat progressView,
            AppCompatTextView listView,
            AppCompatTextView captionView,
            TextView titleView,
            TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.panelLayout = panelLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.headerView = headerView;
        this.iconView = iconView;
        this.dividerView = dividerView;
        this.badgeView = badgeView;
        this.separatorView = separatorView;
        this.photoView = photoView;
        this.thumbnailView = thumbnailView;
        this.actionView = actionView;
        this.contentHolder = contentHolder;
        this.progressView = progressView;
        this.listView = listView;
        this.captionView = captionView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
