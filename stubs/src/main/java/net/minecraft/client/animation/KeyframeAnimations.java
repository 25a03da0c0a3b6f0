// Stand-in for the game's KeyframeAnimations: applies a definition's keyframes to the parts of those names.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;

import org.joml.Vector3f;

public class KeyframeAnimations {
    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f(x, y, z).mul((float) Math.PI / 180F);
    }

    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis, float scale) {
        float seconds = elapsedMillis / 1000.0F;
        if (definition.looping()) {
            seconds %= definition.lengthInSeconds();
        }
        for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
            for (AnimationChannel channel : bone.getValue()) {
                Keyframe[] keyframes = channel.keyframes();
                int from = 0;
                while (from + 1 < keyframes.length && keyframes[from + 1].timestamp() < seconds) {
                    from++;
                }
                int to = Math.min(keyframes.length - 1, from + 1);
                float alpha = to == from ? 0.0F : Math.max(0.0F, Math.min(1.0F,
                        (seconds - keyframes[from].timestamp()) / (keyframes[to].timestamp() - keyframes[from].timestamp())));
                Vector3f value = keyframes[to].interpolation().apply(new Vector3f(), alpha, keyframes, from, to, scale);
                model.m_233393_(bone.getKey()).ifPresent(part -> channel.target().apply(part, value));
            }
        }
    }
}
