/*
 * A reusable title bar that inflates its own layout and fills it from XML attributes. The
 * constructor inflates the layout, initView looks up the child views, applies the styled
 * attributes and routes clicks back to this class, and only then is the layout attached. Public
 * methods later show, hide or restyle the parts; the show methods keep each side showing either an
 * icon or a text button, not both. Clicks go to a TitleBarOnClickListener if one is set; otherwise
 * a few built-in defaults apply. Changing the bar colour also tints the status bar only when
 * mAutoSetStatusBarColor is true.
 */
package finn.sunday.common.activity.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sunday.common.R;

import finn.sunday.common.utils.StatusBarUtil;

public class BaseTitleBar extends ConstraintLayout implements View.OnClickListener {
    private View mRootView;
    private Button leftText;
    private Button rightText;
    private ImageButton leftImage;
    private ImageButton rightImage;
    private TextView title;
    private TextView tvTime;
    private LinearLayout llTimeSelect;
    private AutoCompleteTextView tvContent;
    private LinearLayout llInputSearch;
    private ImageView ivClear;
    /**
     * Read from XML only when no background drawable is given; the setter changes it later. Only
     * setBackGroundColor reads it, so changing it never recolours the status bar by itself.
     */
    private boolean mAutoSetStatusBarColor = false;
    /**
     * When null, onClick uses the built-in default actions instead of forwarding clicks.
     */
    private TitleBarOnClickListener clickListener;
    private View bottomLine;

