// Stand-in for the game's HierarchicalModel: a tree of parts under one root, which keyframe animations pose.
package net.minecraft.client.model;

import java.util.Optional;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_();

    public Optional<ModelPart> m_233393_(String name) {
        return m_142109_().m_171331_().filter(part -> part.m_233562_(name)).findFirst().map(part -> part.m_171324_(name));
    }

    /** Plays the definition from the tick that the state started at, when it has started. */
    protected void m_233385_(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
        if (state.m_216984_()) {
            KeyframeAnimations.m_232319_(this, definition, (long) ((ageInTicks - state.startTick()) * 50.0F * speed), 1.0F);
        }
    }

    /** Plays the definition by limb swing, as strongly as the swing amount. */
    protected void m_267799_(AnimationDefinition definition, float limbSwing, float limbSwingAmount, float maxAnimationSpeed,
                             float animationScaleFactor) {
        KeyframeAnimations.m_232319_(this, definition, (long) (limbSwing * 50.0F * maxAnimationSpeed),
                Math.min(limbSwingAmount * animationScaleFactor, 1.0F));
    }
}
