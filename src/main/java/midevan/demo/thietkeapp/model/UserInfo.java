/*
 * Plain holder for a user's profile and access token, with no checks on any field. The home screen
 * reads only the id: a non-zero id is sent as UserID to the orders request, and 0 means no user,
 * so no orders are fetched.
 */
package midevan.demo.thietkeapp.model;

/**
 * The logged in user, as UserPreferences stores it.
 */
public class UserInfo
{
    /**
     * A new UserInfo starts at 0, the value Main2Activity treats as no user, so a user saved
     * without setting the id counts as absent.
     */
    private int id;
    private String name;
    private String email;
    private String avatar;
    /**
     * Kept as a plain string like the other fields; nothing here checks or changes it.
     */
    private String accessToken;
    private String address;
    private String phone;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public String getAccessToken()
    {
        return accessToken;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }
}
