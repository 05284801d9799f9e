// Stand-in for the host's class software.bernie.geckolib.core.object.DataTicket.
package software.bernie.geckolib.core.object;

/** Typed key for the data an AnimationState carries. */
public class DataTicket<D> {
    private final String id;

    public DataTicket(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
