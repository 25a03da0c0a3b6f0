// Stand-in for Minecraft's SoundEvents: the vanilla sounds that the mod plays, under their field names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12275_ = vanilla("f_12275_");
    public static final SoundEvent f_11852_ = vanilla("f_11852_");
    public static final SoundEvent f_11895_ = vanilla("f_11895_");

    private static SoundEvent vanilla(String name) {
        return SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
