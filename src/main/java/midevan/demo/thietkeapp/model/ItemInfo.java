/*
 * Plain holder filled by ShopApi.orders; the date is kept as the API's text, unparsed, and a
 * missing Total reads as 0.
 */
package midevan.demo.thietkeapp.model;

/**
 * An order of the user: its date and total.
 */
public class ItemInfo
{
    private String createDate;
    private int total;

    public String getCreateDate()
    {
        return createDate;
    }

    public void setCreateDate(String createDate)
    {
        this.createDate = createDate;
    }

    public int getTotal()
    {
        return total;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }
}
