// Stand-in for ExoMedia's device entry, NonCompatibleDevice (renamed q4): a manufacturer and model.
package q4;

public final class NonCompatibleDevice {
    public final String manufacturer, model;

    public NonCompatibleDevice(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }
}
