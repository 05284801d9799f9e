/*
 * Builds the loot table for the mod's entity. m_245126_ makes a single pool with a ConstantValue
 * of 1 and one LootItem entry. It passes that pool to the consumer under a location built from the
 * entity's registered id, so the table is the only one this provider emits. The other two
 * overrides add nothing of their own.
 */
package quaroren.lategamegolems.datagen;

import java.util.function.BiConsumer;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.data.loot.EntityLootSubProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/**
 * Loot tables for this mod's entity; only Registration.LGG_ENTITY's table, under entities/ like
 * every entity's, is produced here.
 */
public class TutLootTableProvider extends EntityLootSubProvider {
    protected TutLootTableProvider() {
        super(FeatureFlags.f_244280_.m_247355_());
    }

    /**
     * Empty override, so every table written comes from m_245126_.
     */
    @Override
    public void m_246942_() {

    }

    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> consumer) {
    	
    	LootPool.Builder builder = LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F)).m_79076_(LootItem.m_79579_(Items.f_41913_));

		// Keeps the id's namespace and prefixes its path with "entities/", so an id "ns:name"
		// yields "ns:entities/name".
		consumer.accept(new ResourceLocation(Registration.LGG_ENTITY.getId().m_135827_(), "entities/" + Registration.LGG_ENTITY.getId().m_135815_()), LootTable.m_79147_().m_79161_(builder));
	}

    @Override
    protected void m_247520_(EntityType<?> pEntityType, ResourceLocation pLootTableLocation, LootTable.Builder pBuilder) {
    	// Only delegates to the superclass with the same arguments.
    	super.m_247520_(pEntityType, pLootTableLocation, pBuilder);
    }
}
