package midevan.demo.thietkeapp;

/**
 * The app's own resource ids that the views of the util package read.
 */
public final class ResourceIds
{
    public static final class Styleable
    {
        /** The attributes of TintableImageView; the first is the colour state list that tints it. */
        public static final int[] TintableImageView = R.styleable.TintableImageView;
    }
}
