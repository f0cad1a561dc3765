/*
 * Plain holder for one product row, filled by ShopApi.products; image holds a full URL formed from
 * IMAGE_BASE_URL and the row's Avatar.
 */
package midevan.demo.thietkeapp.model;

/**
 * A product of the shop: its id, name, image URL, price and category id.
 */
public class ChannelInfo
{
    private int id;
    private String title;
    private String image;
    /**
     * Read with optInt, so a missing or non-numeric Price becomes 0, and the screens show 0 as the
     * lienhe string.
     */
    private int price;
    /**
     * Carried so a tapped product can open its screen with both ids.
     */
    private int categoryId;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public int getPrice()
    {
        return price;
    }

    public void setPrice(int price)
    {
        this.price = price;
    }

    public int getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(int categoryId)
    {
        this.categoryId = categoryId;
    }
}
