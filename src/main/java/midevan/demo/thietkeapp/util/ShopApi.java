/*
 * Each instance makes one GET to API_URL plus a name, sends its key/value pairs as params, and
 * hands the parsed JSONArray to onPostExecute, which callers override to bind views. The static
 * mappers turn rows into model lists, reading each field with an opt getter so a missing field
 * gives 0 or an empty string instead of an exception. As with any AsyncTask, an instance may be
 * executed only once, so every request builds a new one.
 */
package midevan.demo.thietkeapp.util;

import android.os.AsyncTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import midevan.demo.thietkeapp.model.ChannelInfo;
import midevan.demo.thietkeapp.model.GameInfo;
import midevan.demo.thietkeapp.model.ItemInfo;
import midevan.demo.thietkeapp.model.ProductDetail;

/**
 * Asks the shop API for one of its arrays with "GET", off the main thread. Callers bind the rows
 * in onPostExecute, on the UI thread. An answer that is not a JSON array gives no rows.
 */
public class ShopApi extends AsyncTask<Void, Void, JSONArray>
{
    /**
     * Fixed in the constructor from AppConstants.API_URL, so a later change to API_URL reaches
     * only tasks built afterwards.
     */
    private final String url;
    private final List<NameValuePair> params = new ArrayList<NameValuePair>();

    /**
     * @param name What is asked for, such as "products".
     * @param keysAndValues The params, a key followed by its value.
     */
    public ShopApi(String name, Object... keysAndValues)
    {
        url = AppConstants.API_URL + name;
        // Pairs are read two at a time and an odd last element is dropped: ("UserID", 7) gives one
        // param UserID=7, and String.valueOf turns the int into "7".
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
        {
            params.add(new BasicNameValuePair(String.valueOf(keysAndValues[i]), String.valueOf(keysAndValues[i + 1])));
        }
    }

    @Override
    protected JSONArray doInBackground(Void... none)
    {
        try
        {
            // Runs on a worker thread. Any exception, whether from the request or from parsing,
            // ends as an empty array, so the caller binds zero rows and nothing is thrown to the
            // UI thread.
            return new JSONArray(new HttpClientHelper().sendRequest(url, "GET", params));
        }
        catch (Exception e)
        {
            return new JSONArray();
        }
    }

    public static List<GameInfo> categories(JSONArray rows)
    {
        List<GameInfo> categories = new ArrayList<GameInfo>();
        for (int i = 0; i < rows.length(); i++)
        {
            JSONObject row = rows.optJSONObject(i);
            GameInfo category = new GameInfo();
            // A missing CategoryID gives 0 and a missing CategoryName an empty string.
            category.setId(row.optInt("CategoryID"));
            category.setTitle(row.optString("CategoryName"));
            categories.add(category);
        }
        return categories;
    }

    /** The image is a file name put after IMAGE_BASE_URL. */
    public static List<ChannelInfo> products(JSONArray rows)
    {
        List<ChannelInfo> products = new ArrayList<ChannelInfo>();
        for (int i = 0; i < rows.length(); i++)
        {
            JSONObject row = rows.optJSONObject(i);
            ChannelInfo product = new ChannelInfo();
            product.setId(row.optInt("ProductID"));
            product.setTitle(row.optString("ProductName"));
            // With no Avatar field optString gives an empty string, so the image URL is the base
            // URL alone.
            product.setImage(AppConstants.IMAGE_BASE_URL + row.optString("Avatar"));
            // optInt gives 0 for a missing Price, which the screens show as the lienhe string.
            product.setPrice(row.optInt("Price"));
            product.setCategoryId(row.optInt("CategoryID"));
            products.add(product);
        }
        return products;
    }

    public static List<ProductDetail> images(JSONArray rows)
    {
        List<ProductDetail> images = new ArrayList<ProductDetail>();
        for (int i = 0; i < rows.length(); i++)
        {
            JSONObject row = rows.optJSONObject(i);
            ProductDetail image = new ProductDetail();
            image.setProductId(row.optInt("ProductID"));
            image.setCategoryId(row.optInt("CategoryID"));
            // Image rows carry the file name in Image, where product rows use Avatar.
            image.setImage(AppConstants.IMAGE_BASE_URL + row.optString("Image"));
            images.add(image);
        }
        return images;
    }

    public static List<ItemInfo> orders(JSONArray rows)
    {
        List<ItemInfo> orders = new ArrayList<ItemInfo>();
        for (int i = 0; i < rows.length(); i++)
        {
            JSONObject row = rows.optJSONObject(i);
            ItemInfo order = new ItemInfo();
            // The date is kept as the API's text; a missing Total reads as 0.
            order.setCreateDate(row.optString("CreateDate"));
            order.setTotal(row.optInt("Total"));
            orders.add(order);
        }
        return orders;
    }
}
