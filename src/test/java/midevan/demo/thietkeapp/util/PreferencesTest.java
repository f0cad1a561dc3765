/*
 * Round-trips a UserInfo through UserPreferences and checks that clearUser also wipes the theme
 * that ThemePreferences reads. Every step uses a new preferences object, so the assertions show
 * the values live in SharedPreferences, not in an instance.
 */
package midevan.demo.thietkeapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import midevan.demo.thietkeapp.model.ThemeColor;
import midevan.demo.thietkeapp.model.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every field that loadUser reads back gets a distinct value, some with non-ASCII text, so a
     * field that is dropped, swapped or garbled shows up.
     */
    private static UserInfo user() {
        UserInfo user = new UserInfo();
        user.setId(7);
        user.setName("Nguyễn An");
        user.setEmail("an@example.com");
        user.setAvatar("an.png");
        user.setAccessToken("token-7");
        user.setAddress("Hà Nội");
        user.setPhone("0901234567");
        return user;
    }

    @Test
    public void savedUserLoadsBackAndANullUserChangesNothing() {
        new UserPreferences(context).saveUser(user());
        // Saving null after a real user is asserted to leave the stored user in place.
        new UserPreferences(context).saveUser(null);

        UserInfo loaded = new UserPreferences(context).loadUser();
        assertEquals(7, loaded.getId());
        assertEquals("Nguyễn An", loaded.getName());
        assertEquals("an@example.com", loaded.getEmail());
        assertEquals("an.png", loaded.getAvatar());
        assertEquals("token-7", loaded.getAccessToken());
        assertEquals("Hà Nội", loaded.getAddress());
        assertEquals("0901234567", loaded.getPhone());
    }

    @Test
    public void clearUserDropsTheUserAndTheTheme() {
        new UserPreferences(context).saveUser(user());
        // Writes the theme keys straight into the "midevan.co" file, which ThemePreferences is
        // asserted to read. commit writes synchronously, so the load below already sees them.
        context.getSharedPreferences("midevan.co", Context.MODE_PRIVATE).edit()
                .putInt("Mytype", 2).putString("myColor", "#C62828").commit();
        ThemeColor theme = new ThemePreferences(context).loadTheme();
        assertEquals(2, theme.getId());
        assertEquals("#C62828", theme.getColor());

        // clearUser is asserted to remove the theme keys as well as the user's.
        new UserPreferences(context).clearUser();

        UserInfo cleared = new UserPreferences(context).loadUser();
        // After clearing, loadUser gives defaults, id 0 and null strings, not a null user.
        assertEquals(0, cleared.getId());
        assertNull(cleared.getName());
        theme = new ThemePreferences(context).loadTheme();
        assertEquals(0, theme.getId());
        assertNull(theme.getColor());
    }
}
