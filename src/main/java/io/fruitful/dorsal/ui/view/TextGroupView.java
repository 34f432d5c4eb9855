/*
 * A compound FrameLayout with a title, an editable content field and an optional icon, built from
 * a layout and set up from XML attributes. Touches reach a GestureDetector that turns single taps
 * and long presses into posted callbacks. A touch does not reach it while the content has focus,
 * or when a touch begins on a clickable icon. Text edits clear the error flag and pass the text to
 * a change listener; the error flag adds a custom drawable state. RxTextGroupView wraps clicks,
 * icon clicks and long presses as observables. Each one installs the view's single listener on
 * subscribe and removes it on unsubscribe.
 */
package io.fruitful.dorsal.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;

import io.fruitful.dorsal.R;
import io.fruitful.dorsal.domain.login.ProfileManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class TextGroupView extends FrameLayout implements TextWatcher {

    /**
     * Merged into the drawable state only while the error flag is true, so backgrounds can style
     * the error case.
     */
    private static final int[] ERROR_STATE = {R.attr.state_error};

    @BindView(R.id.item_text_title)
    TextView mTitle;

    @BindView(R.id.item_text_content)
    EditText mContent;

    @BindView(R.id.item_icon)
    ImageView mIcon;
    /**
     * True only while a non-null icon listener is set; onInterceptTouchEvent reads it so that taps
     * on the icon do not also count as group taps.
     */
    private boolean mIconClickable;

    private OnTextGroupClickListener mOnTextGroupClickListener;

    private OnTextGroupLongPressListener mOnTextGroupLongPressListener;

    private OnTextChangedListener mOnTextGroupChangedListener;

    private GestureDetector mGestureDetector;
    /**
     * Read by onCreateDrawableState; change it only through setError so the drawable state is
     * rebuilt.
     */
    private boolean error = false;

    private final GestureDetector.OnGestureListener mGestureListener =
        new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mOnTextGroupClickListener != null) {
                    // Copied to a local so the posted runnable calls the listener set at tap time
                    // even if the field is cleared before it runs; posting also delays the
                    // callback until the current touch dispatch is done.
                    final OnTextGroupClickListener listener = mOnTextGroupClickListener;
                    post(() -> listener.onClick(TextGroupView.this));
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mOnTextGroupLongPressListener != null) {
                    final OnTextGroupLongPressListener listener = mOnTextGroupLongPressListener;
                    post(() -> listener.onLongPress(TextGroupView.this));
                }
            }
        };

    private boolean isReunion() {
        return ProfileManager.getInstance().isReunion();
    }

    /**
     * Edit mode is nothing more than the enabled state of the content field.
     */
    public boolean isContentInEditMode() {
        return mContent.isEnabled();
    }

    public void clearEditMode() {
        mContent.setEnabled(false);
        // Clearing focus matters because onInterceptTouchEvent skips gesture detection while the
        // content is focused; without it, taps would stay ignored after leaving edit mode.
        mContent.clearFocus();
    }

    public void setEditMode() {
        mContent.setEnabled(true);
        // While focused, taps on the view no longer reach the gesture detector, so editing does
        // not fire group clicks or long presses.
        mContent.requestFocus();
    }

    public TextGroupView(Context context) {
        this(context, null);
    }

    public TextGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_text_group, this, true);
        // Binding must come before any use of mContent, mTitle or mIcon; the inflate call attaches
        // the layout to this view so the ids can be found under it.
        ButterKnife.bind(this, this);
        // Registered before setContent runs below, so the initial content also passes through
        // afterTextChanged; non-blank XML content clears the error flag there.
        mContent.addTextChangedListener(this);

        String title = null, contentHint = null, content = null;
        Drawable iconDrawable = null;
        boolean contentEnable = true, numericOnly = false;
        // Default length limit used when there are no attributes or the attribute is absent.
        int maxLength = 4000;
        if (attrs != null) {
            TypedArray a =
                    context.obtainStyledAttributes(attrs, R.styleable.TextGroupView, defStyleAttr, 0);

            // Indices into R.styleable.TextGroupView
            title = a.getString(8);
            contentHint = a.getString(4);
            content = a.getString(2);
            iconDrawable = a.getDrawable(5);
            contentEnable = a.getBoolean(3, true);
            maxLength = a.getInteger(6, 4000);
            numericOnly = a.getBoolean(7, false);
            if (numericOnly) {
                mContent.setFilters(new InputFilter[]{NumberInputFilter.instance});
                // Raw input type shows a phone keypad but leaves the digit filtering to the input
                // filter.
                mContent.setRawInputType(InputType.TYPE_CLASS_PHONE);
            }
            // Applied after the numeric setup, so an explicit input type attribute overrides the
            // phone keypad when both are given.
            if (a.hasValue(0)) {
                mContent.setInputType(a.getInt(0, InputType.TYPE_CLASS_TEXT));
            }
            if(a.hasValue(1)){
                mContent.setImeOptions(a.getInt(1, EditorInfo.IME_ACTION_DONE));
            }

            // The TypedArray is returned to the pool here and must not be read afterwards.
            a.recycle();
        }

        // These setters run even without attributes, passing null, which leaves the title, content
        // and hint empty.
        setTitle(title);
        setContent(content);
        setContentHint(contentHint);
        // setMaxLength replaces the whole filter array, which drops the digit filter set earlier.
        setMaxLength(maxLength);
        if (numericOnly) {
            // This restores the digit filter alongside the length filter, so both apply; for
            // maxLength 10 only digits are accepted, up to 10 of them.
            mContent.setFilters(new InputFilter[]{NumberInputFilter.instance,
                    new InputFilter.LengthFilter(maxLength)});
        }
        mContent.setEnabled(contentEnable);
        // The icon stays hidden unless a drawable was given; setIconDrawable and setIconResource
        // later make it visible.
        if (iconDrawable == null) {
            mIcon.setVisibility(GONE);
        } else {
            mIcon.setVisibility(VISIBLE);
            setIconDrawable(iconDrawable);
        }

        mGestureDetector = new GestureDetector(context, mGestureListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector only observes the event; whether it is consumed is left to FrameLayout.
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Here intercept only decides whether the detector sees the event. The method returns the
        // superclass result, so children such as the EditText and icon still get the touch.
        boolean intercept = true;

        if (mIconClickable && mIcon.getVisibility() == VISIBLE) {
            // The icon hit test runs only on ACTION_DOWN, so a gesture starting on the icon hides
            // its down event from the detector. Its later move and up events are still fed in.
            if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                Rect rect =
                        new Rect(mIcon.getLeft(), mIcon.getTop(), mIcon.getRight(), mIcon.getBottom());
                // The point is compared with the icon's left, top, right and bottom as reported by
                // the icon.
                intercept = !rect.contains((int) ev.getX(), (int) ev.getY());
            }
        }

        // Any touch while the content is focused skips the detector, so taps and long presses made
        // during editing are not reported as group events.
        intercept &= !mContent.hasFocus();
        if (intercept) {
            mGestureDetector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(String title,boolean isAllCaps){
        setTitle(title);
        mTitle.setAllCaps(isAllCaps);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    public void setContentHint(String content) {
        mContent.setHint(content);
    }

    public void setContentHint(int resId) {
        mContent.setHint(resId);
    }

    /**
     * This fires afterTextChanged through the watcher, so programmatic content also reaches the
     * change listener and can clear the error.
     */
    public void setContent(CharSequence content) {
        mContent.setText(content);
    }

    public void setContent(int resId) {
        mContent.setText(resId);
    }

    public void setIconDrawable(Drawable iconDrawable) {
        mIcon.setVisibility(VISIBLE);
        mIcon.setImageDrawable(iconDrawable);
    }

    public void setIconResource(int resId) {
        mIcon.setVisibility(VISIBLE);
        mIcon.setImageResource(resId);
    }

    /**
     * Returns the field's live Editable, so edits to it change what the view shows.
     */
    public Editable getContent() {
        return mContent.getText();
    }

    public void setIconClickListener(OnClickListener viewClickListener) {
        // Passing null both removes the icon listener and turns icon touches back into ordinary
        // group touches for gesture detection.
        mIconClickable = viewClickListener != null;
        mIcon.setOnClickListener(viewClickListener);
    }

    public void setOnTextContentFocusChange(OnFocusChangeListener viewClickListener) {
        mContent.setOnFocusChangeListener(viewClickListener);
    }

    /**
     * Each subscription replaces the view's single click listener, and unsubscribing sets it to
     * null whatever listener is set at that time.
     */
    static class TextGroupViewClickOnSubscribe implements Observable.OnSubscribe<Void> {
        final TextGroupView view;

        TextGroupViewClickOnSubscribe(TextGroupView view) {
            this.view = view;
        }

        @Override
        public void call(final Subscriber<? super Void> subscriber) {
            OnTextGroupClickListener listener =
                    tv -> {
                        // Events that arrive after unsubscription but before the listener is
                        // removed are dropped; the emitted value is always null because the type
                        // is Void.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                        }
                    };
            view.setOnTextGroupClickListener(listener);

            subscriber.add(
                    new MainThreadSubscription() {
                        @Override
                        protected void onUnsubscribe() {
                            view.setOnTextGroupClickListener(null);
                        }
                    });
        }
    }

    static class TextGroupViewLongPressOnSubscribe implements Observable.OnSubscribe<Void> {
        final TextGroupView view;

        TextGroupViewLongPressOnSubscribe(TextGroupView view) {
            this.view = view;
        }

        @Override
        public void call(final Subscriber<? super Void> subscriber) {
            OnTextGroupLongPressListener listener =
                    tv -> {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                        }
                    };
            view.setOnTextGroupLongPressListener(listener);

            subscriber.add(
                    new MainThreadSubscription() {
                        @Override
                        protected void onUnsubscribe() {
                            view.setOnTextGroupLongPressListener(null);
                        }
                    });
        }
    }

    static final class TextGroupViewIconClickOnSubscribe implements Observable.OnSubscribe<Void> {
        final TextGroupView view;

        TextGroupViewIconClickOnSubscribe(TextGroupView view) {
            this.view = view;
        }

        @Override
        public void call(final Subscriber<? super Void> subscriber) {
            OnClickListener listener =
                    tv -> {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(null);
                        }
                    };
            // Going through setIconClickListener also sets mIconClickable, so while subscribed,
            // icon touches bypass group gesture detection.
            view.setIconClickListener(listener);

            subscriber.add(
                    new MainThreadSubscription() {
                        @Override
                        protected void onUnsubscribe() {
                            view.setIconClickListener(null);
                        }
                    });
        }
    }

    /**
     * Rx observables for the events of a {@link TextGroupView}.
     */
    public static class RxTextGroupView {

        public static Observable<CharSequence> textChanges(TextGroupView view) {
            // RxBinding emits the current text on subscribe and then each change of the content
            // field.
            return RxTextView.textChanges(view.mContent);
        }

        public static Observable<Void> clicks(TextGroupView view) {
            return Observable.create(new TextGroupViewClickOnSubscribe(view));
        }

        public static Observable<Void> clicksIcon(TextGroupView view) {
            return Observable.create(new TextGroupViewIconClickOnSubscribe(view));
        }

        public static Observable<Void> longPress(TextGroupView view) {
            return Observable.create(new TextGroupViewLongPressOnSubscribe(view));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only non-blank text clears the error; text of spaces alone leaves the error as it was.
        if(!TextUtils.isEmpty(s.toString().trim())){
            setError(false);
        }
        if (mOnTextGroupChangedListener != null) {
            // The listener is called only when the changed Editable's hash code matches that of
            // the field's own text; for the field's own Editable this always holds. It receives
            // the untrimmed text.
            if (mContent.getText().hashCode() == s.hashCode()) {
                mOnTextGroupChangedListener.onTextChanged(this, s.toString());
            }
        }
    }

    public void setOnTextGroupClickListener(OnTextGroupClickListener onTextGroupClickListener) {
        mOnTextGroupClickListener = onTextGroupClickListener;
    }

    public void setOnTextGroupLongPressListener(
            OnTextGroupLongPressListener onTextGroupLongPressListener) {
        mOnTextGroupLongPressListener = onTextGroupLongPressListener;
    }

    public void setOnTextGroupChangedListener(OnTextChangedListener onTextChangedListener) {
        mOnTextGroupChangedListener = onTextChangedListener;
    }

    public void setError(boolean error) {
        this.error = error;
        // Rebuilds the drawable state, which calls onCreateDrawableState below.
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to append state_error.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (error) {
            mergeDrawableStates(drawableState, ERROR_STATE);
        }
        return drawableState;
    }

    /**
     * Replaces every filter, so on a numeric-only view calling setMaxLength(10) removes the digit
     * filter and leaves only the length limit.
     */
    public void setMaxLength(int maxLength) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        mContent.setFilters(FilterArray);
    }

    public void setSingleLine(boolean isSingleLine) {
        mContent.setSingleLine(isSingleLine);
    }

    public interface OnTextChangedListener {
        /**
         * Called from afterTextChanged with the full text of the content field.
         */
        void onTextChanged(TextGroupView view, String content);
    }

    public interface OnTextGroupClickListener {
        void onClick(TextGroupView view);
    }

    public interface OnTextGroupLongPressListener {
        void onLongPress(TextGroupView view);
    }
}
