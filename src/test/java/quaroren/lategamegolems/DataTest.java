/*
 * Runs the launcher's data generation into a JUnit temporary directory and parses a sample of what
 * it writes, then loads the mod for the client side and checks which items carry a tag. The
 * generated JSON is compared as text or by size, so the order of tag values and recipe key entries
 * matters.
 */
package quaroren.lategamegolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import quaroren.lategamegolems.setup.Registration;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.Launcher;

/** The data side of the launcher, and the tags the mod reads from the shipped data. */
class DataTest {
    /**
     * Reads the whole file at once; parsing fails if the top level is not a JSON object.
     */
    static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void dataRunWritesProvidersOutput(@TempDir Path out) throws Exception {
        Launcher.runData(out);
        Path data = out.resolve("data/lategamegolems");
        assertEquals("[\"lategamegolems:lgg_ai_chip_follower\",\"lategamegolems:lgg_ai_chip_guard\"]",
                read(data.resolve("tags/items/lgg_ai_chip_tag.json")).get("values").toString());
        JsonObject shield = read(data.resolve("recipes/lgg_shield.json"));
        assertEquals("[\"ooo\",\"oxo\",\"ooo\"]", shield.get("pattern").toString());
        // The key entries must come in the order o then x.
        assertEquals(List.of("o", "x"), List.copyOf(shield.getAsJsonObject("key").keySet()));
        assertEquals("Late Game Golem's Shield",
                read(out.resolve("assets/lategamegolems/lang/en_us.json")).get("item.lategamegolems.lgg_shield").getAsString());
        // size counts the top-level entries of the sounds file, which must be 22.
        assertEquals(22, read(out.resolve("assets/lategamegolems/sounds.json")).size());
        assertTrue(Files.exists(data.resolve("loot_tables/entities/lgg_entity.json")));
    }

    @Test
    void modReadsShippedTags() throws Exception {
        Launcher.load(net.minecraftforge.api.distmarker.Dist.CLIENT);
        assertTrue(new ItemStack(Registration.LGG_LASER.get()).m_204117_(Registration.LGG_SPECIAL_WEAPON_TAG));
        // The shield is registered but must stay outside the special-weapon tag.
        assertFalse(new ItemStack(Registration.LGG_SHIELD.get()).m_204117_(Registration.LGG_SPECIAL_WEAPON_TAG));
    }
}
