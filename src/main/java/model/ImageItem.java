package model;

/**
 * One device image as the photo picker lists it.
 */
public final class ImageItem {
    /** The image file's path. */
    public String path;
    /** The display name of the folder (media bucket) holding the image. */
    public String title;
    /** How many times the image was added to the selection. */
    public int imageCount;
}
