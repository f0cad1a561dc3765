package midevan.demo.thietkeapp.model;

/**
 * An order of the user: its date (title) and total (order).
 */
public class ItemInfo
{
    private String title;
    private int order;

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getOrder()
    {
        return order;
    }

    public void setOrder(int order)
    {
        this.order = order;
    }
}
