/*
 * Plain data holder for one ad's fields: a numeric type, text, icon and image URLs, a click URL
 * and an app id. Every field is public and has a getter and setter that read or write it directly,
 * with no checks, copying or defaults.
 */
package app.ad.view2;

/**
 * 广告信息的数据对象
 */
public class AdInfo2
{
  /**
   * Any int is accepted; no range or meaning is enforced here.
   */
  public int type;
  public String title;
  public String content;
  public String iconUrl;
  public String imageUrl;
  public String clickUrl;
  public String appId;

  public String getTitle()
  {
    return title;
  }

  public String getAppId()
  {
    return appId;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public int getType()
  {
    return type;
  }

  public void setAppId(String appId)
  {
    this.appId = appId;
  }

  public String getIconUrl()
  {
    return iconUrl;
  }

  public String getContent()
  {
    return content;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public void setClickUrl(String clickUrl)
  {
    this.clickUrl = clickUrl;
  }

  public void setIconUrl(String iconUrl)
  {
    this.iconUrl = iconUrl;
  }


  public String getImageUrl()
  {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl)
  {
    this.imageUrl = imageUrl;
  }


  public String getClickUrl()
  {
    return clickUrl;
  }
}
