/*
 * Immutable record of one media-store video: row id, file path, display name and duration, all set
 * once by the constructor.
 */
package model;

/**
 * One video of the device's media store, as the video gallery lists it. duration is in
 * milliseconds, as the store reports it.
 */
public final class VideoItem {
    public final int id;
    public final String path;
    public final String name;
    public final long duration;

    public VideoItem(int id, String path, String name, long duration) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.duration = duration;
    }
}
