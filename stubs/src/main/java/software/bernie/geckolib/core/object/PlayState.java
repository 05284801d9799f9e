// Stand-in for the host's class software.bernie.geckolib.core.object.PlayState.
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE, STOP
}
