package midevan.demo.thietkeapp.util;

import midevan.demo.thietkeapp.Main2Activity;

/**
 * This utility class contains application constants and some other important variables required
 * to the functioning of this application.
 */
public class AppConstants
{
    public static String PRIVACY_POLICY_URL = "https://demo.appmaker.example/chinh-sach-chung.html";
    /**
     * Ends with a slash, so callers can append relative file names directly.
     */
    public static String IMAGE_BASE_URL = "https://st.appmaker.example/uploads/company1/";
    /**
     * The shop API. Ends with a slash, so callers can append the name of what they ask for.
     */
    public static String API_URL = "https://demo.appmaker.example/api/";

    public static Main2Activity mainActivity = new Main2Activity();
}
