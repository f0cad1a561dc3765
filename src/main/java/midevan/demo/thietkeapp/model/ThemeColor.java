/*
 * Plain holder pairing an int id with a color kept as a string, with no logic beyond storing and
 * returning what is set.
 */
package midevan.demo.thietkeapp.model;

/**
 * A theme last selected by the user.
 */
public class ThemeColor
{
    private int id;
    private String color;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getColor()
    {
        return color;
    }

    public void setColor(String color)
    {
        this.color = color;
    }
}
