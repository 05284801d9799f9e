/*
 * Generates item tag files under the lategamegolems namespace, filling each tag key held in
 * Registration with the registered items it should contain. Tags are built independently, so an
 * item can sit in several of them, as the weapons and special weapons do.
 */
package quaroren.lategamegolems.datagen;

import java.util.concurrent.CompletableFuture;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class TutItemTags extends ItemTagsProvider {
    /**
     * The block tags provider is required by the parent constructor, but this class copies no
     * block tags into item tags.
     */
    public TutItemTags(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, BlockTagsProvider blockTags, ExistingFileHelper helper) {
        super(output, lookupProvider, blockTags, "lategamegolems", helper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // Each weapon type tag lists the same four tiers in the same order: iron, emerald, diamond
        // and netherite.
        m_206424_(Registration.LGG_SWORD_TAG)
                .m_255245_(Registration.LGG_SWORD_IRON.get())
                .m_255245_(Registration.LGG_SWORD_EMERALD.get())
                .m_255245_(Registration.LGG_SWORD_DIAMOND.get())
                .m_255245_(Registration.LGG_SWORD_NETHERITE.get());

        m_206424_(Registration.LGG_SPEAR_TAG)
                .m_255245_(Registration.LGG_SPEAR_IRON.get())
                .m_255245_(Registration.LGG_SPEAR_EMERALD.get())
                .m_255245_(Registration.LGG_SPEAR_DIAMOND.get())
                .m_255245_(Registration.LGG_SPEAR_NETHERITE.get());

        m_206424_(Registration.LGG_AXE_TAG)
                .m_255245_(Registration.LGG_AXE_IRON.get())
                .m_255245_(Registration.LGG_AXE_EMERALD.get())
                .m_255245_(Registration.LGG_AXE_DIAMOND.get())
                .m_255245_(Registration.LGG_AXE_NETHERITE.get());

        m_206424_(Registration.LGG_MACE_TAG)
                .m_255245_(Registration.LGG_MACE_IRON.get())
                .m_255245_(Registration.LGG_MACE_EMERALD.get())
                .m_255245_(Registration.LGG_MACE_DIAMOND.get())
                .m_255245_(Registration.LGG_MACE_NETHERITE.get());

        // LGG_WEAPON_TAG repeats all sixteen items by hand instead of pulling in the four type
        // tags, so a new tier or weapon type must be added both here and in its own tag.
        m_206424_(Registration.LGG_WEAPON_TAG)
                .m_255245_(Registration.LGG_SWORD_IRON.get())
                .m_255245_(Registration.LGG_SWORD_EMERALD.get())
                .m_255245_(Registration.LGG_SWORD_DIAMOND.get())
                .m_255245_(Registration.LGG_SWORD_NETHERITE.get())

                .m_255245_(Registration.LGG_SPEAR_IRON.get())
                .m_255245_(Registration.LGG_SPEAR_EMERALD.get())
                .m_255245_(Registration.LGG_SPEAR_DIAMOND.get())
                .m_255245_(Registration.LGG_SPEAR_NETHERITE.get())

                .m_255245_(Registration.LGG_MACE_IRON.get())
                .m_255245_(Registration.LGG_MACE_EMERALD.get())
                .m_255245_(Registration.LGG_MACE_DIAMOND.get())
                .m_255245_(Registration.LGG_MACE_NETHERITE.get())

                .m_255245_(Registration.LGG_AXE_IRON.get())
                .m_255245_(Registration.LGG_AXE_EMERALD.get())
                .m_255245_(Registration.LGG_AXE_DIAMOND.get())
                .m_255245_(Registration.LGG_AXE_NETHERITE.get());

        m_206424_(Registration.LGG_AI_CHIP_TAG).m_255245_(Registration.LGG_AI_CHIP_FOLLOWER.get()).m_255245_(Registration.LGG_AI_CHIP_GUARD.get());
        // The gems are listed in a different order than in the model generator; membership checks
        // ignore order.
        m_206424_(Registration.LGG_GEM_TAG).m_255245_(Registration.LGG_GEM_REGEN.get()).m_255245_(Registration.LGG_GEM_STRENGTH.get()).m_255245_(Registration.LGG_GEM_SWIM_SPEED.get()).m_255245_(Registration.LGG_GEM_SPEED.get()).m_255245_(Registration.LGG_GEM_FIRE_RESISTANCE.get());
        // All five death process items go in LGG_DEATH_PROCESS_TAG, the same five that get models
        // and names.
        m_206424_(Registration.LGG_DEATH_PROCESS_TAG).m_255245_(Registration.LGG_DEATH_PROCESS_EXPLODE.get()).m_255245_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get())
                .m_255245_(Registration.LGG_DEATH_PROCESS_DEACTIVATE.get()).m_255245_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get()).m_255245_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get());

        // LGG_UPGRADE_TAG holds the generic upgrade package plus the four tier upgrades, five
        // entries in all.
        m_206424_(Registration.LGG_UPGRADE_TAG).m_255245_(Registration.LGG_UPGRADE_PACKAGE.get()).m_255245_(Registration.LGG_UPGRADE_IRON.get())
                .m_255245_(Registration.LGG_UPGRADE_EMERALD.get()).m_255245_(Registration.LGG_UPGRADE_DIAMOND.get()).m_255245_(Registration.LGG_UPGRADE_NETHERITE.get());


        // Special weapons overlap across tags: the minigun is in all three heavy tags, the shield
        // in the heavy and arm tags, both flamers in the arm and general special tags, and the
        // laser in the general and shoulder tags.
        m_206424_(Registration.LGG_SPECIAL_WEAPON_HEAVY_TAG).m_255245_(Registration.LGG_SHIELD.get()).m_255245_(Registration.LGG_MINIGUN.get());
        m_206424_(Registration.LGG_SPECIAL_WEAPON_HEAVY_REMOVE_ARM_TAG).m_255245_(Registration.LGG_MINIGUN.get());
        m_206424_(Registration.LGG_SPECIAL_WEAPON_HEAVY_UPPER_BODY).m_255245_(Registration.LGG_MINIGUN.get());
        m_206424_(Registration.LGG_SPECIAL_WEAPON_ARM_TAG).m_255245_(Registration.LGG_SHIELD.get()).m_255245_(Registration.LGG_FLAMER.get()).m_255245_(Registration.LGG_FLAMER_MAGIC.get());
        // The shield and minigun are not in LGG_SPECIAL_WEAPON_TAG, so code checking only this tag
        // does not see them.
        m_206424_(Registration.LGG_SPECIAL_WEAPON_TAG).m_255245_(Registration.LGG_LASER.get()).m_255245_(Registration.LGG_FLAMER.get()).m_255245_(Registration.LGG_FLAMER_MAGIC.get());
        m_206424_(Registration.LGG_SPECIAL_WEAPON_SHOULDER_TAG).m_255245_(Registration.LGG_LASER.get());
    }

    @Override
    public String m_6055_() {
        return "Late Game Golem Item Tags";
    }
}
