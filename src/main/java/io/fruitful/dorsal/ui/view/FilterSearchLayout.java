/*
 * Combines a search box with a cancel button and a tab-style filter bar for state, zone and
 * location, inflated from view_filter_search in the constructor. The first global layout records
 * the natural height of the filter bar and width of the cancel button, then applies any visibility
 * requested before layout. After that, showFilter and showButtonCancel animate a 0-to-1 fraction
 * that ObjectAnimator feeds by property name into setFilterHeight and setCancelWidth. Focus in the
 * text box shows the cancel button and notifies a listener; cancel reverses that, clears text and
 * filter, and hides the keyboard. Filter getters and setters delegate to the TabFilterLayout.
 */
package io.fruitful.dorsal.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.common.utils.Utils;
import io.fruitful.dorsal.data.entity.State;
import io.fruitful.dorsal.data.entity.SurfSpot;
import io.fruitful.dorsal.data.entity.Zone;
import io.fruitful.dorsal.ui.model.FilterObject;

public class FilterSearchLayout extends FrameLayout {

    /**
     * Animation lengths in milliseconds, for the cancel button and the filter bar.
     */
    public static final long SEARCH_ANIMATION_DURATION = 300;
    public static final long FILTER_ANIMATION_DURATION = 300;

    @BindView(R.id.text_search)
    EditText mTextSearch;

    @BindView(R.id.bt_cancel)
    View mButtonCancel;

    @BindView(R.id.filter_container)
    TabFilterLayout mTabFilterLayout;

    @BindView(R.id.progress_bar)
    View mSearchProgress;

    @BindView(R.id.search_container)
    View mSearchContainer;

    @BindView(R.id.text_state)
    TextView tvState;

    @BindView(R.id.text_zone)
    TextView tvZone;

    @BindView(R.id.text_location)
    TextView tvLocation;

    /**
     * Natural sizes captured on the first layout; they stay 0 until then, which showFilter and
     * showButtonCancel treat as not yet laid out.
     */
    private int mBtCancelWidth;
    private int mTabFilterHeight;
    /**
     * Visibility asked for before the first layout, applied by the layout listener once sizes are
     * known.
     */
    private boolean filterVisible;
    private boolean btCancelVisible;
    private OnSearchTextFocusChangeListener mTextFocusChangeListener;
    private OnSearchTextChangeListener mTextChangeListener;
    private int lightBackgroundColor;

    public FilterSearchLayout(Context context) {
        this(context, null);
    }

