package quaroren.lategamegolems.datagen;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hands the mod's providers to the generator. It lives in this package because the loot table
 * and sound providers have protected constructors.
 */
@Mod.EventBusSubscriber(modid = "lategamegolems", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    /**
     * Fires only in a data run; includeServer and includeClient follow that run's arguments, so
     * each group of providers can be left out on its own.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = event.getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
        ExistingFileHelper helper = event.getExistingFileHelper();

        // Server data: recipes, the golem's loot table and the item tags (which need block tags).
        generator.addProvider(event.includeServer(), new TutRecipes(output));
        // Set.of() names no required tables, so validation demands none; the single entry builds
        // its tables with the f_81415_ parameter set.
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(TutLootTableProvider::new, LootContextParamSets.f_81415_))));
        // Kept in a variable because TutItemTags is handed it; it is also added as a provider
        // below, though it writes no tags.
        BlockTagsProvider blockTags = new BlockTagsProvider(output, lookupProvider, "lategamegolems", helper) {
            @Override
            protected void m_6577_(HolderLookup.Provider provider) {
                // The mod has no block tags of its own.
            }
        };
        generator.addProvider(event.includeServer(), blockTags);
        generator.addProvider(event.includeServer(), new TutItemTags(output, lookupProvider, blockTags, helper));

        // Client data: item models, the English names and the sound definitions.
        generator.addProvider(event.includeClient(), new TutItemModels(output, helper));
        generator.addProvider(event.includeClient(), new TutLanguageProvider(output, "en_us"));
        generator.addProvider(event.includeClient(), new TutSoundProvider(output, "lategamegolems", helper));
    }
}
