/*
 * Generates item model files under the lategamegolems namespace during data generation. Each model
 * name comes from the item's registered id through m_135815_, and three patterns are used. The
 * spawn egg inherits the vanilla template egg model. Flat items get an item/generated model with
 * one layer0 texture from the mod's item texture folder. The sixteen weapons inherit one of four
 * shared weapon-shape models and swap in a per-tier texture under key "0". The ExistingFileHelper
 * given to the constructor lets the generator check that the referenced parents and textures
 * exist.
 */
package quaroren.lategamegolems.datagen;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.data.PackOutput;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

public class TutItemModels extends ItemModelProvider {


    /**
     * The mod id passed here sets the namespace for the output paths and for every modLoc call
     * below.
     */
    public TutItemModels(PackOutput output, ExistingFileHelper helper) {
        super(output, "lategamegolems",  helper);
    }

    @Override
    protected void registerModels() {
        // The egg adds no texture of its own; its look comes entirely from the vanilla
        // template_spawn_egg parent.
        withExistingParent(Registration.LGG_ENTITY_EGG.getId().m_135815_(), mcLoc("item/template_spawn_egg"));

        // Each flat item follows the same pattern. For example, LGG_DEATH_PROCESS_DEACTIVATE gets
        // a model whose layer0 is lategamegolems:item/lgg_death_process_deactivate, so a new flat
        // item needs a matching texture file before generation can succeed.
        singleTexture(Registration.LGG_DEATH_PROCESS_DEACTIVATE.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_death_process_deactivate"));
        singleTexture(Registration.LGG_DEATH_PROCESS_EXPLODE.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_death_process_explode"));
        singleTexture(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_death_process_deactivate_teleport"));
        singleTexture(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_death_process_self_repair"));
        singleTexture(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_death_process_self_repair_teleport"));

        // The texture path is written out by hand rather than built from the id, so renaming a
        // registry entry does not rename the texture it points at.
        singleTexture(Registration.LGG_AI_CHIP_FOLLOWER.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_ai_chip_follower"));
        singleTexture(Registration.LGG_AI_CHIP_GUARD.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_ai_chip_guard"));
        singleTexture(Registration.LGG_UPGRADE_PACKAGE.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_upgrade_package"));
        singleTexture(Registration.LGG_REPAIR_TOOLKIT.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_repair_toolkit"));
        singleTexture(Registration.LGG_UPGRADE_IRON.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_upgrade_iron"));
        singleTexture(Registration.LGG_UPGRADE_EMERALD.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_upgrade_emerald"));
        singleTexture(Registration.LGG_UPGRADE_DIAMOND.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_upgrade_diamond"));
        singleTexture(Registration.LGG_UPGRADE_NETHERITE.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_upgrade_netherite"));
        singleTexture(Registration.LGG_GEM_REGEN.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_gem_regen"));
        singleTexture(Registration.LGG_GEM_SPEED.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_gem_speed"));
        singleTexture(Registration.LGG_GEM_FIRE_RESISTANCE.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_gem_fire_resistance"));
        singleTexture(Registration.LGG_GEM_SWIM_SPEED.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_gem_swim_speed"));
        singleTexture(Registration.LGG_GEM_STRENGTH.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_gem_strength"));
        singleTexture(Registration.LGG_TELEPORTER.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_teleporter"));
        // The texture path item/lgg_pearl cannot be predicted from the constant's name, so keep it
        // in step if the texture file is renamed.
        singleTexture(Registration.LGG_ENDER_PEARL_PROJECTILE.getId().m_135815_(), mcLoc("item/generated"), "layer0", modLoc("item/lgg_pearl"));

        // Weapons reuse a shared shape. The model item/lgg_sword must already exist in the mod's
        // resources, and "0" must be the texture variable that parent's elements reference, or the
        // tier texture replaces nothing.
        withExistingParent(Registration.LGG_SWORD_IRON.getId().m_135815_(), modLoc("item/lgg_sword")).texture("0", modLoc("item/lgg_sword_iron"));
        withExistingParent(Registration.LGG_SWORD_EMERALD.getId().m_135815_(), modLoc("item/lgg_sword")).texture("0", modLoc("item/lgg_sword_emerald"));
        withExistingParent(Registration.LGG_SWORD_DIAMOND.getId().m_135815_(), modLoc("item/lgg_sword")).texture("0", modLoc("item/lgg_sword_diamond"));
        withExistingParent(Registration.LGG_SWORD_NETHERITE.getId().m_135815_(), modLoc("item/lgg_sword")).texture("0", modLoc("item/lgg_sword_netherite"));

        // Spears, maces and axes repeat the sword pattern with their own parent shape, one line
        // per tier from iron to netherite.
        withExistingParent(Registration.LGG_SPEAR_IRON.getId().m_135815_(), modLoc("item/lgg_spear")).texture("0", modLoc("item/lgg_spear_iron"));
        withExistingParent(Registration.LGG_SPEAR_EMERALD.getId().m_135815_(), modLoc("item/lgg_spear")).texture("0", modLoc("item/lgg_spear_emerald"));
        withExistingParent(Registration.LGG_SPEAR_DIAMOND.getId().m_135815_(), modLoc("item/lgg_spear")).texture("0", modLoc("item/lgg_spear_diamond"));
        withExistingParent(Registration.LGG_SPEAR_NETHERITE.getId().m_135815_(), modLoc("item/lgg_spear")).texture("0", modLoc("item/lgg_spear_netherite"));

        withExistingParent(Registration.LGG_MACE_IRON.getId().m_135815_(), modLoc("item/lgg_mace")).texture("0", modLoc("item/lgg_mace_iron"));
        withExistingParent(Registration.LGG_MACE_EMERALD.getId().m_135815_(), modLoc("item/lgg_mace")).texture("0", modLoc("item/lgg_mace_emerald"));
        withExistingParent(Registration.LGG_MACE_DIAMOND.getId().m_135815_(), modLoc("item/lgg_mace")).texture("0", modLoc("item/lgg_mace_diamond"));
        withExistingParent(Registration.LGG_MACE_NETHERITE.getId().m_135815_(), modLoc("item/lgg_mace")).texture("0", modLoc("item/lgg_mace_netherite"));

        withExistingParent(Registration.LGG_AXE_IRON.getId().m_135815_(), modLoc("item/lgg_axe")).texture("0", modLoc("item/lgg_axe_iron"));
        withExistingParent(Registration.LGG_AXE_EMERALD.getId().m_135815_(), modLoc("item/lgg_axe")).texture("0", modLoc("item/lgg_axe_emerald"));
        withExistingParent(Registration.LGG_AXE_DIAMOND.getId().m_135815_(), modLoc("item/lgg_axe")).texture("0", modLoc("item/lgg_axe_diamond"));
        withExistingParent(Registration.LGG_AXE_NETHERITE.getId().m_135815_(), modLoc("item/lgg_axe")).texture("0", modLoc("item/lgg_axe_netherite"));
    }
}
