// Stand-in for GeckoLib 4 (1.21) software.bernie.geckolib.constant.dataticket.DataTicket: a typed key for render-time data.
package software.bernie.geckolib.constant.dataticket;

public class DataTicket<D> {
    private final String id;

    public DataTicket(String id, Class<? extends D> objectType) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "DataTicket{" + this.id + "}";
    }
}
