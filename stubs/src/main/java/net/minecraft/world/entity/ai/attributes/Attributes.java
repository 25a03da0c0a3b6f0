// Stand-in for Minecraft's Attributes: those the mod sets, under their field names.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute();
    public static final Attribute f_22277_ = new Attribute();
    public static final Attribute f_22279_ = new Attribute();
    public static final Attribute f_22280_ = new Attribute();
    public static final Attribute f_22281_ = new Attribute();
    public static final Attribute f_22285_ = new Attribute();
}
