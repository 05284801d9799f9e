/*
 * Shared GeckoLib animation definitions for the golem: RawAnimation constants that each play one
 * named animation, and a factory for a movement controller that picks among them on every
 * animation tick.
 */
package quaroren.lategamegolems.entities.animations;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;

public final class LGGAnimations {

    /**
     * Idle poses for different held gear; of these, the controller below picks only IDLE_WEAPON.
     */
    public static final RawAnimation IDLE_SPECIAL_HAND_WEAPON = RawAnimation.begin().thenPlay("misc.idle_special_weapon_hand");
    public static final RawAnimation IDLE_SPECIAL_ARM_WEAPON = RawAnimation.begin().thenPlay("misc.idle_special_weapon_arm");
    public static final RawAnimation IDLE_WEAPON = RawAnimation.begin().thenPlay("misc.idle_weapon");
    public static final RawAnimation IDLE_SHIELD = RawAnimation.begin().thenPlay("misc.idle_hold_shield");

    public static final RawAnimation ATTACK_SWORD_SWING = RawAnimation.begin().thenPlay("attack.sword.swing");
    public static final RawAnimation ATTACK_SWORD_SWING2 = RawAnimation.begin().thenPlay("attack.sword.swing2");
    public static final RawAnimation ATTACK_MACE_SWING = RawAnimation.begin().thenPlay("attack.mace.swing");
    public static final RawAnimation ATTACK_MACE_SWING2 = RawAnimation.begin().thenPlay("attack.mace.swing2");
    public static final RawAnimation ATTACK_AXE_AND_MACE = RawAnimation.begin().thenPlay("attack.axe.attack");

    /**
     * Spear and sword thrust variants; each numbered constant plays a separately named animation,
     * for example ATTACK_SPEAR_THRUST3 plays attack.spear.thrust3.
     */
    public static final RawAnimation ATTACK_SPEAR_THRUST = RawAnimation.begin().thenPlay("attack.spear.thrust");
    public static final RawAnimation ATTACK_SPEAR_THRUST2 = RawAnimation.begin().thenPlay("attack.spear.thrust2");
    public static final RawAnimation ATTACK_SPEAR_THRUST3 = RawAnimation.begin().thenPlay("attack.spear.thrust3");
    public static final RawAnimation ATTACK_SWORD_THRUST = RawAnimation.begin().thenPlay("attack.sword.thrust");

    /**
     * genericWalkRunIdleSwordController does not pick IDLE, because it idles with IDLE_WEAPON.
     */
    public static final RawAnimation IDLE = RawAnimation.begin().thenPlay("misc.idle");
    public static final RawAnimation WALK = RawAnimation.begin().thenPlay("move.walk");
    public static final RawAnimation RUN = RawAnimation.begin().thenPlay("move.run");

    /**
     * Builds a controller named Walk/Run/Idle, with -10 passed as given. A moving entity gets RUN
     * when m_20142_ is true and WALK otherwise, and a still one gets IDLE_WEAPON. Every branch
     * returns setAndContinue, so the controller never halts and only changes the current
     * animation.
     */
    public static <T extends Entity & GeoAnimatable> AnimationController<T> genericWalkRunIdleSwordController(T entity) {
        return new AnimationController<>(entity, "Walk/Run/Idle", -10, state -> {
            if (state.isMoving()) {
                return state.setAndContinue(entity.m_20142_() ? RUN : WALK);
            }
            return state.setAndContinue(LGGAnimations.IDLE_WEAPON);
        });
    }
}
