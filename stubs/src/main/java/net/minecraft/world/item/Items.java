// Stand-in for the host's class net.minecraft.world.item.Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The host's own items the mod names. The stand-in knows them only by their field names, so each
 * is registered as "minecraft:<field name>".
 */
public class Items {
    public static final Item f_41855_ = vanilla("f_41855_");
    public static final Item f_41913_ = vanilla("f_41913_");
    public static final Item f_41959_ = vanilla("f_41959_");
    public static final Item f_41996_ = vanilla("f_41996_");
    public static final Item f_41999_ = vanilla("f_41999_");
    public static final Item f_42054_ = vanilla("f_42054_");
    public static final Item f_42084_ = vanilla("f_42084_");
    public static final Item f_42110_ = vanilla("f_42110_");
    public static final Item f_42409_ = vanilla("f_42409_");
    public static final Item f_42415_ = vanilla("f_42415_");
    public static final Item f_42416_ = vanilla("f_42416_");
    public static final Item f_42418_ = vanilla("f_42418_");
    public static final Item f_42419_ = vanilla("f_42419_");
    public static final Item f_42437_ = vanilla("f_42437_");
    public static final Item f_42451_ = vanilla("f_42451_");
    public static final Item f_42501_ = vanilla("f_42501_");
    public static final Item f_42516_ = vanilla("f_42516_");
    public static final Item f_42522_ = vanilla("f_42522_");
    public static final Item f_42529_ = vanilla("f_42529_");
    public static final Item f_42534_ = vanilla("f_42534_");
    public static final Item f_42542_ = vanilla("f_42542_");
    public static final Item f_42585_ = vanilla("f_42585_");
    public static final Item f_42586_ = vanilla("f_42586_");
    public static final Item f_42613_ = vanilla("f_42613_");
    public static final Item f_42616_ = vanilla("f_42616_");
    public static final Item f_42656_ = vanilla("f_42656_");
    public static final Item f_42676_ = vanilla("f_42676_");
    public static final Item f_42729_ = vanilla("f_42729_");
    public static final Item f_42747_ = vanilla("f_42747_");
    public static final Item f_42791_ = vanilla("f_42791_");

    private static Item vanilla(String name) {
        // Each is a plain Item with default properties, so each stacks to 64 and has no behaviour
        // of its own, whatever item Minecraft has under that field.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
