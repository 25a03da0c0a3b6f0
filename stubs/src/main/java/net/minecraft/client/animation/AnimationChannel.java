// Stand-in for the game's AnimationChannel, with the one target and interpolation that the mod uses.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public interface Interpolation {
        Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int from, int to, float scale);
    }

    public static class Targets {
        /** Adds the value, in radians, to the part's rotation. */
        public static final Target f_232251_ = (part, value) -> {
            part.f_104203_ += value.x;
            part.f_104204_ += value.y;
            part.f_104205_ += value.z;
        };
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (dest, alpha, keyframes, from, to, scale) ->
                keyframes[from].target().lerp(keyframes[to].target(), alpha, dest).mul(scale);
    }
}
