/*
 * Binds seven child views of an EmptyView into its fields, looking each up by id in a source view,
 * and clears them all again on unbind. Every lookup is required, so a layout missing any of these
 * ids fails at bind time, not later.
 */
package io.fruitful.dorsal.presentation.component;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class EmptyView_ViewBinding implements Unbinder {
    private EmptyView target;

    public EmptyView_ViewBinding(EmptyView target) {
        // Uses the EmptyView itself as the source to search, so the ids must be inside its own
        // hierarchy.
        this(target, target);
    }

    public EmptyView_ViewBinding(EmptyView target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent. The AsType variants
        // also fail if the view is not of the requested class.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view_container, "field 'mEmptyView'");
        target.mCustomEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.custom_empty_view, "field 'mCustomEmptyViewContainer'", ViewGroup.class);
        target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.empty_description, "field 'mTextDescription'", TextView.class);
        target.mTextErrorDescription = Utils.findRequiredViewAsType(source, R.id.empty_error_description, "field 'mTextErrorDescription'", TextView.class);
        target.mProgress = Utils.findRequiredView(source, R.id.empty_progress, "field 'mProgress'");
        target.mErrorView = Utils.findRequiredView(source, R.id.empty_error, "field 'mErrorView'");
        target.mBtnRetry = Utils.findRequiredView(source, R.id.empty_retry, "field 'mBtnRetry'");
    }

    @Override
    public void unbind() {
        EmptyView target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyView = null;
        target.mCustomEmptyViewContainer = null;
        target.mTextDescription = null;
        target.mTextErrorDescription = null;
        target.mProgress = null;
        target.mErrorView = null;
        target.mBtnRetry = null;
    }
}