    public FilterSearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_search, this, true);
        ButterKnife.bind(this, view);
        if(attrs != null) {
            // Attributes are read only when the view comes from XML; a view built in code never
            // calls setCustomLightThemeEnabled here, so neither theme is applied and the layout
            // keeps its own colors.
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.FilterSearchLayout, defStyleAttr, 0);
            // index 0: background color of the light theme, index 1: light theme enabled
            lightBackgroundColor = attributes.getColor(0,
                    getResources().getColor(android.R.color.transparent));
            // Must run after lightBackgroundColor is read, because setThemeLight paints the filter
            // bar with it.
            setCustomLightThemeEnabled(attributes.getBoolean(1, false));
            attributes.recycle();
        }

        // The layout itself is made focusable so it can take focus away from the search text, as
        // performCancelClick does with requestFocus.
        setFocusable(true);
        setFocusableInTouchMode(true);
        showSearchProgress(false);

        requestFocus();

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Sizes are read while both views still have their inflated visibility; after the
                // GONE below they would measure as 0 and every later animation would run between 0
                // and 0.
                mTabFilterHeight = mTabFilterLayout.getHeight();
                mBtCancelWidth = mButtonCancel.getWidth();

                mTabFilterLayout.setVisibility(filterVisible ? VISIBLE : GONE);
                mButtonCancel.setVisibility(btCancelVisible ? VISIBLE : GONE);

                // unregister listener (this is important)
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public int getFilterTabHeight() {
        return mTabFilterLayout.getHeight();
    }

    public void showSearchProgress(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the progress bar's space, so nearby views do not shift
        // when it toggles.
        mSearchProgress.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    public void showSearchBox() {
        mSearchContainer.setVisibility(VISIBLE);
    }

    public void hideSearchBox() {
        mSearchContainer.setVisibility(GONE);
    }

    /**
     * Each branch sets the bar background, the three tab text colors and the three dropdown icons
     * together, so switching either way leaves no mix of themes.
     */
    public void setCustomLightThemeEnabled(boolean enabled) {
        if(enabled) {
            setThemeLight();
        } else {
            setThemeDefault();
        }
    }

    private void setThemeLight() {
        mTabFilterLayout.setBackgroundColor(lightBackgroundColor);
        tvState.setTextColor(getResources().getColorStateList(R.color.text_filter_tab_item_light));
        tvZone.setTextColor(getResources().getColorStateList(R.color.text_filter_tab_item_light));
        tvLocation.setTextColor(getResources().getColorStateList(R.color.text_filter_tab_item_light));
        tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_selector_dark, 0);
        tvZone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_selector_dark, 0);
        tvLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_selector_dark, 0);
    }

    private void setThemeDefault() {
        mTabFilterLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvState.setTextColor(getResources().getColorStateList(R.color.text_filter_tab_item));
        tvZone.setTextColor(getResources().getColorStateList(R.color.text_filter_tab_item));
        tvLocation.setTextColor(getResources().getColorStateList(R.color.text_filter_tab_item));
        tvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_selector, 0);
        tvZone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_selector, 0);
        tvLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_selector, 0);
    }

    public void showFilter(boolean show) {
        // Before the first layout the height is unknown, so only the request is stored and the
        // layout listener applies it later without animation.
        if(mTabFilterHeight <= 0) {
            filterVisible = show;
            return;
        }
        // Made visible first so the bar can grow from 0; when hiding, the height ends at 0 while
        // visibility stays VISIBLE.
        mTabFilterLayout.setVisibility(VISIBLE);
        // The name "filterHeight" makes ObjectAnimator call setFilterHeight with each fraction;
        // hiding a 120px bar goes from 1 to 0, so at fraction 0.5 the height is 60px.
        ObjectAnimator.ofFloat(this, "filterHeight", show ? 0f : 1f, show ? 1f : 0f)
                .setDuration(FILTER_ANIMATION_DURATION)
                .start();
    }

    public void showButtonCancel(boolean show) {
        // Same deferral as showFilter: until the first layout has measured the button, only the
        // request is remembered.
        if(mBtCancelWidth <= 0) {
            btCancelVisible = show;
            return;
        }
        mButtonCancel.setVisibility(View.VISIBLE);
        // Drives setCancelWidth by name; showing goes from 0 up to the measured width over
        // SEARCH_ANIMATION_DURATION.
        ObjectAnimator.ofFloat(this, "cancelWidth", show ? 0f : 1f, show ? 1f : 0f)
                .setDuration(SEARCH_ANIMATION_DURATION)
                .start();
    }

    /**
     * Public so ObjectAnimator can find it by name; renaming it breaks the cancel animation. The
     * cast truncates, so fraction 0.5 on an 85px button gives 42px.
     */
    public void setCancelWidth(float fraction) {
        ViewGroup.LayoutParams params = mButtonCancel.getLayoutParams();
        params.width = (int) (fraction * mBtCancelWidth);
        mButtonCancel.setLayoutParams(params);
        invalidate();
    }

    /**
     * Also reached by name from showFilter's animator; fraction 1 restores the measured height and
     * 0 collapses the bar, for example 0.33 of 100px gives 33px after truncation.
     */
    public void setFilterHeight(float fraction) {
        ViewGroup.LayoutParams params = mTabFilterLayout.getLayoutParams();
        params.height = (int) (fraction * mTabFilterHeight);
        mTabFilterLayout.setLayoutParams(params);
        invalidate();
    }

    public boolean isTextSearchFocus() {
        return mTextSearch.isFocused();
    }

    public void setAddAll(boolean isAdd) {
        mTabFilterLayout.setAddAll(isAdd);
    }

    @OnFocusChange(R.id.text_search)
    void onFocusTextSearch(View v, boolean hasFocus) {
        // Only gaining focus is handled here; the lost-focus event is sent by performCancelClick,
        // so leaving the box in other ways reports nothing.
        if(hasFocus) {
            showButtonCancel(true);
            performFocusChangeEvent(true);
        }
    }

    @OnTextChanged(value = R.id.text_search,
        callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextSearchChanged(Editable editable) {
        if(mTextChangeListener != null) {
            mTextChangeListener.onTextChanged(editable.toString());
        }
    }

    @OnClick(R.id.bt_cancel)
    void onClickCancelSearch() {
        performCancelClick();
    }

    public void performCancelClick() {
        // Order matters: the text is cleared and focus moved back to the layout before the
        // keyboard is hidden, and the listener hears of the lost focus only after text and filter
        // are reset.
        showButtonCancel(false);

        mTextSearch.clearFocus();
        mTextSearch.setText("");
        clearFilter();

        requestFocus();
        Utils.hideKeyBoard(getContext(), mTextSearch);

        performFocusChangeEvent(false);
    }

    public void performSearchFocus() {
        // Gaining focus here runs onFocusTextSearch, which shows the cancel button and notifies
        // the focus listener.
        mTextSearch.requestFocus();
    }

    public void setFilterState(State state) {
        mTabFilterLayout.setState(state);
    }

    public void setFilterZone(Zone zone) {
        mTabFilterLayout.setZone(zone);
    }

    public void setFilterLocation(SurfSpot spot) {
        mTabFilterLayout.setLocation(spot);
    }

    private void performFocusChangeEvent(boolean hasFocus) {
        if(mTextFocusChangeListener != null) {
            mTextFocusChangeListener.onFocusChange(hasFocus);
        }
    }

    public void setTextFocusChangeListener(OnSearchTextFocusChangeListener listener) {
        mTextFocusChangeListener = listener;
    }

    public void setOnFilterListener(TabFilterLayout.OnFilterListener listener) {
        mTabFilterLayout.setFilterListener(listener);
    }

    public void setTextChangeListener(OnSearchTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public FilterObject getFilterObject() {
        return mTabFilterLayout.getFilterObject();
    }

    public void setFilterObject(FilterObject filter) {
        mTabFilterLayout.setFilterObject(filter);
    }

    /**
     * Also called from performCancelClick, so cancelling a search resets the filter tabs too.
     */
    public void clearFilter() {
        mTabFilterLayout.clearFilter();
    }

    public void setFilterMode(TabFilterLayout.Mode mode) {
        mTabFilterLayout.setTabMode(mode);
    }

    public interface OnSearchTextFocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }

    public interface OnSearchTextChangeListener {
        void onTextChanged(String text);
    }
}
