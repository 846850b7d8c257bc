// Stand-in for ExoMedia's video ScaleType (renamed m4), in the order of the videoScale attribute.
package m4;

public enum ScaleType {
    CENTER, CENTER_CROP, CENTER_INSIDE, FIT_CENTER, FIT_XY, NONE
}
