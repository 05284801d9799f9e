/*
 * Defines two boolean options, both false by default and both stored under an lgg_entity section:
 * a client switch for death messages and a common switch that lets golems be angry at players.
 */
package quaroren.lategamegolems.entities;

import net.minecraftforge.common.ForgeConfigSpec;

public class LGGEntityConfig {
    //Client Config
    public static ForgeConfigSpec.BooleanValue LGG_ENTITY_DEATH_MSG;
    
    //Common
    public static ForgeConfigSpec.BooleanValue LGG_ENTITY_ANGRY_AT_PLAYER;
    
    /**
     * LGG_ENTITY_DEATH_MSG stays null until this runs; the pop must follow the push so that later
     * entries don't land inside lgg_entity.
     */
    public static void registerClientConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("Client Settings for Late Game Golem").push("lgg_entity");
        
        LGG_ENTITY_DEATH_MSG = builder.comment("Display Death Message").define("lgg_entity_death_msg", false);
        
        builder.pop();
    }
    /**
     * Same pattern for the common spec, which gets its own lgg_entity section.
     */
    public static void registerCommonConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("Server Settings for Late Game Golem").push("lgg_entity");
        
        LGG_ENTITY_ANGRY_AT_PLAYER = builder.comment("Golems can be angry at players.").define("lgg_entity_angry_at_player", false);
        
        builder.pop();
    }
}
