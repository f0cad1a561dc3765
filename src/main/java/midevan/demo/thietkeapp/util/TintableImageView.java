package midevan.demo.thietkeapp.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import midevan.demo.thietkeapp.R;

/**
 * An {@link AppCompatImageView} subclass that tints its contents with a color state list that
 * follows the drawable state of the view.
 */
public class TintableImageView extends AppCompatImageView
{
    /**
    * This fields stores the color state list that would be used for the drawable state of view
    * bound to this instance.
    */
    private ColorStateList colorStateList;

    /**
     * Initializes a new instance of {@link TintableImageView}.
     *
     * @param context The context used to initialize the base working.
     */
    public TintableImageView(final Context context)
    {
        super(context);
    }

    /**
     * Initializes a new instance of {@link TintableImageView}.
     *
     * @param context The context used to initialize the base working.
     * @param attrs The attrs of this view provided by the view inflater.
     */
    public TintableImageView(final Context context, final AttributeSet attrs)
    {
        // Only the constructors with attributes read the tint. After the one-argument constructor,
        // no tint is set until setColorFilter(ColorStateList) is called.
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    /**
     * Initializes a new instance of {@link TintableImageView}.
     *
     * @param context The context used to initialize the base working.
     * @param attrs The attrs of this view provided by the view inflater.
     * @param defStyle The style to apply to this view. If 0, no style will be applied (beyond what
    *                 is included in the theme). This may either be an attribute resource, whose value will
    *                 be retrieved from the current theme, or an explicit style resource.
     */
    public TintableImageView(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
    }

    /**
     * Sets the color filter of this view to the color of the state list that matches the
     * current drawable state.
     */
    private void updateTint()
    {
        // Color 0 is used when no state in the list matches. Callers must have already checked
        // colorStateList for null.
        setColorFilter(colorStateList.getColorForState(getDrawableState(), 0));
    }

    /**
     * Reads the arguments defined by user in the view's XML attributes.
     * This method reads the first attribute of the TintableImageView styleable, which is used as
     * color state list to tint the contents.
     *
     * @param context The context used to initialize the base working.
     * @param attrs The attrs of this view provided by the view inflater.
     * @param defStyle The style to apply to this view. If 0, no style will be applied (beyond what
     *                 is included in the theme). This may either be an attribute resource, whose value will
     *                 be retrieved from the current theme, or an explicit style resource.
     */
    private void readAttributes(final Context context, final AttributeSet attrs, final int defStyle)
    {
        // No default style resource is passed.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TintableImageView, defStyle, 0);
// Updating the color
        this.colorStateList = styledAttributes.getColorStateList(R.styleable.TintableImageView_tint);
        if (colorStateList != null)
        {
            updateTint();
        }

        // The typed array must be recycled once it has been read.
        styledAttributes.recycle();
    }

    @Override
    protected void drawableStateChanged()
    {
        super.drawableStateChanged();
        // The base constructor can trigger this before readAttributes runs, while colorStateList
        // is still null. A list that is not stateful never changes color, so it is not reapplied.
        if ((colorStateList != null) && (colorStateList.isStateful()))
        {
            updateTint();
        }
    }

    /**
     * colorStateList must not be null. It is kept so later drawable state changes retint the
     * image.
     */
    public void setColorFilter(ColorStateList colorStateList)
    {
        this.colorStateList = colorStateList;
        super.setColorFilter(colorStateList.getColorForState(getDrawableState(), 0));
    }
}
