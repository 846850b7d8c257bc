// Stand-in for ExoMedia's device entry (renamed q4.a_2): a manufacturer and model.
package q4;

public final class a_2 {
    public final String manufacturer, model;

    public a_2(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }
}