    public BaseTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this as parent but attachToRoot false gives the root this layout's
        // params, and addView attaches it once initView has finished. mRootView must be assigned
        // first, because initView sets its background.
        mRootView = LayoutInflater.from(context).inflate(R.layout.v_titlebar, this, false);
        initView(context,attrs,mRootView);
        addView(mRootView);
    }

    /**
     * Passing null brings back the default click behaviour in onClick.
     */
    public void setClickListener(TitleBarOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public BaseTitleBar(Context context) {
        this(context,null);
    }
    public BaseTitleBar(Context context,AttributeSet attrs) {
        // A defStyle of 0 means the XML attributes and the layout's own values are the only
        // styling sources.
        this(context,attrs,0);
    }
    /**
     * Leaves the time selector as it was, so calling setTimeSelect first and then this can leave
     * both visible.
     */
    public void setSearchStatus(){
        llInputSearch.setVisibility(VISIBLE);
        title.setVisibility(GONE);
    }
    public void setTimeSelect(){
        llInputSearch.setVisibility(GONE);
        title.setVisibility(GONE);
        llTimeSelect.setVisibility(VISIBLE);
    }
    /**
     * Registers this class as the click listener on six views: the icons, the text buttons, the
     * clear icon and the time selector. The title and the time text get no listener. With no
     * AttributeSet, as from the one-argument constructor, every child keeps the values set in the
     * layout XML.
     */
    private void initView(Context context, AttributeSet attr, View rootView) {
        leftImage = (ImageButton) rootView.findViewById(R.id.left_image);
        rightImage = (ImageButton) rootView.findViewById(R.id.right_image);
        title = (TextView) rootView.findViewById(R.id.bar_title);
        tvTime = (TextView) rootView.findViewById(R.id.tv_track_time);
        leftText = (Button) rootView.findViewById(R.id.left_text);
        rightText = (Button) rootView.findViewById(R.id.right_text);
        bottomLine=rootView.findViewById(R.id.bottom_line);
        llInputSearch=rootView.findViewById(R.id.ll_input_search);
        llTimeSelect=rootView.findViewById(R.id.ll_time_select);
        ivClear=rootView.findViewById(R.id.iv_clear);
        tvContent=rootView.findViewById(R.id.tv_content);
        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        llTimeSelect.setOnClickListener(this);

        if (null != attr) {
            TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.BaseTitleBar);
            //背景色
            Drawable drawableRes = typedArray.getDrawable(R.styleable.BaseTitleBar_backgroundRes);
            // A background drawable takes priority over a colour. In that branch
            // autoSetStatusBarColor is never read, so the status bar is not tinted.
            if (null != drawableRes) {
                mRootView.setBackground(drawableRes);
            } else {
                int bgColor = typedArray.getColor(R.styleable.BaseTitleBar_backgroundColor, getResources().getColor(R.color.titlebar_bg_color));
                mRootView.setBackgroundColor(bgColor);
                mAutoSetStatusBarColor = typedArray.getBoolean(R.styleable.BaseTitleBar_autoSetStatusBarColor, false);
                if (mAutoSetStatusBarColor) {
                    // The cast requires the view's context to be an Activity; any other context
                    // throws ClassCastException here.
                    StatusBarUtil.setColor((Activity) getContext(), bgColor);
                }
            }
            //左侧图标
            boolean showLeftIcon = typedArray.getBoolean(R.styleable.BaseTitleBar_showLeftIcon, true);
            leftImage.setVisibility(showLeftIcon ? VISIBLE : GONE);
            if (showLeftIcon) {
                leftText.setVisibility(GONE);
            }
            Drawable leftDrawableRes = typedArray.getDrawable(R.styleable.BaseTitleBar_leftIcon);
            if (null != leftDrawableRes) {
                leftImage.setImageDrawable(leftDrawableRes);
            }
            //左侧文字
            boolean showLeftText = typedArray.getBoolean(R.styleable.BaseTitleBar_showLeftText, false);
            // This runs after the icon step, so text wins when both flags are set. With
            // showLeftIcon=true and showLeftText=true, the icon first becomes VISIBLE and the text
            // GONE, then the text becomes VISIBLE and the icon GONE. With both false, both stay
            // GONE.
            leftText.setVisibility(showLeftText ? VISIBLE : GONE);
            if (showLeftText) {
                leftImage.setVisibility(GONE);
            }
            float leftTextSize = typedArray.getDimension(R.styleable.BaseTitleBar_leftTextSize, getResources().getDimension(R.dimen.btn_text_size));
            // getDimension already returns pixels, so the size is applied in PX to avoid scaling
            // it again by density.
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);

            int leftTextColor = typedArray.getColor(R.styleable.BaseTitleBar_leftTextColor, getResources().getColor(R.color.titlebar_title_color));
            leftText.setTextColor(leftTextColor);
            //左侧文字
            String leftTextString = typedArray.getString(R.styleable.BaseTitleBar_leftText);
            // An empty or missing attribute keeps the text from the layout XML.
            if (!TextUtils.isEmpty(leftTextString)) {
                leftText.setText(leftTextString);
            }
            //title
            boolean showTitle = typedArray.getBoolean(R.styleable.BaseTitleBar_showTitle, true);
            title.setVisibility(showTitle ? VISIBLE : GONE);
            float titleSize = typedArray.getDimension(R.styleable.BaseTitleBar_titleTextSize, getResources().getDimension(R.dimen.title_size));
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

            int titleColor = typedArray.getColor(R.styleable.BaseTitleBar_titleTextColor, getResources().getColor(R.color.titlebar_title_color));
            title.setTextColor(titleColor);

            String titleText = typedArray.getString(R.styleable.BaseTitleBar_titleText);
            if (!TextUtils.isEmpty(titleText)) {
                title.setText(titleText);
            }
            //右侧图标
            boolean showRightIcon = typedArray.getBoolean(R.styleable.BaseTitleBar_showRightIcon, false);
            rightImage.setVisibility(showRightIcon ? VISIBLE : GONE);
            if (showRightIcon) {
                rightText.setVisibility(GONE);
            }
            Drawable rightDrawableRes = typedArray.getDrawable(R.styleable.BaseTitleBar_rightIcon);
            if (null != rightDrawableRes) {
                rightImage.setImageDrawable(rightDrawableRes);
            }
            //右侧文字
            boolean showRightText = typedArray.getBoolean(R.styleable.BaseTitleBar_showRightText, false);
            // Same ordering as the left side, except both right flags default to false, so by
            // default neither right control shows.
            rightText.setVisibility(showRightText ? VISIBLE : GONE);
            if (showRightText) {
                rightImage.setVisibility(GONE);
            }
            float rightextSize = typedArray.getDimension(R.styleable.BaseTitleBar_rightTextSize, getResources().getDimension(R.dimen.btn_text_size));
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightextSize);

            int rightTextColor = typedArray.getColor(R.styleable.BaseTitleBar_rightTextColor, getResources().getColor(R.color.titlebar_title_color));
            rightText.setTextColor(rightTextColor);

            String rightTextString = typedArray.getString(R.styleable.BaseTitleBar_rightText);
            if (!TextUtils.isEmpty(rightTextString)) {
                rightText.setText(rightTextString);
            }
            boolean showBottom = typedArray.getBoolean(R.styleable.BaseTitleBar_showBottom, false);
            bottomLine.setVisibility(showBottom ? VISIBLE : GONE);
            // The TypedArray is recycled only after the last attribute has been read.
            typedArray.recycle();
        }
    }

    /**
     * Affects only later setBackGroundColor calls. It does not recolour the current status bar.
     */
    public void setmAutoSetStatusBarColor(boolean mAutoSetStatusBarColor) {
        this.mAutoSetStatusBarColor = mAutoSetStatusBarColor;
    }

    public ImageButton getLeftImage() {
        return leftImage;
    }

    public ImageButton getRightImage() {
        return rightImage;
    }

    public Button getLeftText() {
        return leftText;
    }

    public Button getRightText() {
        return rightText;
    }

    public TextView getTitle() {
        return title;
    }

    public String getTitleText() {
        return title.getText().toString();
    }

    /**
     * Only the inflated child is hidden; this container itself keeps its own visibility.
     */
    public void hidden() {
        mRootView.setVisibility(GONE);
    }
    public void hiddenBottomLine(){
        bottomLine.setVisibility(GONE);
    }
    public void setTitleText(CharSequence text) {
        title.setText(text);
    }

    public void setTitleText(@StringRes int id) {
        title.setText(id);
    }

    /**
     * The size is in pixels; zero or negative values are ignored and the current size is kept.
     */
    public void setTitleSize(float size) {
        if (size > 0)
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTitleColor(@ColorInt int colorRes) {
        title.setTextColor(colorRes);
    }

    public void hiddenTitle() {
        title.setVisibility(GONE);
    }

    public void showTitle() {
        title.setVisibility(VISIBLE);
    }


    public void setLeftImage(Drawable drawable) {
        leftImage.setImageDrawable(drawable);
    }

    public void setLeftImage(Bitmap bitmap) {
        leftImage.setImageBitmap(bitmap);
    }

    public void setLeftImage(@DrawableRes int resId) {
        leftImage.setImageResource(resId);
    }

    /**
     * Replaces this class as the left icon's listener, so neither the default finish nor
     * onLeftIconClick runs for that icon afterwards.
     */
    public void setLeftImageOnClick(OnClickListener onClickListener) {
        leftImage.setOnClickListener(onClickListener);
    }

    public void hiddenLeftImage() {
        leftImage.setVisibility(GONE);
    }

    public void showLeftImage() {
        leftImage.setVisibility(VISIBLE);
        leftText.setVisibility(GONE);
    }

    public void setLeftText(CharSequence text) {
        leftText.setText(text);
    }
    public void setTimeText(CharSequence text) {
        tvTime.setText(text);
    }
    public void setLeftText(@StringRes int textId) {
        leftText.setText(textId);
    }

    public void setLeftTextColor(@ColorInt int colorRes) {
        leftText.setTextColor(colorRes);
    }

    /**
     * Despite the method name, this sets the left text size in pixels; sizes of zero or less are
     * ignored.
     */
    public void setLeftTextColor(float size) {
        if (size > 0)
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void hiddenLeftText() {
        leftText.setVisibility(GONE);
    }

    public void showLeftText() {
        leftText.setVisibility(VISIBLE);
        leftImage.setVisibility(GONE);
    }


    public void setRightImage(Drawable drawable) {
        rightImage.setImageDrawable(drawable);
    }

    public void setRightImage(Bitmap bitmap) {
        rightImage.setImageBitmap(bitmap);
    }

    public void setRightImage(@DrawableRes int resId) {
        rightImage.setImageResource(resId);
    }

    public void hiddenRightImage() {
        rightImage.setVisibility(GONE);
    }

    public void showRightImage() {
        rightImage.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
    }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
    }

    public void setRightText(@StringRes int textId) {
        rightText.setText(textId);
    }

    public void setRightTextColor(@ColorInt int colorInt) {
        rightText.setTextColor(colorInt);
    }

    /**
     * Sets the right text size in pixels, not a colour; sizes of zero or less are ignored.
     */
    public void setRightTextColor(float size) {
        if (size > 0)
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void hiddenRightText() {
        rightText.setVisibility(GONE);
    }

    /**
     * Unlike showRightText, this leaves the right icon's visibility unchanged.
     */
    public void setRightTextVisibility(int visibility){
        rightText.setVisibility(visibility);
    }

    public void showRightText() {
        rightText.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
    }

    /**
     * An empty or null text keeps the current label. The given listener replaces this class on the
     * right text, so onRightTextClick is no longer delivered for it.
     */
    public void showRightTextOnClick(String text,OnClickListener onClickListener) {
        rightText.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
        if (!TextUtils.isEmpty(text)){
            rightText.setText(text);
        }
        rightText.setOnClickListener(onClickListener);
    }
    public void showRightText(String text) {
        rightText.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
        if (!TextUtils.isEmpty(text)){
            rightText.setText(text);
        }
    }

    /**
     * The background is set before the status bar is tinted. Tinting needs an Activity context.
     */
    public void setBackGroundColor(int color) {
        mRootView.setBackgroundColor(color);
        if (mAutoSetStatusBarColor)
            StatusBarUtil.setColor((Activity) getContext(), color);
    }

    /**
     * Color.parseColor accepts forms like "#FF0000" or "#80FF0000". If parsing throws, for an
     * unknown or null string, the method returns and changes nothing.
     */
    public void setBackGroundColor(String colorString) {
        int color=0 ;
        try{
            color= Color.parseColor(colorString);
        }catch(Exception e){
            return;
        }
        if (mAutoSetStatusBarColor)
            StatusBarUtil.setColor((Activity) getContext(), color);
        mRootView.setBackgroundColor(color);
    }

    @Override
    public void onClick(View v) {
        // Default mode acts only on visible views. The left icon finishes the hosting Activity and
        // the clear icon empties the input. The text buttons and the time selector do nothing
        // here.
        if (clickListener == null) {
            if (v.getVisibility() == VISIBLE) {
                if (v.getId() == R.id.left_image) {
                    ((Activity) getContext()).finish();
                }else if (v.getId()==R.id.iv_clear){
                    tvContent.setText("");
                } else if (v.getId() == R.id.ll_time_select) {
                }
            }
        } else {
            // library R ids are not constant, so no switch here
            int id = v.getId();
            if (id == R.id.left_image) {
                clickListener.onLeftIconClick(v);
            } else if (id == R.id.left_text) {
                clickListener.onLeftTextClick(v);
            } else if (id == R.id.right_image) {
                clickListener.onRightIconClick(v);
            } else if (id == R.id.right_text) {
                clickListener.onRightTextClick(v);
            } else if (id == R.id.ll_time_select) {
                clickListener.onTimeSelectClick(v);
            } else if (id == R.id.iv_clear) {
                // The clear icon is handled here and never forwarded to the listener, so the input
                // is emptied in both modes.
                tvContent.setText("");
            }
        }
    }
    /**
     * Returns the current text of the search input, whether or not the search row is visible.
     */
    public String getInputContent(){
        return tvContent.getText().toString();
    }
    public AutoCompleteTextView getInputContentView(){
        return tvContent;
    }
    /**
     * Callbacks are reached only through onClick, and only for controls still using this class as
     * their click listener.
     */
    public interface TitleBarOnClickListener {
        /**
         * 点击左侧按钮回调
         *
         * @param v
         */
        void onLeftIconClick(View v);

        /**
         * 点击左侧文字按钮回调
         *
         * @param v
         */
        void onLeftTextClick(View v);

        /**
         * 点击右侧按钮回调
         *
         * @param v
         */
        void onRightIconClick(View v);

        /**
         * 点击右侧文字按钮回调
         *
         * @param v
         */
        void onRightTextClick(View v);
        /**
         * Called when the time selector row is clicked, which setTimeSelect makes visible.
         */
        void onTimeSelectClick(View v);
    }
}
