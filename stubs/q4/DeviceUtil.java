// Stand-in for ExoMedia's DeviceUtil (renamed q4): the devices that need the native player.
package q4;

import java.util.Arrays;
import java.util.LinkedList;

public final class DeviceUtil {
    public static final LinkedList<NonCompatibleDevice> NON_COMPATIBLE_DEVICES = new LinkedList<>(Arrays.asList(
            new NonCompatibleDevice("Amazon", "AFTM"), new NonCompatibleDevice("Amazon", "AFTB")));

    private DeviceUtil() {}
}
