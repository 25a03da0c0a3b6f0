// Stand-in for Minecraft's Items: the one that the mod names.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42003_ = new Item(new Item.Properties());
}
