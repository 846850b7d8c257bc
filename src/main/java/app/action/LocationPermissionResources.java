/*
 * Holds two integer resource identifiers, one for the location-permission message and one for its
 * title, in public static fields that the static initializer sets once when the class loads.
 */
package app.action;

public final class LocationPermissionResources {

    public static int location_permission_missing_message;

    public static int location_permission_missing_title;

    private LocationPermissionResources() {}

    static {
        final int location_permission_missing_message = 2131886195;
        final int location_permission_missing_title = 2131886196;
        LocationPermissionResources.location_permission_missing_message = location_permission_missing_message;
        LocationPermissionResources.location_permission_missing_title = location_permission_missing_title;
    }
}
