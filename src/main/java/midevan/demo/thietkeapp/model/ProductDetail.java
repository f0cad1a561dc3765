/*
 * Plain holder filled by ShopApi.images, one per image row; withArguments copies all three fields
 * into a pager page, and an enabled page opens the product with both ids.
 */
package midevan.demo.thietkeapp.model;

/**
 * An image of a product, as a banner or on the product screen, with the product and category it opens.
 */
public class ProductDetail
{
    private int productId;
    private int categoryId;
    /**
     * A full URL: ShopApi puts IMAGE_BASE_URL before the row's Image field.
     */
    private String image;

    public int getProductId()
    {
        return productId;
    }

    public void setProductId(int productId)
    {
        this.productId = productId;
    }

    public int getCategoryId()
    {
        return categoryId;
    }

    public void setCategoryId(int categoryId)
    {
        this.categoryId = categoryId;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }
}
