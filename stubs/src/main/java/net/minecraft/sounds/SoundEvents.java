// Stand-in for the host's class net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

// The vanilla sounds the mod plays; each is named here by its field name.
public class SoundEvents {
    public static final SoundEvent f_11671_ = vanilla("f_11671_");
    public static final SoundEvent f_11677_ = vanilla("f_11677_");
    public static final SoundEvent f_11715_ = vanilla("f_11715_");
    public static final SoundEvent f_11757_ = vanilla("f_11757_");
    public static final SoundEvent f_11852_ = vanilla("f_11852_");
    public static final SoundEvent f_11857_ = vanilla("f_11857_");
    public static final SoundEvent f_11913_ = vanilla("f_11913_");
    public static final SoundEvent f_12008_ = vanilla("f_12008_");
    public static final SoundEvent f_12009_ = vanilla("f_12009_");
    public static final SoundEvent f_12010_ = vanilla("f_12010_");
    public static final SoundEvent f_12057_ = vanilla("f_12057_");
    public static final SoundEvent f_12059_ = vanilla("f_12059_");
    public static final SoundEvent f_12513_ = vanilla("f_12513_");

    /**
     * Locations here are minecraft:<field name>, not the host's sound ids.
     */
    private static SoundEvent vanilla(String name) {
        return SoundEvent.m_262824_(new ResourceLocation(name));
    }
}
