/*
 * Wires a FilterSearchLayout to the views found under a source view. It fills the target's view
 * fields and sends cancel-button clicks, search-field focus changes and search-text edits back to
 * the target's own methods. It also keeps the views and the watcher it attached, so unbind can
 * detach exactly those listeners. The constructor must run before unbind, and unbind works once: a
 * second call throws because target is already null.
 */
package io.fruitful.dorsal.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.fruitful.dorsal.R;

public class FilterSearchLayout_ViewBinding implements Unbinder {
  private FilterSearchLayout target;

  /**
   * Kept only so unbind can clear the click listener set on the cancel button.
   */
  private View view7f090082;

  private View view7f09028a;

  /**
   * Held so unbind removes this very watcher, since a TextView can carry several watchers at once.
   */
  private TextWatcher view7f09028aTextWatcher;

  public FilterSearchLayout_ViewBinding(FilterSearchLayout target) {
    // With one argument the layout itself is the root searched for its child views.
    this(target, target);
  }

  public FilterSearchLayout_ViewBinding(final FilterSearchLayout target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error raised when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'mButtonCancel' and method 'onClickCancelSearch'");
    target.mButtonCancel = view;
    view7f090082 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap calls onClickCancelSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_search, "field 'mTextSearch', method 'onFocusTextSearch', and method 'onTextSearchChanged'");
    target.mTextSearch = Utils.castView(view, R.id.text_search, "field 'mTextSearch'", EditText.class);
    view7f09028a = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusTextSearch(p0, p1);
      }
    });
    // Only afterTextChanged forwards to the target; the other two callbacks are required by
    // TextWatcher and do nothing.
    view7f09028aTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextSearchChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09028aTextWatcher);
    target.mSearchProgress = Utils.findRequiredView(source, R.id.progress_bar, "field 'mSearchProgress'");
    target.mSearchContainer = Utils.findRequiredView(source, R.id.search_container, "field 'mSearchContainer'");
    target.mTabFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_container, "field 'mTabFilterLayout'", TabFilterLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'tvState'", TextView.class);
    target.tvZone = Utils.findRequiredViewAsType(source, R.id.text_zone, "field 'tvZone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterSearchLayout target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonCancel = null;
    target.mTextSearch = null;
    target.mSearchProgress = null;
    target.mSearchContainer = null;
    target.mTabFilterLayout = null;
    target.tvState = null;
    target.tvZone = null;
    target.tvLocation = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // layout reachable.
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f09028a.setOnFocusChangeListener(null);
    ((TextView) view7f09028a).removeTextChangedListener(view7f09028aTextWatcher);
    view7f09028aTextWatcher = null;
    view7f09028a = null;
  }
}
