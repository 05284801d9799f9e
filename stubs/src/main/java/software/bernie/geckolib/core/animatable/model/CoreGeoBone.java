// Stand-in for the host's class software.bernie.geckolib.core.animatable.model.CoreGeoBone.
package software.bernie.geckolib.core.animatable.model;

public interface CoreGeoBone {
    String getName();

    boolean isHidden();

    void setHidden(boolean hidden);

    float getRotX();

    float getRotY();

    void setRotX(float rotation);

    void setRotY(float rotation);

    float getPosX();

    float getPosY();

    float getPosZ();
}
