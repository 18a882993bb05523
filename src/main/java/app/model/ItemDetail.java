/*
 * Plain mutable holder for an item's URL, link, image and cover URLs, category, author, summary
 * and title, all strings. Every field starts as null unless set, and nothing checks or normalizes
 * the values passed to the setters.
 */
package app.model;

import com.chi.lp.StringDecoder;

import app.support.text.codec.strings.TextDecoder;

public class ItemDetail {
    private String author;
    private String category;
    private String coverUrl;
    private String imageUrl;
    private String link;
    private String summary;
    private String title;
    private String url;

    public ItemDetail() {
    }

    /**
     * Only url is filled; the other seven fields remain null.
     */
    public ItemDetail(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getUrl() {
        return this.url;
    }

    public String getLink() {
        return this.link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCategory() {
        return this.category;
    }

    @Override
    public String toString() {
        // Each field value is wrapped in single quotes, so a null field shows as 'null', and the
        // text ends with a closing brace.
        return StringDecoder.decode(new byte[0], 146) + this.url + '\'' + StringDecoder.decode(new byte[0], 209) + this.link + '\'' + TextDecoder.decode(new byte[0], 50) + this.imageUrl + '\'' + TextDecoder.decode(new byte[0], 149) + this.coverUrl + '\'' + StringDecoder.decode(new byte[0], 123) + this.category + '\'' + TextDecoder.decode(new byte[0], 224) + this.author + '\'' + StringDecoder.decode(new byte[0], 86) + this.summary + '\'' + StringDecoder.decode(new byte[0], 51) + this.title + '\'' + '}';
    }
}
