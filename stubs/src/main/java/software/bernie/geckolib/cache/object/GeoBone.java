// Stand-in for the host's class software.bernie.geckolib.cache.object.GeoBone.
package software.bernie.geckolib.cache.object;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

/** A named bone: hidden flag, rotations (radians) and position; no cubes. */
public class GeoBone implements CoreGeoBone {
    private final String name;
    private boolean hidden;
    private float rotX, rotY;
    /**
     * The positions have no setters here and so always read 0, unlike GeckoLib, where animations
     * move them.
     */
    private float posX, posY, posZ;

    public GeoBone(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public float getRotX() {
        return rotX;
    }

    @Override
    public float getRotY() {
        return rotY;
    }

    @Override
    public void setRotX(float rotation) {
        this.rotX = rotation;
    }

    @Override
    public void setRotY(float rotation) {
        this.rotY = rotation;
    }

    @Override
    public float getPosX() {
        return posX;
    }

    @Override
    public float getPosY() {
        return posY;
    }

    @Override
    public float getPosZ() {
        return posZ;
    }

    @Override
    public String toString() {
        return "GeoBone[" + name + (hidden ? ", hidden" : "") + ", rot=" + rotX + "," + rotY + "]";
    }
}
