package app.share;

/** What a shared or downloaded item carries: its address, its label and how it is laid out. */
public class ShareData {
    public int rows;
    public int columns;
    public int repeat;
    public String summary;
    public String url;
    public int priority;
}
