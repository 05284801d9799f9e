// Stand-in for the host's class software.bernie.geckolib.core.animatable.model.CoreGeoBone.
package software.bernie.geckolib.core.animatable.model;

public interface CoreGeoBone {
    String getName();

    boolean isHidden();

    void setHidden(boolean hidden);

    float getRotX();

    float getRotY();

    float getRotZ();

    void setRotX(float rotation);

    void setRotY(float rotation);

    void setRotZ(float rotation);

    float getPosX();

    float getPosY();

    float getPosZ();
}
