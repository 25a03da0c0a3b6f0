// Stand-in for Forge's mod loading: it constructs one @Mod class and posts the loading events in Forge's order.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Pattern;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** The model layers registered on the client, which a renderer context bakes. */
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

    public static Object load(Class<?> modClass, Dist side) throws Exception {
        String modId = modClass.getAnnotation(Mod.class).value();
        try (InputStream in = modClass.getResourceAsStream("/META-INF/mods.toml")) {
            String toml = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (!Pattern.compile("modId\\s*=\\s*\"" + Pattern.quote(modId) + "\"").matcher(toml).find()) {
                throw new IllegalStateException("META-INF/mods.toml does not declare the mod " + modId);
            }
        }
        IEventBus modBus = new IEventBus();
        // Only nested classes of the mod class that are marked for the mod bus are registered,
        // whereas Forge finds @EventBusSubscriber classes anywhere in the mod by modid and also
        // registers those for the Forge bus.
        for (Class<?> nested : modClass.getDeclaredClasses()) {
            Mod.EventBusSubscriber subscriber = nested.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD
                    && Arrays.asList(subscriber.value()).contains(side)) {
                modBus.register(nested);
            }
        }
        Object mod = modClass.getConstructor(FMLJavaModLoadingContext.class)
                .newInstance(new FMLJavaModLoadingContext(modBus));
        ForgeRegistries.ORDER.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new EntityAttributeCreationEvent());
        if (side == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
            modBus.post(layers);
            LAYERS.putAll(layers.layers);
        }
        return mod;
    }
}
