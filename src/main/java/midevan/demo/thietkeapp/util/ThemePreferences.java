package midevan.demo.thietkeapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import midevan.demo.thietkeapp.model.ThemeColor;

/**
 * This class interacts with application's shared preferences to get the recorded theme values
 * last selected by the user, if any.
 */
public class ThemePreferences
{
    /** Name of this class. */
    private final String TAG = ThemePreferences.class.getName();

    /** This variable will be used to configure the {@link #preferences} mode into private mode. */
    private int privateMode = Context.MODE_PRIVATE;

    /**
     * This is the default {@link Context} which will be used in this class.
     */
    private Context context;


    /**
     * This is the android preferences manager which will be used to get the stored theme
     * information.
     */
    private SharedPreferences preferences;

    /**
     * This variable will be used to edit the values of {@link #preferences}.
     */
    private SharedPreferences.Editor editor;

    /**
     * Initializes a new instance of {@link ThemePreferences} with the context specified.
     *
     * @param context This is the default context which will be used in this class.
     */
    public ThemePreferences(final Context context)
    {
        this.context = context;
        // This is the same file UserPreferences uses, so its clearUser
        // also removes the theme values.
        preferences = this.context.getSharedPreferences("midevan.co", privateMode);
        editor = preferences.edit();
    }

    /**
     * Returns a theme which is saved in the shared preferences.
     * @return a theme which is saved in the shared preferences.
     */
    public ThemeColor loadTheme()
    {
        ThemeColor themeColor = new ThemeColor();
        // When nothing has been saved, the theme has id 0 and a null color.
        themeColor.setId(preferences.getInt("Mytype", 0));
        themeColor.setColor(preferences.getString("myColor", null));
        return themeColor;
    }
}
