package midevan.demo.thietkeapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import midevan.demo.thietkeapp.model.UserInfo;

/**
 * This class interacts with application's shared preferences to get the recorded user values
 * if any.
 */
public class UserPreferences
{
    /** Name of this class. */
    private final String TAG = UserPreferences.class.getName();

    /** This variable will be used to configure the {@link #preferences} mode into private mode. */
    private int privateMode = Context.MODE_PRIVATE;

    /** This is the default {@link Context} which will be used in this class. */
    private Context context;

    /**
     * This is the android preferences manager which will be used to get the stored user
     * information.
     */
    private SharedPreferences preferences;

    /** This variable will be used to edit the values of {@link #preferences}. */
    private SharedPreferences.Editor editor;

    /**
     * Initializes a new instance of {@link UserPreferences} with the context specified.
     *
     * @param context This is the default context which will be used in this class.
     */
    public UserPreferences(final Context context)
    {
        this.context = context;
        // Uses the same file as ThemePreferences; see clearUser.
        preferences = this.context.getSharedPreferences("midevan.co", privateMode);
        editor = preferences.edit();
    }

    /**
     * Returns a user which is saved in the shared preferences.
     * @return a user which is saved in the shared preferences.
     */
    public UserInfo loadUser()
    {
        UserInfo user = new UserInfo();
        // Each key is read into the same field saveUser writes it from. Both methods must keep
        // these pairs matched. Missing keys give id 0 and null strings.
        user.setId(preferences.getInt("UserID", 0));

        user.setName(preferences.getString("UserName", null));
        user.setEmail(preferences.getString("Email", null));
        user.setAvatar(preferences.getString("Avatar", null));
        user.setAccessToken(preferences.getString("AccessToken", null));
        user.setAddress(preferences.getString("Address", null));
        user.setPhone(preferences.getString("Phone", null));

        return user;
    }

    /**
     * This method saves a user in the shared preferences.
     *
     * @param user This object will be saved in the shared preferences.
     */
    public void saveUser(UserInfo user)
    {
        // A null user leaves the stored values untouched.
        if (user == null)
        {
            return;
        }
        editor.putInt("UserID", user.getId());

        editor.putString("UserName", user.getName());
        editor.putString("Avatar", user.getAvatar());
        editor.putString("Email", user.getEmail());
        editor.putString("AccessToken", user.getAccessToken());
        editor.putString("Address", user.getAddress());
        editor.putString("Phone", user.getPhone());
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * This methods clears all the preferences which are currently stored. This will result in
     * clearing the logged in user which might be saved in the preferences.
     */
    public void clearUser()
    {
        // Clears every key in the shared "midevan.co" file, including the theme values that
        // ThemePreferences reads.
        editor.clear();
        editor.commit();
    }
}
